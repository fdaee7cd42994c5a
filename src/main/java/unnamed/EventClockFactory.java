package unnamed;

public final class EventClockFactory {

  /** The wall clock: its get is the current time in milliseconds. */
  public static ValueProvider<ValueProvider<Long>> create() {
    // The inner provider reads the wall clock on every get, not once.
    return () -> System::currentTimeMillis;
  }
}
