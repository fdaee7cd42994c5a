/*
 * Each get builds a new RuntimeService from one get of each provider. The clock providers yield
 * the clocks themselves, which RuntimeService keeps as providers of Long.
 */
package unnamed;

public final class RuntimeProviderFactory {

  public static ValueProvider<RuntimeService> create(ValueProvider<ValueProvider<Long>> eventClock,
      ValueProvider<ValueProvider<Long>> uptimeClock, ValueProvider<EventStoreFactory> eventStoreFactory,
      ValueProvider<TransactionFactory> transactionFactory, ValueProvider<LockManager> lock) {
    return () -> new RuntimeService(eventClock.get(), uptimeClock.get(), eventStoreFactory.get(),
        transactionFactory.get(), lock.get());
  }
}
