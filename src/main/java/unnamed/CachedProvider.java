package unnamed;

public final class CachedProvider {

  /**
   * The wrapped provider runs once, on the first get; every get returns that value.
   */
  public static <T> ValueProvider<T> of(ValueProvider<T> provider) {
    // Each call to of makes its own Lazy, so wrapping the same provider twice runs it twice.
    Lazy<T> value = LazyKtKt.lazy(provider::get);
    return value::getValue;
  }
}
