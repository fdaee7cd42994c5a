/*
 * Returns a provider that makes a new Uploader on each get, reading all four input providers at
 * that moment.
 */
package unnamed;

import android.content.Context;

public final class UploaderProviderFactory {

  public static ValueProvider<Uploader> create(ValueProvider<Context> context,
      ValueProvider<SqliteEventStore> store, ValueProvider<SchedulingRule> rule,
      ValueProvider<ValueProvider<Long>> uptimeClock) {
    return () -> new Uploader(context.get(), store.get(), rule.get(), uptimeClock.get());
  }
}
