package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the event store's database; the store adds no tables of its own.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
  /**
   * Raising this calls onUpgrade, which is empty, so the existing database is left as it is.
   */
  public static final int SCHEMA_VERSION = 1;

  public DatabaseHelper(Context context, String name) {
    super(context, name, null, SCHEMA_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {}

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
