/*
 * Each get builds a new EventStoreFactory from one get of each of the five providers, so whether
 * parts are shared depends on whether those providers cache their values.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class EventStoreFactoryProvider {

  public static ValueProvider<EventStoreFactory> create(ValueProvider<Executor> executor,
      ValueProvider<SchedulerProviderFactory.Schedulers> schedulers, ValueProvider<Uploader> uploader,
      ValueProvider<SqliteEventStore> store, ValueProvider<SqliteEventStore> guard) {
    return () -> new EventStoreFactory(executor.get(), schedulers.get(), uploader.get(), store.get(), guard.get());
  }
}
