/*
 * Supplies SqliteEventStore with a database by asking the DatabaseHelper for a writable database
 * on each getDatabase call.
 */
package unnamed;

public final class WritableDatabaseFactory implements SqliteEventStore.DatabaseSource {
  public final DatabaseHelper dbHelper;

  public WritableDatabaseFactory(DatabaseHelper dbHelper) {
    this.dbHelper = dbHelper;
  }

  public static SqliteEventStore.DatabaseSource create(DatabaseHelper dbHelper) {
    return new WritableDatabaseFactory(dbHelper);
  }

  @Override
  public Object getDatabase() {
    return dbHelper.getWritableDatabase();
  }
}
