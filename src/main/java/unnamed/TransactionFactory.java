/*
 * Keeps seven parts in public final fields that the constructor assigns once without checks, so
 * any null argument is stored as given. The class adds no behaviour and reads none of its parts,
 * leaving their use to whoever holds the instance.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Holds what a transaction is made from, the store also serving as the guard. */
public final class TransactionFactory {
  public final Context context;
  public final SchedulerProviderFactory.Schedulers schedulers;
  public final SqliteEventStore store;
  public final Uploader uploader;
  public final Executor executor;
  public final SqliteEventStore guard;
  public final ValueProvider<Long> clock;

  public TransactionFactory(Context context, SchedulerProviderFactory.Schedulers schedulers,
      SqliteEventStore store, Uploader uploader, Executor executor, SqliteEventStore guard,
      ValueProvider<Long> clock) {
    this.context = context;
    this.schedulers = schedulers;
    this.store = store;
    this.uploader = uploader;
    this.executor = executor;
    this.guard = guard;
    this.clock = clock;
  }
}
