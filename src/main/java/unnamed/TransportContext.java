/*
 * Describes where an event is sent: a backend name, optional extras bytes and a priority, built
 * through a builder whose priority starts as Priority.DEFAULT. withPriority copies the name and
 * extras into a new context that differs only in priority, and toString prints all three fields
 * with the extras in Base64.
 */
package unnamed;

import android.util.Base64;

public abstract class TransportContext
{
  public static Builder builder()
  {
    TransportContextImpl.Builder builder = new TransportContextImpl.Builder();
    // Set here so a context built without calling setPriority still carries DEFAULT.
    builder.setPriority(Priority.DEFAULT);
    return builder;
  }
  
  public abstract String getBackendName();
  
  public abstract byte[] getExtras();
  
  public abstract Priority getPriority();
  
  /**
   * Builds a new context; this one is left unchanged.
   */
  public TransportContext withPriority(Priority priority)
  {
    TransportContext.Builder builder = builder();
    builder.setBackendName(getBackendName());
    builder.setPriority(priority);
    builder.setExtras(getExtras());
    return builder.build();
  }

  public abstract static class Builder
  {
    public abstract TransportContext build();

    public abstract Builder setBackendName(String backendName);

    public abstract Builder setExtras(byte[] extras);

    public abstract Builder setPriority(Priority priority);
  }

  public final String toString()
  {
    String str;
    if (getExtras() == null) {
      str = "";
    }
    else {
      // NO_WRAP prints extras on one line; null extras print as an empty string.
      str = Base64.encodeToString(getExtras(), Base64.NO_WRAP);
    }

    return String.format("TransportContext(%s, %s, %s)", getBackendName(), getPriority(), str);
  }
}
