package unnamed;

public final class Checks {

  /** Rejects a value that was never set, naming its type. */
  public static <T> void requireSet(T value, Class<T> type) {
    if (value == null) {
      // Anonymous or local classes have no canonical name, so the message reads "null must be
      // set".
      throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
  }

  public static <T> T requireNonNull(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return value;
  }
}
