package unnamed;

/**
 * Has a single method, so a lambda such as n -> 1000L * n works; retry 3 then waits 3000 ms.
 */
public interface Backoff {
  /** The delay in milliseconds before retry number retryCount. */
  long nextDelay(int retryCount);
}
