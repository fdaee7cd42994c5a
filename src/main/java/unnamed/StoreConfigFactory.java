package unnamed;

public final class StoreConfigFactory {

  /** The event store's configuration: its schema version. */
  public static ValueProvider<Integer> create() {
    // Read on every get, so it always follows DatabaseHelper.SCHEMA_VERSION.
    return () -> DatabaseHelper.SCHEMA_VERSION;
  }
}
