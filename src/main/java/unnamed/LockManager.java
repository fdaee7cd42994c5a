package unnamed;

import java.util.concurrent.Executor;

/** Holds the executor, store and uploader, the store also serving as the guard. */
public final class LockManager {
  public final Executor executor;
  public final SqliteEventStore store;
  public final Uploader uploader;
  /**
   * The types allow store and guard to be the same instance; all fields are set once.
   */
  public final SqliteEventStore guard;

  public LockManager(Executor executor, SqliteEventStore store, Uploader uploader, SqliteEventStore guard) {
    this.executor = executor;
    this.store = store;
    this.uploader = uploader;
    this.guard = guard;
  }
}
