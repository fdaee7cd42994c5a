/*
 * Adapts an EventStore to a TaskRunner.Task whose execute returns whatever the store's process()
 * returns.
 */
package unnamed;

public final class ExecuteTask implements TaskRunner.Task {

  public final EventStore eventStore;

  public ExecuteTask(EventStore eventStore) {
    this.eventStore = eventStore;
  }

  public static TaskRunner.Task create(EventStore eventStore) {
    return new ExecuteTask(eventStore);
  }

  @Override
  public Object execute() {
      return eventStore.process();
  }
}
