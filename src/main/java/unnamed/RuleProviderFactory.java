/*
 * Each get makes a SchedulingRule around a fresh get of the clock provider.
 */
package unnamed;

public final class RuleProviderFactory {

  public static ValueProvider<SchedulingRule> create(ValueProvider<ValueProvider<Long>> clock) {
    return () -> new SchedulingRule(clock.get());
  }
}
