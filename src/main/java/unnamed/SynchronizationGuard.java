/*
 * Declares only a nested CriticalSection, a block whose execute returns an Object.
 */
package unnamed;

public interface SynchronizationGuard {

  interface CriticalSection {
    Object execute();
  }
}
