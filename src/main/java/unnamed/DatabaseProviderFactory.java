/*
 * Each get builds a new SqliteEventStore from fresh reads of both clocks and the schema version,
 * plus the helper passed through WritableDatabaseFactory.create.
 */
package unnamed;

public final class DatabaseProviderFactory {

  public static ValueProvider<SqliteEventStore> create(ValueProvider<ValueProvider<Long>> eventClock,
      ValueProvider<ValueProvider<Long>> uptimeClock, ValueProvider<Integer> schemaVersion,
      ValueProvider<DatabaseHelper> helper) {
    return () -> new SqliteEventStore(eventClock.get(), uptimeClock.get(), schemaVersion.get(),
        WritableDatabaseFactory.create(helper.get()));
  }
}
