package unnamed;

import android.content.Context;

public final class DatabaseHelperProviderFactory {

  /** The event store's database helper, for the database of the given name. */
  public static ValueProvider<DatabaseHelper> create(ValueProvider<Context> context,
      ValueProvider<String> name) {
    // Each get makes a new helper; SQLiteOpenHelper opens no file until a database is requested.
    return () -> new DatabaseHelper(context.get(), name.get());
  }
}
