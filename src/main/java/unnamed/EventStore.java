/*
 * A store with one method, process, whose result is an untyped Object.
 */
package unnamed;

public interface EventStore {
  Object process();
}
