// Stands in for Play services' Task: an operation that is already complete when handed out.
package com.google.android.gms.tasks;

public class Task<T> {

    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** The task is complete, so the listener is called right away, on the caller's thread. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Play services posts the call to the main thread instead.
        listener.onComplete(this);
        return this;
    }
}
