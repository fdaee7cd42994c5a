/*
 * Immutable holder for a backend name, an extras byte array and a Priority, plus a Builder that
 * collects the three values through chained setters and passes them to the constructor in build.
 * Fields left unset stay null in the built object. The extras array is stored and returned as the
 * same reference, so changes made to it by a caller show through getExtras.
 */
package unnamed;

public final class TransportContextImpl extends TransportContext {
  private final String backendName;
  private final byte[] extras;
  private final Priority priority;

  public TransportContextImpl(String backendName, byte[] extras, Priority priority) {
    this.backendName = backendName;
    this.extras = extras;
    this.priority = priority;
  }

  @Override
  public String getBackendName() {
    return backendName;
  }

  @Override
  public byte[] getExtras() {
    return extras;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  public static final class Builder extends TransportContext.Builder {
    private String backendName;
    private byte[] extras;
    private Priority priority;

    public Builder() {}

    @Override
    public TransportContext build() {
      // Can be called more than once; each call makes a new object from the Builder's current
      // field values.
      return new TransportContextImpl(backendName, extras, priority);
    }

    @Override
    public TransportContext.Builder setBackendName(String backendName) {
      this.backendName = backendName;
      return this;
    }

    @Override
    public TransportContext.Builder setExtras(byte[] extras) {
      this.extras = extras;
      return this;
    }

    @Override
    public TransportContext.Builder setPriority(Priority priority) {
      this.priority = priority;
      return this;
    }
  }
}
