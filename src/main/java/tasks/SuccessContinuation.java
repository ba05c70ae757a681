package tasks;

/**
 * Unlike Continuation, this receives only the result and returns the next task.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {


    /**
     * Creates the next task from the result of this task.
     * @param result the result
     * @return the task to be returned
     * @throws Exception one of any exception generated
     */
    Task<TContinuationResult> then(TResult result) throws Exception;
}
