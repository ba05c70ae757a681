/*
 * Robolectric tests of Task listener delivery. listen registers success, failure and complete
 * listeners in three forms each (plain, on the recording executor, and bound to an activity), plus
 * a plain canceled listener. Each listener records a line in events. The executor field records
 * "executor" before running its command, so the entries show which deliveries went through it. The
 * tests cover listeners added before and after completion, activity-bound listeners dropped on
 * destroy, and continuation chains.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Listeners before and after completion, Activity-bound listeners, continuation chains. */
@RunWith(RobolectricTestRunner.class)
public class ListenersTest {
    private final List<String> events = new ArrayList<>();
    private final Executor executor = command -> {
        events.add("executor");
        command.run();
    };

    private void listen(Task<String> task, Activity activity, String when) {
        task.addOnSuccessListener(result -> events.add(when + " success " + result))
                .addOnSuccessListener(executor, result -> events.add(when + " success/executor"))
                .addOnSuccessListener(activity, result -> events.add(when + " success/activity"))
                .addOnFailureListener(e -> events.add(when + " failure " + e.getMessage()))
                .addOnFailureListener(executor, e -> events.add(when + " failure/executor"))
                .addOnFailureListener(activity, e -> events.add(when + " failure/activity"))
                .addOnCompleteListener(t -> events.add(when + " complete"))
                .addOnCompleteListener(executor, t -> events.add(when + " complete/executor"))
                .addOnCompleteListener(activity, t -> events.add(when + " complete/activity"))
                .addOnCanceledListener(() -> events.add(when + " canceled"));
    }

    @Test
    public void listenersAddedBeforeRunOnCompletionAndListenersAddedAfterRunAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        listen(source.getTask(), activity, "before");
        // Nothing is delivered before the task completes.
        assertTrue(events.isEmpty());
        source.setResult("v");
        // Listeners added after completion run immediately, inside each add call, in the same
        // order as before completion.
        listen(source.getTask(), activity, "after");
        List<String> expected = new ArrayList<>();
        for (String when : new String[] {"before", "after"}) {
            // Every executor listener is dispatched through the executor whatever the outcome. The
            // lone "executor" just before "complete" is the failure/executor listener being run
            // and doing nothing on success. Plain and activity listeners log no "executor" line.
            expected.addAll(Arrays.asList(when + " success v", "executor", when + " success/executor",
                    when + " success/activity", "executor", when + " complete", "executor",
                    when + " complete/executor", when + " complete/activity"));
        }
        assertEquals(expected, events);

        events.clear();
        TaskCompletionSource<String> failing = new TaskCompletionSource<>();
        listen(failing.getTask(), activity, "before");
        failing.setException(new IOException("io"));
        // The leading "executor" here is the success/executor listener, dispatched and skipped
        // because the task failed.
        assertEquals(Arrays.asList("executor", "before failure io", "executor", "before failure/executor",
                "before failure/activity", "before complete", "executor", "before complete/executor",
                "before complete/activity"), events);
    }

    @Test
    public void activityListenersGoAwayWhenTheActivityIsDestroyed() {
        ActivityController<Activity> gone = Robolectric.buildActivity(Activity.class).setup();
        Activity live = Robolectric.buildActivity(Activity.class).setup().get();
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.getTask().addOnSuccessListener(gone.get(), result -> events.add("gone"))
                .addOnCanceledListener(gone.get(), () -> events.add("gone canceled"))
                .addOnSuccessListener(live, result -> events.add("live " + result));
        // Destroying the activity drops both listeners bound to it, so only the listener bound to
        // the live activity fires.
        gone.pause().stop().destroy();
        source.setResult("v");
        assertEquals(Arrays.asList("live v"), events);
    }

    @Test
    public void chainsPassValuesAndFailures() {
        // Trace: 2, then continueWith gives 20, onSuccessTask gives 21, and continueWithTask gives
        // "r21".
        Task<String> chain = Tasks.forResult(2)
                .continueWith(task -> task.getResult() * 10)
                .onSuccessTask(value -> Tasks.forResult(value + 1))
                .continueWithTask(executor, task -> Tasks.forResult("r" + task.getResult()));
        assertEquals("r21", chain.getResult());

        IllegalArgumentException bad = new IllegalArgumentException("bad");
        List<String> called = new ArrayList<>();
        // onSuccessTask is skipped on failure. getResult inside continueWith rethrows, and the new
        // task fails with the very same exception object.
        Task<Integer> failed = Tasks.<Integer>forException(bad)
                .onSuccessTask(value -> {
                    called.add("onSuccessTask");
                    return Tasks.forResult(value);
                })
                .continueWith(executor, task -> task.getResult() + 1);
        assertTrue(called.isEmpty());
        assertSame(bad, failed.getException());
        assertEquals("bad", failed.continueWith(task -> task.getException().getMessage()).getResult());

        IOException io = new IOException("io");
        // A checked exception thrown by the continuation becomes the task's exception.
        assertSame(io, Tasks.forResult(1).continueWithTask(task -> { throw io; }).getException());

        TaskCompletionSource<String> pending = new TaskCompletionSource<>();
        // The continuation waits until pending completes, then runs through the executor.
        Task<Integer> length = pending.getTask().continueWith(executor, task -> task.getResult().length());
        assertFalse(length.isComplete());
        pending.setResult("four");
        assertEquals(Integer.valueOf(4), length.getResult());
        // Three "executor" lines: one each from the continueWithTask in the first chain, the
        // continueWith in the failed chain and the length continuation.
        assertEquals(Arrays.asList("executor", "executor", "executor"), events);
    }
}
