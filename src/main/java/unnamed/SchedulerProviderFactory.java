/*
 * Bundles a context and a Config into Schedulers. Each get of the provider builds a new Schedulers
 * from one get of each input, so the context and the config's own context are read separately.
 */
package unnamed;

import android.content.Context;

public final class SchedulerProviderFactory {

  /** What the event store factory and transaction factory schedule with. */
  public static final class Schedulers {
    public final Context context;
    public final ConfigProviderFactory.Config config;

    public Schedulers(Context context, ConfigProviderFactory.Config config) {
      this.context = context;
      this.config = config;
    }
  }

  public static ValueProvider<Schedulers> create(ValueProvider<Context> context,
      ValueProvider<ConfigProviderFactory.Config> config) {
    return () -> new Schedulers(context.get(), config.get());
  }
}
