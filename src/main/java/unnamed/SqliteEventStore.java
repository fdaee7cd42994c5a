package unnamed;

/**
 * The event store in the DatabaseHelper's SQLite database.
 */
public class SqliteEventStore implements EventStore {

  /**
   * Gives process its database; the store keeps no reference of its own, so every process call
   * goes through here.
   */
  public interface DatabaseSource {
    Object getDatabase();
  }

  public final ValueProvider<Long> eventClock;
  public final ValueProvider<Long> uptimeClock;
  public final int schemaVersion;
  public final DatabaseSource database;

  public SqliteEventStore(ValueProvider<Long> eventClock, ValueProvider<Long> uptimeClock,
      int schemaVersion, DatabaseSource database) {
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
    this.schemaVersion = schemaVersion;
    this.database = database;
  }

  /** Opens the store's database, creating it on first use, and returns it. */
  @Override
  public Object process() {
    return database.getDatabase();
  }
}
