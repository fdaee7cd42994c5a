package unnamed;

public final class StoreNameFactory {

  /** The name of the event store's database. */
  public static ValueProvider<String> create() {
    // Every get returns this same name; the database is looked up by it.
    return () -> "transport_events.db";
  }
}
