package tasks;

/**
 * A completion callback that can also be cancelled.
 */
public interface CancelableCompletion<TResult> {
    /**
     * Called back when the task is done.
     */
    void onComplete(Task<TResult> task);

    /**
     * Cancels the callback.
     */
    void cancel();
}
