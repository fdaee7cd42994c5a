package unnamed;

/**
 * The name the Kotlin screens use for ApiCallback.
 */
public interface ResultCallback<T> extends ApiCallback<T> {
}
