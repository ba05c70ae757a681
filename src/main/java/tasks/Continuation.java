package tasks;

/**
 * Receives the whole previous task rather than just its result.
 */
public interface Continuation<TResult, TContinuationResult> {

    /**
     * Processes the results of the task.
     * @param task the task on which the method is called
     * @return the processed result
     * @throws Exception one of any exception generated
     */
    TContinuationResult then(Task<TResult> task) throws Exception;
}
