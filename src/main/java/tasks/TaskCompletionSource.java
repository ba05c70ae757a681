package tasks;

import taskimpl.TaskCompletionSourceImpl;

/**
 * Controls the state of a Task: sets its result or its exception.
 */
public class TaskCompletionSource<TResult> {

    public final TaskCompletionSourceImpl<TResult> task;

    /**
     * This constructor never calls initialize on the task, whereas Tasks.newTaskCompletionSource
     * does.
     */
    public TaskCompletionSource(){
        task = new TaskCompletionSourceImpl<>();
    }

    public TaskCompletionSource(Completable completable){
        this();
        // The task is initialized only when the completable runs this callback.
        completable.whenDone(new Runnable() {
            @Override
            public void run() {
                task.initialize();
            }
        });
    }

    /**
     * Gets the Task managed by the TaskCompletionSource
     * @return Task fetched by the TaskCompletionSource
     */
    public Task<TResult> getTask() {
        return task;
    }

    /**
     * Sets the exception of the task.
     * @param exception the exception
     */
    public void setException(Exception exception) {
        task.setException(exception);
    }

    /**
     * Sets the result of the task.
     * @param value the result of the operation
     */
    public void setResult(TResult value) {
        task.setResult(value);
    }

    /**
     * Exposes the implementation behind any source. Raw types here bypass generic type checks.
     */
    public static TaskCompletionSourceImpl getTaskImpl(TaskCompletionSource blocker) {
        return blocker.task;
    }
}
