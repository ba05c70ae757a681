package tasks;

public interface SuccessListener<TResult> {
    /**
     * Processes the results of a successfully completed task.
     * @param result the result
     */
    void onSuccess(TResult result);
}
