package tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * A representation of an asynchronous operation that eventually completes with a result or an exception.
 */
public abstract class Task<TResult> {
    /**
     * Obtains the exception associated with the task.
     *
     * @return the exception of the task, or null.
     */
    public abstract Exception getException();

    /**
     * Returns the result of the task.
     * @return result value of the task
     */
    public abstract TResult getResult();

    /**
     * Returns the result of the task, or throws an exception of the given type.
     * @param throwable the exception type
     * @return the result value of the task.
     * @throws E exception of the given type
     */
    public abstract <E extends Throwable> TResult getResult(Class<E> throwable) throws E;

    /**
     * Obtains the completion status of a task.
     * @return true if the task is complete; false otherwise.
     */
    public abstract boolean isComplete();

    /**
     * Checks whether a task is canceled.
     * @return true if the task has been canceled; false otherwise.
     */
    public abstract boolean isCanceled();

    /**
     * Checks whether the task is successful.
     * @return true if the task has completed successfully; false otherwise.
     */
    public abstract boolean isSuccessful();

    /**
     * Adds a listener for the successful result of the task.
     * @param listener success callback
     * @return this Task
     */
    public abstract Task<TResult> addOnSuccessListener(SuccessListener<TResult> listener);

    /**
     * Adds a listener for the successful result of the task, bound to an Activity.
     *
     * @param activity the Activity which owns the callback
     * @param listener success callback
     * @return this Task
     */
    public abstract Task<TResult> addOnSuccessListener(Activity activity, SuccessListener<TResult> listener);

    /**
     * Adds a listener for the successful result of the task, run on the given executor.
     * @param executor the executor of the callback
     * @param listener success callback
     * @return this Task
     */
    public abstract Task<TResult> addOnSuccessListener(Executor executor, SuccessListener<TResult> listener);

    /**
     * Adds a listener for the failure of the task.
     * @param listener error callback
     * @return this task
     */
    public abstract Task<TResult> addOnFailureListener(FailureListener listener);

    /**
     * Adds a listener for the failure of the task, bound to an Activity.
     * @param activity the Activity which owns this callback
     * @param listener error callback
     * @return this task
     */
    public abstract Task<TResult> addOnFailureListener(Activity activity, FailureListener listener);

    /**
     * Adds a listener for the failure of the task, run on the given executor.
     * @param executor the executor of the callback
     * @param listener error callback
     * @return this task
     */
    public abstract Task<TResult> addOnFailureListener(Executor executor, FailureListener listener);

    /**
     * Cancellation listeners are not abstract. In this base class all three overloads throw
     * UnsupportedOperationException, so a subclass must override them before any caller registers
     * one.
     */
    public Task<TResult> addOnCanceledListener(Activity activity, CancelListener listener){
        // Throws on every call, even when the task is already canceled.
        throw new UnsupportedOperationException("addOnCanceledListener is not implemented.");
    }

    /**
     * No listener is stored here, and the executor never receives any work.
     */
    public Task<TResult> addOnCanceledListener(Executor executor, CancelListener listener){
        throw new UnsupportedOperationException("addOnCanceledListener is not implemented.");
    }

    /**
     * Throws here too. Without an override, polling isCanceled is the only way to learn of
     * cancellation.
     */
    public Task<TResult> addOnCanceledListener(CancelListener listener){
        throw new UnsupportedOperationException("addOnCanceledListener is not implemented.");
    }

    /**
     * Adds a listener for the completion of the task. Not implemented by default.
     * @param listener completion callback
     * @return this task
     */
    public Task<TResult> addOnCompleteListener(CompleteListener<TResult> listener){
        // Completion listeners are concrete and throw, while success and failure listeners are
        // abstract. This is why Tasks.await registers a success listener and a failure listener
        // instead.
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * Adds a listener for the completion of the task, bound to an Activity. Not implemented by default.
     *
     * @param activity the Activity which owns the callback
     * @param listener completion callback
     * @return this task
     */
    public Task<TResult> addOnCompleteListener(Activity activity, CompleteListener<TResult> listener){
        // The Activity is ignored, because the call throws before any callback is bound to it.
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * Adds a listener for the completion of the task, run on the given executor. Not implemented by default.
     * @param executor the executor of the callback
     * @param listener completion callback
     * @return this task
     */
    public Task<TResult> addOnCompleteListener(Executor executor, CompleteListener<TResult> listener){
        // Throws here as well, so the executor never gets a callback.
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * Creates a next task from the result of this task. Not implemented by default.
     * @param continuation continuation processing object
     * @return the new task
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation){
        // Chaining has no default. Without an override the continuation is never called, and the
        // caller gets UnsupportedOperationException.
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    /**
     * Creates a next task from the result of this task, run on the given executor. Not implemented by default.
     * @param continuation continuation processing object
     * @param executor the continuation executor
     * @return the new task
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor,
                                                                        Continuation<TResult, TContinuationResult> continuation){
        // The executor comes first here, as in the other executor overloads.
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    /**
     * Creates a next task from a task returned by the continuation. Not implemented by default.
     * @param continuation continuation processing object
     * @return the new task
     */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Continuation<TResult, Task<TContinuationResult>> continuation){
        // This continuation returns a Task rather than a plain value. The base class throws before
        // calling it.
        throw new UnsupportedOperationException("continueWithTask is not implemented");
    }

    /**
     * Creates a next task from a task returned by the continuation, run on the given executor. Not implemented by default.
     * @param executor the continuation executor
     * @param continuation continuation processing object
     * @return the new task
     */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor,
                                                                            Continuation<TResult, Task<TContinuationResult>> continuation) {
        // Executor overload of continueWithTask; it throws UnsupportedOperationException here as
        // well.
        throw new UnsupportedOperationException("continueWithTask is not implemented");
    }

    /**
     * Creates a new task from the successful result of this task. Not implemented by default.
     *
     * @param successCallback creates the new task from the result
     * @return The new task
     */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            SuccessContinuation<TResult, TContinuationResult> successCallback){
        // SuccessContinuation receives only the result, not the task. The base class throws before
        // calling it.
        throw new UnsupportedOperationException("onSuccessTask is not implemented");
    }

    /**
     * Creates a new task from the successful result of this task, run on the given executor. Not implemented by default.
     *
     * @param executor the callback executor
     * @param successCallback creates the new task from the result
     * @return The new task
     */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor,
                                                                         SuccessContinuation<TResult, TContinuationResult> successCallback) {
        // Executor overload of onSuccessTask; it also throws UnsupportedOperationException in the
        // base class.
        throw new UnsupportedOperationException("onSuccessTask is not implemented");
    }
}
