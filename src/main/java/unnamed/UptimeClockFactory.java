package unnamed;

import android.os.SystemClock;

public final class UptimeClockFactory {

  /** The uptime clock: its get is the milliseconds since boot. */
  public static ValueProvider<ValueProvider<Long>> create() {
    // elapsedRealtime keeps counting through deep sleep, unlike uptimeMillis.
    return () -> SystemClock::elapsedRealtime;
  }
}
