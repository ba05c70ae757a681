/*
 * Checks the three combinators over several tasks: whenAll ends as a Void task, whenAllComplete
 * with the input tasks themselves and whenAllSuccess with their results, both in the order given.
 * None ends before the last input ends. A failure fails whenAll and whenAllSuccess but not
 * whenAllComplete, and an empty input succeeds at once.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** whenAll, whenAllComplete, whenAllSuccess. */
public class WhenAllTest {

    @Test
    public void successesEndOnlyWhenTheLastTaskEndsAndKeepTheGivenOrder() throws Exception {
        TaskCompletionSource<String> a = new TaskCompletionSource<>();
        TaskCompletionSource<String> b = new TaskCompletionSource<>();
        Task<Void> all = Tasks.whenAll(a.getTask(), b.getTask());
        Task<List<Task<?>>> complete = Tasks.whenAllComplete(a.getTask(), b.getTask());
        Task<List<String>> success = Tasks.whenAllSuccess(a.getTask(), b.getTask());
        // b finishes first, yet none of the three combined tasks may end until a does too.
        b.setResult("b");
        assertFalse(all.isComplete() || complete.isComplete() || success.isComplete());
        a.setResult("a");
        assertTrue(all.isSuccessful());
        // await is called directly here, unlike in TasksTest: without the Robolectric runner, the
        // test thread is not refused as the main thread.
        assertEquals(Arrays.asList(a.getTask(), b.getTask()), Tasks.await(complete));
        // Results follow the argument order a, b, not the order of finishing, where b came first.
        assertEquals(Arrays.asList("a", "b"), Tasks.await(success));
    }

    @Test
    public void aFailureFailsWhenAllAndWhenAllSuccessButNotWhenAllComplete() throws Exception {
        IOException io = new IOException("io");
        List<Task<String>> tasks = Arrays.asList(Tasks.forResult("a"), Tasks.<String>forException(io));
        assertSame(io, Tasks.whenAll(tasks).getException());
        assertSame(io, Tasks.whenAllSuccess(tasks).getException());
        // whenAllComplete succeeds with the same list, the failed task included.
        assertEquals(tasks, Tasks.await(Tasks.whenAllComplete(tasks)));

        Task<String> canceled = Tasks.newTaskCompletionSource();
        // With the task from newTaskCompletionSource among the inputs, whenAll ends canceled.
        assertTrue(Tasks.whenAll(Tasks.forResult("a"), canceled).isCanceled());
    }

    @Test
    public void anEmptyListSucceedsAtOnce() throws Exception {
        // The Void result of an empty whenAll is null.
        assertNull(Tasks.await(Tasks.whenAll(Collections.<Task<?>>emptyList())));
        assertTrue(Tasks.await(Tasks.whenAllComplete()).isEmpty());
        assertTrue(Tasks.await(Tasks.<String>whenAllSuccess()).isEmpty());
    }
}
