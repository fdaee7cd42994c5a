/*
 * Builds a provider that, on every get, reads each of the seven input providers at that moment and
 * constructs a new TransactionFactory from them; nothing is cached between calls.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class TransactionFactoryProvider {

  public static ValueProvider<TransactionFactory> create(ValueProvider<Context> context,
      ValueProvider<SchedulerProviderFactory.Schedulers> schedulers, ValueProvider<SqliteEventStore> store,
      ValueProvider<Uploader> uploader, ValueProvider<Executor> executor,
      ValueProvider<SqliteEventStore> guard, ValueProvider<ValueProvider<Long>> clock) {
    return () -> new TransactionFactory(context.get(), schedulers.get(), store.get(), uploader.get(),
        executor.get(), guard.get(), clock.get());
  }
}
