/*
 * Tests that a PendingCallbacks completable, passed to TaskCompletionSource, cancels every task
 * made with it when runCallbacks runs. It also checks that concurrent runCallbacks calls run a
 * registered callback only once. A third test checks which thread Tasks.callAsync uses with each
 * TaskExecutors executor.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** PendingCallbacks cancels the tasks made with its completable; TaskExecutors. */
public class CancellationTest {

    @Test
    public void runCallbacksCancelsTheTasksMadeWithItsCompletable() throws Exception {
        PendingCallbacks pending = new PendingCallbacks();
        TaskCompletionSource<String> first = new TaskCompletionSource<>(pending.getCompletable());
        TaskCompletionSource<String> second = new TaskCompletionSource<>(pending.getCompletable());
        List<String> events = new ArrayList<>();
        // On cancellation, the canceled, complete and failure listeners fire in that order, with a
        // CancellationException as the failure. The success listener never fires.
        first.getTask().addOnCanceledListener(() -> events.add("canceled"))
                .addOnCompleteListener(task -> events.add("complete canceled=" + task.isCanceled()))
                .addOnFailureListener(e -> events.add("failure " + e.getClass().getSimpleName()))
                .addOnSuccessListener(result -> events.add("success"));
        // awaited blocks on the second task in the background, so cancelling second must release
        // that wait.
        Task<String> awaited = Tasks.callAsync(() -> Tasks.await(second.getTask()));
        assertFalse(pending.getCompletable().isDone());

        pending.runCallbacks();
        assertTrue(pending.getCompletable().isDone());
        assertTrue(first.getTask().isCanceled() && first.getTask().isComplete());
        assertFalse(first.getTask().isSuccessful());
        assertEquals(Arrays.asList("canceled", "complete canceled=true", "failure CancellationException"), events);
        // The timed await of awaited reports the cancellation wrapped in an ExecutionException. A
        // direct await of the canceled task throws the CancellationException itself.
        ExecutionException released = assertThrows(ExecutionException.class,
                () -> Tasks.await(awaited, 5, TimeUnit.SECONDS));
        assertTrue(released.getCause() instanceof CancellationException);
        assertThrows(CancellationException.class, () -> Tasks.await(second.getTask()));

        // A result set after cancellation is ignored: the task stays canceled and getResult still
        // throws.
        first.setResult("late");
        assertThrows(CancellationException.class, () -> first.getTask().getResult());
        // A source created with a completable that is already done is canceled from the start.
        assertTrue(new TaskCompletionSource<String>(pending.getCompletable()).getTask().isCanceled());
        assertTrue(Tasks.newTaskCompletionSource().isCanceled());
        // A completable whose callbacks never ran lets its task complete normally.
        TaskCompletionSource<String> done = new TaskCompletionSource<>(new PendingCallbacks().getCompletable());
        done.setResult("v");
        assertEquals("v", done.getTask().getResult());
    }

    @Test
    public void concurrentRunsRunEachCallbackOnce() throws Exception {
        PendingCallbacks pending = new PendingCallbacks();
        AtomicInteger runs = new AtomicInteger();
        pending.getCompletable().whenDone(runs::incrementAndGet);
        Thread a = new Thread(pending::runCallbacks);
        Thread b = new Thread(pending::runCallbacks);
        // Holding the callbacks' lock forces both threads to block on it. Waiting until both are
        // BLOCKED means they race for the lock only once it is released.
        synchronized (pending.callbacks.lock) {
            a.start();
            b.start();
            while (a.getState() != Thread.State.BLOCKED || b.getState() != Thread.State.BLOCKED) {
                Thread.sleep(5);
            }
        }
        a.join();
        b.join();
        assertEquals(1, runs.get());
        // A later run finds the callback already used and does not run it again.
        pending.runCallbacks();
        assertEquals(1, runs.get());
    }

    @Test
    public void taskExecutorsRunWork() throws Exception {
        Thread caller = Thread.currentThread();
        // The direct executor runs work on the calling thread. The default callAsync executor and
        // the lightweight executor each use a thread different from the caller and from each
        // other.
        assertEquals(caller, Tasks.await(Tasks.callAsync(TaskExecutors.getDirectExecutor(), Thread::currentThread)));
        Thread blocking = Tasks.await(Tasks.callAsync(Thread::currentThread), 5, TimeUnit.SECONDS);
        Thread light = Tasks.await(Tasks.callAsync(TaskExecutors.getLightweightExecutor(), Thread::currentThread),
                5, TimeUnit.SECONDS);
        assertTrue(blocking != caller && light != caller && blocking != light);
    }
}
