package tasks;

/**
 * Receives the finished task itself, so it can check the result or the exception.
 */
public interface CompleteListener<TResult> {
    /**
     * Called back when the task is done.
     */
    void onComplete(Task<TResult> task);
}
