/*
 * Builds a provider that, on each get, reads the context and both clocks from their own providers
 * and bundles them into a new Config. The clock providers yield providers of Long, so Config keeps
 * the inner clocks themselves.
 */
package unnamed;

import android.content.Context;

public final class ConfigProviderFactory {

  /** The context and both clocks, as the schedulers' providers get them. */
  public static final class Config {
    public final Context context;
    public final ValueProvider<Long> eventClock;
    public final ValueProvider<Long> uptimeClock;

    public Config(Context context, ValueProvider<Long> eventClock, ValueProvider<Long> uptimeClock) {
      this.context = context;
      this.eventClock = eventClock;
      this.uptimeClock = uptimeClock;
    }
  }

  public static ValueProvider<Config> create(ValueProvider<Context> context,
      ValueProvider<ValueProvider<Long>> eventClock, ValueProvider<ValueProvider<Long>> uptimeClock) {
    return () -> new Config(context.get(), eventClock.get(), uptimeClock.get());
  }
}
