package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorProviderFactory {

  /** Each get makes a new single-thread executor; AppComponent caches one. */
  public static ValueProvider<Executor> create() {
    // Tasks on one of these executors run one at a time, in the order they were submitted.
    return Executors::newSingleThreadExecutor;
  }
}
