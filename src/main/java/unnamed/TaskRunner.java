/*
 * Declares only a nested Task, whose execute returns an untyped Object.
 */
package unnamed;

public interface TaskRunner {

  interface Task {
    Object execute();
  }
}
