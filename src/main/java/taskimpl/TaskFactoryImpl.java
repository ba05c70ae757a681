/*
 * Builds tasks from values and callables and combines tasks. Every combinator rests on
 * whenAllComplete, which counts down a shared counter from complete listeners. The await helpers
 * check the calling thread and turn a finished task into a value or a thrown exception.
 */
package taskimpl;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.Task;

/**
 * The work behind Tasks: completed tasks, callables, combined tasks and the await helpers.
 */
public class TaskFactoryImpl {

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSourceImpl<T> task = new TaskCompletionSourceImpl<>();
        // The task is complete before it is returned, so listeners added later run at once.
        task.setResult(result);
        return task;
    }

    /**
     * Runs the callable on the executor; the task ends with its value or its exception.
     */
    public <T> Task<T> runCallable(Executor executor, final Callable<T> callable) {
        final TaskCompletionSourceImpl<T> task = new TaskCompletionSourceImpl<>();
        // The task is returned at once and completes later, on the thread the executor picks.
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /**
     * Throws IllegalStateException on the main (UI) thread.
     */
    public static void checkNotUiThread(String msg) {
        Looper mainLooper = Looper.getMainLooper();
        // A null main looper is treated as not being on the UI thread, so no exception is thrown.
        if (mainLooper != null && mainLooper.getThread() == Thread.currentThread()) {
            throw new IllegalStateException(msg);
        }
    }

    /**
     * Result of a complete task; a failure as ExecutionException, a cancellation as CancellationException.
     */
    public static <T> T getResultOrThrow(Task<T> task) throws ExecutionException {
        // Meant for a complete task. On an incomplete one, getException is null, so it throws an
        // ExecutionException with a null cause.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is canceled");
        }
        throw new ExecutionException(task.getException());
    }

    /**
     * Succeeds with the given tasks, in their order, once every one of them is complete.
     */
    public static Task<List<Task<?>>> whenAllComplete(Collection<? extends Task<?>> tasks) {
        final TaskCompletionSourceImpl<List<Task<?>>> all = new TaskCompletionSourceImpl<>();
        // A copy, so later changes to the caller's collection change neither the result nor the
        // count.
        final List<Task<?>> list = new ArrayList<>(tasks);
        final AtomicInteger pending = new AtomicInteger(list.size());
        if (list.isEmpty()) {
            // With no tasks, no listener would ever fire, so an empty input succeeds at once with
            // an empty list.
            all.setResult(list);
        }
        for (Task<?> task : list) {
            task.addOnCompleteListener(done -> {
                // Each task counts down once, and whichever finishes last sets the result. For
                // example, with three tasks the counter goes 3, 2, 1, 0, and only the step to 0
                // completes all.
                if (pending.decrementAndGet() == 0) {
                    all.setResult(list);
                }
            });
        }
        return all;
    }

    /**
     * Succeeds once every task succeeds; otherwise ends as the first task (in order) that did not:
     * failed with its exception, or canceled.
     */
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        final TaskCompletionSourceImpl<Void> all = new TaskCompletionSourceImpl<>();
        // whenAllComplete only ever succeeds, so a success listener sees every outcome.
        whenAllComplete(tasks).addOnSuccessListener(list -> {
            for (Task<?> task : list) {
                // Cancellation is checked first because a canceled task also reports not
                // successful.
                if (task.isCanceled()) {
                    all.initialize();
                    return;
                }
                if (!task.isSuccessful()) {
                    all.setException(task.getException());
                    return;
                }
            }
            all.setResult(null);
        });
        return all;
    }

    /**
     * Succeeds with the results of the tasks, in their order, once every task succeeds; ends as
     * whenAll otherwise.
     */
    @SuppressWarnings("unchecked")
    public static <T> Task<List<T>> whenAllSuccess(Collection<? extends Task<?>> tasks) {
        final List<Task<?>> list = new ArrayList<>(tasks);
        // The same copy feeds whenAll and the collector, so results come out in input order and
        // are read only after every task has succeeded. A failure or cancel passes through
        // onSuccessTask unchanged.
        return whenAll(list).onSuccessTask(ignored -> {
            List<T> results = new ArrayList<>();
            for (Task<?> task : list) {
                results.add((T) task.getResult());
            }
            return forResult(results);
        });
    }

    /**
     * Opens its latch when the task succeeds or fails (a canceled task fails with a
     * CancellationException).
     */
    public static final class AwaitListener<T> implements SuccessListener<T>, FailureListener {
        /**
         * A count of one, so the first of onSuccess or onFailure opens the latch and later calls
         * change nothing.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onSuccess(T result) {
            latch.countDown();
        }

        @Override
        public void onFailure(Exception exception) {
            latch.countDown();
        }
    }
}
