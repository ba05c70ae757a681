/*
 * Checks the task helpers and the completion source under Robolectric: tasks made already
 * finished, callables run inline or on another thread, and blocking await with and without a
 * timeout. Every blocking await goes through offMain, because await on the main thread throws
 * IllegalStateException. A completion source keeps only its first outcome and ignores the rest.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Completed tasks, callables, await, TaskCompletionSource. The test thread is the main thread. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    /**
     * Runs the callable on a new thread and waits up to ten seconds for it, so a hung await fails
     * the test with a TimeoutException instead of blocking it.
     */
    private static <T> T offMain(Callable<T> callable) throws Exception {
        FutureTask<T> future = new FutureTask<>(callable);
        new Thread(future).start();
        try {
            return future.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            // Rethrows the callable's own exception, not the wrapper, so a TimeoutException or
            // ExecutionException thrown by await reaches the test as that type, not wrapped once
            // more.
            throw (Exception) e.getCause();
        }
    }

    @Test
    public void completedTasksAndCallablesEndWithTheirValueOrException() throws Exception {
        assertEquals("v", Tasks.forResult("v").getResult());
        IOException io = new IOException("io");
        Task<String> failed = Tasks.forException(io);
        assertTrue(failed.isComplete());
        assertFalse(failed.isSuccessful());
        assertSame(io, failed.getException());

        Thread caller = Thread.currentThread();
        // callInline runs the callable on the calling thread before it returns, so the result is
        // this very thread.
        Task<Thread> inline = Tasks.callInline(Thread::currentThread);
        assertSame(caller, inline.getResult());
        // An exception thrown by the callable becomes the task's exception instead of propagating
        // out of callInline.
        assertSame(io, Tasks.callInline(() -> { throw io; }).getException());

        assertEquals(Integer.valueOf(42), offMain(() -> Tasks.await(Tasks.callAsync(() -> 42))));
        // For a failed task, await throws ExecutionException whose cause is the callable's
        // exception; offMain passes it on unwrapped, so the cause is compared here.
        ExecutionException e = assertThrows(ExecutionException.class,
                () -> offMain(() -> Tasks.await(Tasks.callAsync(() -> { throw io; }))));
        assertSame(io, e.getCause());
    }

    @Test
    public void awaitWaitsForCompletionOrTimesOutAndRefusesTheUiThread() throws Exception {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        // Completes the source about 100 ms later from another thread, so the first await below
        // must block until then; the second finds the task already done.
        new Thread(() -> {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
            source.setResult("late");
        }).start();
        assertEquals("late", offMain(() -> Tasks.await(source.getTask(), 5, TimeUnit.SECONDS)));
        assertEquals("late", offMain(() -> Tasks.await(source.getTask())));

        Task<String> never = new TaskCompletionSource<String>().getTask();
        // A source that nothing completes: await with 50 ms ends with TimeoutException, well
        // inside offMain's ten seconds.
        assertThrows(TimeoutException.class, () -> offMain(() -> Tasks.await(never, 50, TimeUnit.MILLISECONDS)));

        Task<String> failed = Tasks.forException(new IOException("io"));
        // A failed task still gives ExecutionException when a timeout is passed.
        assertThrows(ExecutionException.class, () -> offMain(() -> Tasks.await(failed, 1, TimeUnit.SECONDS)));

        // On the main thread await throws even for a task that is already complete, and the timed
        // form throws too.
        assertThrows(IllegalStateException.class, () -> Tasks.await(Tasks.forResult("done")));
        assertThrows(IllegalStateException.class, () -> Tasks.await(never, 1, TimeUnit.SECONDS));
    }

    @Test
    public void aSourceCompletesOnceAndRefusesASecondCompletion() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        assertFalse(source.getTask().isComplete());
        source.setResult("first");
        // Later completions neither throw nor change the outcome; the first result stays.
        source.setResult("second");
        source.setException(new IOException("late"));
        assertTrue(source.getTask().isSuccessful());
        assertEquals("first", source.getTask().getResult());
        // getTaskImpl hands back the same task object as getTask.
        assertSame(source.getTask(), TaskCompletionSource.getTaskImpl(source));

        TaskCompletionSource<String> failing = new TaskCompletionSource<>();
        IllegalArgumentException bad = new IllegalArgumentException("bad");
        failing.setException(bad);
        failing.setResult("late");
        assertSame(bad, failing.getTask().getException());
        // getResult rethrows the stored IllegalArgumentException itself, not wrapped.
        assertSame(bad, assertThrows(IllegalArgumentException.class, () -> failing.getTask().getResult()));
        // A failure is not reported as a cancellation.
        assertFalse(failing.getTask().isCanceled());
    }
}
