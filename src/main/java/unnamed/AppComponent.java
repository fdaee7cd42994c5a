/*
 * Builds the app's runtime object graph from an Android Context. The constructor runs initialize,
 * which creates a ValueProvider for each dependency and passes earlier providers into later
 * factory calls. eventStore and runtime then hand objects out of that graph. Builder collects the
 * Context, rejects null and constructs the component, so every provider field is set before either
 * accessor can be called.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppComponent extends RuntimeComponent {

  public ValueProvider<Executor> executorProvider;

  public ValueProvider<Context> contextProvider;

  public ValueProvider configProvider;

  public ValueProvider schedulerFactory;

  public ValueProvider databaseHelperProvider;

  /**
   * Holds the SqliteEventStore that eventStore() returns and that several factories below take.
   */
  public ValueProvider<SqliteEventStore> databaseProvider;

  public ValueProvider<SchedulingRule> ruleProvider;

  public ValueProvider<Uploader> uploaderProvider;

  public ValueProvider<EventStoreFactory> eventStoreFactory;

  public ValueProvider<TransactionFactory> transactionFactory;

  public ValueProvider<LockManager> lockProvider;

  public ValueProvider<RuntimeService> runtimeProvider;

  public AppComponent(Context context) {

    initialize(context);
  }

  public static RuntimeComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(Context context) {
    // Order matters: each provider field is assigned before any later factory call that reads it,
    // because those calls receive the field's current value at that moment.
    this.executorProvider = CachedProvider.of(ExecutorProviderFactory.create());
    this.contextProvider = InstanceFactory.create(context);
    this.configProvider = ConfigProviderFactory.create(contextProvider, EventClockFactory.create(), UptimeClockFactory.create());
    // Executor, scheduler, database and runtime go through CachedProvider.of; the other providers
    // are stored as their factories return them.
    this.schedulerFactory = CachedProvider.of(SchedulerProviderFactory.create(contextProvider, configProvider));
    this.databaseHelperProvider = DatabaseHelperProviderFactory.create(contextProvider, StoreNameFactory.create());
    this.databaseProvider =
        CachedProvider.of(
            DatabaseProviderFactory.create(
                EventClockFactory.create(),
                UptimeClockFactory.create(),
                StoreConfigFactory.create(),
                databaseHelperProvider));
    this.ruleProvider = RuleProviderFactory.create(EventClockFactory.create());
    this.uploaderProvider =
        UploaderProviderFactory.create(
            contextProvider, databaseProvider, ruleProvider, UptimeClockFactory.create());
    // The same databaseProvider fills two parameters here, as it also does in the transaction and
    // lock factories.
    this.eventStoreFactory =
        EventStoreFactoryProvider.create(
            executorProvider,
            schedulerFactory,
            uploaderProvider,
            databaseProvider,
            databaseProvider);
    this.transactionFactory =
        TransactionFactoryProvider.create(
            contextProvider,
            schedulerFactory,
            databaseProvider,
            uploaderProvider,
            executorProvider,
            databaseProvider,
            EventClockFactory.create());
    this.lockProvider =
        LockProviderFactory.create(
            executorProvider,
            databaseProvider,
            uploaderProvider,
            databaseProvider);
    // The runtime ends the chain: it takes the event store, transaction and lock factories, which
    // in turn reach the executor, scheduler, uploader and database.
    this.runtimeProvider =
        CachedProvider.of(
            RuntimeProviderFactory.create(
                EventClockFactory.create(),
                UptimeClockFactory.create(),
                eventStoreFactory,
                transactionFactory,
                lockProvider));
  }

  @Override
  public EventStore eventStore() {
    return databaseProvider.get();
  }

  @Override
  public RuntimeService runtime() {
    return runtimeProvider.get();
  }

  public static final class Builder implements RuntimeComponent.Builder {
    public Context context;

    public Builder() {}

    /**
     * setContext delegates to withContext, so a null context is rejected when it is set, whichever
     * method is used.
     */
    @Override
    public RuntimeComponent.Builder setContext(final Context context) {
      withContext(context);
      return this;
    }

    @Override
    public RuntimeComponent build() {
      // Checks that a context was supplied before the component and its provider graph are
      // created.
      Checks.requireSet(context, Context.class);
      return new AppComponent(context);
    }

    public Builder withContext(Context context) {
      Checks.requireNonNull(context);
      this.context = context;
      return this;
    }
  }
}
