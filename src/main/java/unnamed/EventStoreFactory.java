package unnamed;

import java.util.concurrent.Executor;

/** Holds the executor, schedulers, uploader and store, the store also serving as the guard. */
public final class EventStoreFactory {
  /**
   * All fields are final and set only in the constructor, so this holder cannot change after
   * construction.
   */
  public final Executor executor;
  public final SchedulerProviderFactory.Schedulers schedulers;
  public final Uploader uploader;
  public final SqliteEventStore store;
  /**
   * The types allow store and guard to be the same instance.
   */
  public final SqliteEventStore guard;

  public EventStoreFactory(Executor executor, SchedulerProviderFactory.Schedulers schedulers,
      Uploader uploader, SqliteEventStore store, SqliteEventStore guard) {
    this.executor = executor;
    this.schedulers = schedulers;
    this.uploader = uploader;
    this.store = store;
    this.guard = guard;
  }
}
