package unnamed;

import android.content.Context;

/**
 * The runtime's parts as a built component hands them out.
 */
public abstract class RuntimeComponent {

  public abstract EventStore eventStore();

  public abstract RuntimeService runtime();

  /**
   * setContext returns the builder, so calls chain before build.
   */
  public interface Builder {
    Builder setContext(Context context);

    RuntimeComponent build();
  }
}
