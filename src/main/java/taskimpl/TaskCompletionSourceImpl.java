/*
 * Keeps a task's end state under one lock, along with a queue of listener runnables. complete()
 * sets the state once and drains the queue, and addListener either queues a runnable or runs it at
 * once. Every add and continuation method builds a runnable that checks the end state when it
 * runs, so one queue serves success, failure, cancel and complete listeners. Continuations create
 * a new instance and complete it from a listener on this one, which is how task chains are linked.
 */
package taskimpl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import tasks.CancelListener;
import tasks.CompleteListener;
import tasks.Continuation;
import tasks.FailureListener;
import tasks.SuccessContinuation;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskExecutors;

/**
 * The Task behind every TaskCompletionSource. It completes once: with a result, an exception, or
 * canceled by initialize(). Listeners added before completion run when it completes, later ones run
 * at once. Listeners without an executor run on the thread that completes the task.
 */
public class TaskCompletionSourceImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> listeners = new ArrayList<>();
    /**
     * These fields are read and written only under lock; complete is a one-way switch that freezes
     * the others.
     */
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    /**
     * Cancels the task unless it is already complete. A canceled task holds a CancellationException,
     * so failure listeners (and Tasks.await) see it end as well.
     */
    public void initialize() {
        // The cancel flag is set together with an exception. As a result, isSuccessful is false
        // for a canceled task and getResult throws that CancellationException.
        complete(null, new CancellationException("Task is canceled"), true);
    }

    /**
     * Sets the result; refused (ignored) when the task is already complete.
     */
    public void setResult(TResult value) {
        complete(value, null, false);
    }

    /**
     * Sets the exception; refused (ignored) when the task is already complete.
     */
    public void setException(Exception e) {
        complete(null, e, false);
    }

    private void complete(TResult value, Exception e, boolean cancel) {
        List<Runnable> waiting;
        synchronized (lock) {
            // A second completion is dropped, so the first call wins. For example, setResult(1)
            // followed by setException(e) leaves the task successful with 1.
            if (complete) {
                return;
            }
            complete = true;
            canceled = cancel;
            result = value;
            exception = e;
            // The queue is copied and cleared inside the lock and run outside it. This lets a
            // listener add more listeners or read this task without deadlock, and each queued
            // listener runs only once.
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            // Listeners run in the order they were added, on the completing thread; each one
            // passes its callback to its own executor.
            listener.run();
        }
    }

    private Task<TResult> addListener(final Executor executor, final Runnable callback) {
        // The executor is called when the task completes, not at registration, so the callback
        // runs wherever that executor places it at that moment.
        Runnable listener = () -> executor.execute(callback);
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        // The task is already complete, so the callback goes to the executor now, from the calling
        // thread and outside the lock.
        listener.run();
        return this;
    }

    /**
     * Binds the callback to the activity: when the activity is destroyed first, it never runs.
     */
    private Task<TResult> addListener(final Activity activity, final Runnable callback) {
        final Application application = activity.getApplication();
        // A one-slot array lets the lifecycle callback, built before the runnable exists, refer to
        // the runnable and remove it from the queue.
        final Runnable[] bound = new Runnable[1];
        final Application.ActivityLifecycleCallbacks unbind = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    // Unregistering first means destroy events for other activities no longer
                    // reach this callback.
                    application.unregisterActivityLifecycleCallbacks(this);
                    synchronized (lock) {
                        // Takes the same lock as complete(). If complete() has already drained the
                        // queue, this removal finds nothing.
                        listeners.remove(bound[0]);
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        };
        bound[0] = () -> {
            // The lifecycle callback is removed before the listener runs, so a task that ends
            // before the activity leaves nothing registered.
            application.unregisterActivityLifecycleCallbacks(unbind);
            callback.run();
        };
        application.registerActivityLifecycleCallbacks(unbind);
        synchronized (lock) {
            if (!complete) {
                listeners.add(bound[0]);
                return this;
            }
        }
        // Already complete: runs at once on the calling thread, which also unregisters the
        // lifecycle callback registered just above.
        bound[0].run();
        return this;
    }

    /**
     * The executor used by every overload that takes neither an executor nor an activity.
     */
    private static Executor direct() {
        return TaskExecutors.getDirectExecutor();
    }

    private Runnable onSuccess(final SuccessListener<TResult> listener) {
        return () -> {
            // The state is tested when the wrapper runs, so a success listener on a failed or
            // canceled task is never called.
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        };
    }

    private Runnable onFailure(final FailureListener listener) {
        return () -> {
            // Canceled tasks also reach the failure listener, because cancellation leaves
            // isSuccessful false and stores a CancellationException.
            if (!isSuccessful()) {
                listener.onFailure(getException());
            }
        };
    }

    private Runnable onCanceled(final CancelListener listener) {
        return () -> {
            if (isCanceled()) {
                listener.onCanceled();
            }
        };
    }

    private Runnable onComplete(final CompleteListener<TResult> listener) {
        return () -> listener.onComplete(this);
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /**
     * Returns the result; a failed task throws its exception (a checked one wrapped in a
     * RuntimeException), a canceled one a CancellationException.
     */
    @Override
    public TResult getResult() {
        synchronized (lock) {
            // A canceled task lands here too, because CancellationException is a RuntimeException.
            if (exception instanceof RuntimeException) {
                throw (RuntimeException) exception;
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            // Before completion both fields are null, so an incomplete task returns null instead
            // of throwing.
            return result;
        }
    }

    @Override
    public <E extends Throwable> TResult getResult(Class<E> throwable) throws E {
        synchronized (lock) {
            // Checked before getResult so that a matching checked exception is rethrown as itself,
            // not wrapped. For example, getResult(IOException.class) on a task failed with an
            // IOException throws that IOException.
            if (throwable.isInstance(exception)) {
                throw throwable.cast(exception);
            }
        }
        return getResult();
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // All three tests are needed: an incomplete task also has no exception, and completion
            // alone does not mean success.
            return complete && exception == null && !canceled;
        }
    }

    @Override
    public Task<TResult> addOnSuccessListener(SuccessListener<TResult> listener) {
        return addListener(direct(), onSuccess(listener));
    }

    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, SuccessListener<TResult> listener) {
        return addListener(activity, onSuccess(listener));
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, SuccessListener<TResult> listener) {
        return addListener(executor, onSuccess(listener));
    }

    @Override
    public Task<TResult> addOnFailureListener(FailureListener listener) {
        return addListener(direct(), onFailure(listener));
    }

    @Override
    public Task<TResult> addOnFailureListener(Activity activity, FailureListener listener) {
        return addListener(activity, onFailure(listener));
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, FailureListener listener) {
        return addListener(executor, onFailure(listener));
    }

    @Override
    public Task<TResult> addOnCanceledListener(Activity activity, CancelListener listener) {
        return addListener(activity, onCanceled(listener));
    }

    @Override
    public Task<TResult> addOnCanceledListener(Executor executor, CancelListener listener) {
        return addListener(executor, onCanceled(listener));
    }

    @Override
    public Task<TResult> addOnCanceledListener(CancelListener listener) {
        return addListener(direct(), onCanceled(listener));
    }

    @Override
    public Task<TResult> addOnCompleteListener(CompleteListener<TResult> listener) {
        return addListener(direct(), onComplete(listener));
    }

    @Override
    public Task<TResult> addOnCompleteListener(Activity activity, CompleteListener<TResult> listener) {
        return addListener(activity, onComplete(listener));
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, CompleteListener<TResult> listener) {
        return addListener(executor, onComplete(listener));
    }

    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(direct(), continuation);
    }

    /**
     * The next task gets the continuation's value, or fails with what the continuation throws.
     */
    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor,
            final Continuation<TResult, TContinuationResult> continuation) {
        // next is completed inside the listener, so it ends only after this task ends and the
        // continuation has run. The continuation receives this task in any end state.
        final TaskCompletionSourceImpl<TContinuationResult> next = new TaskCompletionSourceImpl<>();
        addListener(executor, () -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                // Any exception from then fails next, including one raised by calling getResult on
                // a failed task.
                next.setException(e);
            }
        });
        return next;
    }

    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Continuation<TResult, Task<TContinuationResult>> continuation) {
        return continueWithTask(direct(), continuation);
    }

    /**
     * The next task ends as the task that the continuation returns ends.
     */
    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor,
            final Continuation<TResult, Task<TContinuationResult>> continuation) {
        final TaskCompletionSourceImpl<TContinuationResult> next = new TaskCompletionSourceImpl<>();
        addListener(executor, () -> {
            try {
                // next is completed later, by the inner task's complete listener, not when then
                // returns. If then returns null, the resulting NullPointerException is caught
                // below and fails next.
                continuation.then(this).addOnCompleteListener(next::copyFrom);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    private void copyFrom(Task<TResult> task) {
        if (task.isCanceled()) {
            // Checked before isSuccessful so that a canceled inner task cancels next rather than
            // failing it with its CancellationException.
            initialize();
        } else if (task.isSuccessful()) {
            setResult(task.getResult());
        } else {
            setException(task.getException());
        }
    }

    @Override
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            SuccessContinuation<TResult, TContinuationResult> successCallback) {
        return onSuccessTask(direct(), successCallback);
    }

    /**
     * Runs the callback only on success; a failed or canceled task passes its end on unchanged.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor,
            final SuccessContinuation<TResult, TContinuationResult> successCallback) {
        // A task that did not succeed is returned as the inner task itself, so copyFrom carries
        // its cancel or failure over to the new task. The double cast only changes the generic
        // type, which matters nowhere since such a task yields no result.
        return continueWithTask(executor, task -> task.isSuccessful()
                ? successCallback.then(task.getResult()) : (Task<TContinuationResult>) (Task<?>) task);
    }
}
