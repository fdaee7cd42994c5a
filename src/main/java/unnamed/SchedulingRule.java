package unnamed;

/** Holds the clock that scheduling times are read from. */
public final class SchedulingRule {
  /**
   * A provider, not a value, so each get reads the clock anew.
   */
  public final ValueProvider<Long> clock;

  public SchedulingRule(ValueProvider<Long> clock) {
    this.clock = clock;
  }
}
