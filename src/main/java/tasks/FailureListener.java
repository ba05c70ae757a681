package tasks;

/**
 * Listener for a task that fails with an exception.
 */
public interface FailureListener {
    /**
     * Called back when a task encounters a failure.
     * @param exception the exception
     */
    void onFailure(Exception exception);
}
