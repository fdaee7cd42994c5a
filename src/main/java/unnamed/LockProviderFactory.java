/*
 * Each get makes a new LockManager from one get each of the executor, store, uploader and guard
 * providers.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class LockProviderFactory {

  public static ValueProvider<LockManager> create(ValueProvider<Executor> executor,
      ValueProvider<SqliteEventStore> store, ValueProvider<Uploader> uploader,
      ValueProvider<SqliteEventStore> guard) {
    return () -> new LockManager(executor.get(), store.get(), uploader.get(), guard.get());
  }
}
