package unnamed;

/**
 * Receives a fetch's outcome: (null, result) on success, (error, null) on failure.
 */
public interface ApiCallback<T> {
    /**
     * Check e first; result is null whenever e is set.
     */
    void onResult(Exception e, T result);
}
