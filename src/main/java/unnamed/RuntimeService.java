package unnamed;

/** The runtime: both clocks, the event store factory, the transaction factory and the lock. */
public final class RuntimeService {
  /**
   * Clock providers, not timestamps, so a time is taken only when get is called. All fields are
   * final, set once in the constructor.
   */
  public final ValueProvider<Long> eventClock;
  public final ValueProvider<Long> uptimeClock;
  public final EventStoreFactory eventStoreFactory;
  public final TransactionFactory transactionFactory;
  public final LockManager lock;

  public RuntimeService(ValueProvider<Long> eventClock, ValueProvider<Long> uptimeClock,
      EventStoreFactory eventStoreFactory, TransactionFactory transactionFactory, LockManager lock) {
    this.eventClock = eventClock;
    this.uptimeClock = uptimeClock;
    this.eventStoreFactory = eventStoreFactory;
    this.transactionFactory = transactionFactory;
    this.lock = lock;
  }
}
