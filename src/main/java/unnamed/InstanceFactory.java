package unnamed;

public final class InstanceFactory {

  /** Hands out the given instance. */
  public static <T> ValueProvider<T> create(T instance) {
    // Every get returns the same object, null included.
    return () -> instance;
  }
}
