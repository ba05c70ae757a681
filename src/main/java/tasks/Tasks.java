package tasks;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import taskimpl.TaskCompletionSourceImpl;
import taskimpl.TaskFactoryImpl;

/**
 * Utilities to obtain Task objects and handle multiple tasks.
 */
public class Tasks {

    /**
     * This shared factory is public, static and not final, so replacing it changes how every
     * callAsync and callInline call runs its callable.
     */
    public static TaskFactoryImpl helper = new TaskFactoryImpl();

    /**
     * Creates a task with the given result.
     * @param result the value of completed task
     * @param <TResult> the value type
     * @return the task
     */
    public static <TResult> Task<TResult> forResult(TResult result){
        return TaskFactoryImpl.forResult(result);
    }

    /**
     * Creates a task that has failed with the given exception.
     * @param exception     the error to be included in the task
     * @param <TResult>     the value type
     * @return     the failed task.
     */
    public static <TResult> Task<TResult> forException(Exception exception){
        // The exception is set before the task is returned, so callers only ever see an already
        // failed task.
        TaskCompletionSource<TResult> taskCompletionSource = new TaskCompletionSource<>();
        taskCompletionSource.setException(exception);
        return taskCompletionSource.getTask();
    }

    /**
     * Returns a task with the list of the given tasks once they are all complete.
     *
     * @param tasks the collection of tasks to be monitored.
     * @return     the list of all tasks.
     */
    public static Task<List<Task<?>>> whenAllComplete(Collection<? extends Task<?>> tasks){
        return TaskFactoryImpl.whenAllComplete(tasks);
    }

    /**
     * Returns a task with the list of the given tasks once they are all complete.
     *
     * @param tasks the tasks to be monitored.
     * @return     the list of all tasks.
     */
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks){
        // A null varargs array makes Arrays.asList throw NullPointerException before the factory
        // is reached.
        return TaskFactoryImpl.whenAllComplete(Arrays.asList(tasks));
    }

    /**
     * Blocks until the task completes and returns its result.
     * Must not be called on the UI thread.
     *
     * @param task the monitoring task.
     * @return the value task obtained.
     * @throws ExecutionException the task has ended due to an exception.
     * @throws InterruptedException the blocking thread is interrupted.
     */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException
    {
        // This check runs first, so even an already complete task cannot be awaited on the UI
        // thread.
        TaskFactoryImpl.checkNotUiThread("await must not be called on the UI thread");
        // Fast path: a finished task is read at once, with no listeners registered.
        if (task.isComplete()) {
            return TaskFactoryImpl.getResultOrThrow(task);
        }
        TaskFactoryImpl.AwaitListener<TResult> listener = new TaskFactoryImpl.AwaitListener<>();
        // The same listener is registered for both success and failure, so either outcome can end
        // the wait below.
        task.addOnSuccessListener(listener).addOnFailureListener(listener);
        // Waits with no time limit. Interrupting the thread surfaces as InterruptedException.
        listener.latch.await();
        // The task is read again after the wait, which returns its result or throws
        // ExecutionException for a failure.
        return TaskFactoryImpl.getResultOrThrow(task);
    }

    /**
     * Blocks until the task completes or the timeout passes, and returns its result.
     * Must not be called on the UI thread.
     *
     * @param task the task to be listened on
     * @param timeout maximum waiting time
     * @param unit the time unit of the waiting time
     * @return The value obtained from the task
     * @throws ExecutionException the task is complete and the execution fails due to an exception
     * @throws InterruptedException the blocking thread is interrupted.
     * @throws TimeoutException timeout waiting for task completion
     */
    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException
    {
        TaskFactoryImpl.checkNotUiThread("await must not be called on the UI thread");
        if (!task.isComplete()) {
            TaskFactoryImpl.AwaitListener<TResult> listener = new TaskFactoryImpl.AwaitListener<>();
            task.addOnSuccessListener(listener).addOnFailureListener(listener);
            // The latch returns false when the time runs out first. For example, a timeout of 500
            // with TimeUnit.MILLISECONDS gives up after half a second.
            if (!listener.latch.await(timeout, unit)) {
                throw new TimeoutException("Timed out waiting for Task");
            }
        }
        // Reached both for tasks that were already complete and after the latch opened in time.
        return TaskFactoryImpl.getResultOrThrow(task);
    }

    /**
     * Runs the callable on the blocking executor.
     *
     * @param callable the function to run
     * @return the Task of the execution function
     */
    public static <TResult> Task<TResult> callAsync(Callable<TResult> callable)
    {
        // Runs on the shared blocking executor rather than on the caller's thread.
        return helper.runCallable(TaskExecutors.getBlockingExecutor(), callable);
    }

    /**
     * Runs the callable on the direct executor, that is on the current thread.
     *
     * @param callable the function to run
     * @return the Task of the execution function
     */
    public static <TResult> Task<TResult> callInline(Callable<TResult> callable)
    {
        // DirectExecutor runs submitted work synchronously on the calling thread, which may be the
        // UI thread.
        return helper.runCallable(TaskExecutors.getDirectExecutor(), callable);
    }

    /**
     * Runs the callable on the given executor.
     *
     * @param executor the executor for the operation
     * @param callable the function to run
     * @return the Task of the execution function
     */
    public static <TResult> Task<TResult> callAsync(Executor executor, Callable<TResult> callable)
    {
        // The given executor decides the thread; passing a direct executor makes this behave like
        // callInline.
        return helper.runCallable(executor, callable);
    }

    /**
     * Creates a new task and initializes it before returning it.
     * @return the task
     */
    public static <TResult> Task<TResult> newTaskCompletionSource()
    {
        // The task is initialized here, unlike with TaskCompletionSource's no-argument
        // constructor, which never calls initialize.
        TaskCompletionSourceImpl<TResult> taskCompletionSource = new TaskCompletionSourceImpl<>();
        taskCompletionSource.initialize();
        // The return type is Task, so completing it requires the TaskCompletionSourceImpl type.
        return taskCompletionSource;
    }

    /**
     * Returns a task that ends once all the given tasks have ended.
     *
     * @param tasks the collection of the tasks to be checked
     * @return the task indicates whether all tasks end
     */
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks){
        return TaskFactoryImpl.whenAll(tasks);
    }

    /**
     * Returns a task that ends once all the given tasks have ended.
     *
     * @param tasks the tasks to be checked
     * @return the task indicates whether all tasks end
     */
    public static Task<Void> whenAll(Task<?>... tasks){
        // A null varargs array makes Arrays.asList throw NullPointerException.
        return TaskFactoryImpl.whenAll(Arrays.asList(tasks));
    }

    /**
     * Returns a task with the results of all the given tasks.
     * @param tasks the collection of the tasks to be checked
     * @return the task with the list of results
     */
    public static <TResult> Task<List<TResult>> whenAllSuccess(Collection<? extends Task<TResult>> tasks){
        return TaskFactoryImpl.whenAllSuccess(tasks);
    }

    /**
     * Returns a task with the results of all the given tasks.
     * @param tasks the tasks to be checked
     * @return the task with the list of results
     */
    public static <TResult> Task<List<TResult>> whenAllSuccess(Task<?>... tasks){
        // The varargs take Task<?>, so nothing at compile time checks that each task yields
        // TResult.
        return TaskFactoryImpl.whenAllSuccess(Arrays.asList(tasks));
    }
}
