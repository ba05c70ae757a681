/*
 * Checks CallbackDispatcher, which hands posted work to the main looper, and EventReporter, which
 * keeps one reporter per context and name. The reporter's accumulated state shows up in a single
 * formatted log line.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The callback dispatcher and EventReporter instances. */
@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {

    @Test
    public void postedCallbackRunsOnTheMainThread() throws Exception {
        AtomicReference<Thread> ran = new AtomicReference<>();
        Thread poster = new Thread(() -> CallbackDispatcher.getInstance().post(() -> ran.set(Thread.currentThread())));
        poster.start();
        poster.join();
        // The poster thread has already finished, yet the callback has not run: post only queues
        // it, and Robolectric's paused main looper holds it until idle.
        assertNull(ran.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran.get());
    }

    @Test
    public void eventReporterKeepsWhatItIsGivenPerContextAndName() {
        Context context = RuntimeEnvironment.getApplication();
        EventReporter reporter = EventReporter.fromContextAndName(context, "shop");
        assertSame(reporter, EventReporter.fromContextAndName(context, "shop"));
        assertNotSame(reporter, EventReporter.fromContextAndName(context, "other"));
        // getInstanceByName keeps its own instances, apart from those fetched by context and name.
        assertNotSame(reporter, EventReporter.getInstanceByName("shop"));

        reporter.setUserId("u1");
        reporter.setSessionId("s1");
        reporter.setUserProfile("vip");
        reporter.setCustomValue("c");
        reporter.setProperty("a", "1");
        reporter.setProperty("b", "2");
        reporter.clearProperty("a");
        // This token provider returns null, but merely setting one makes the log say token
        // provider=true; no credential provider was ever set, hence false.
        reporter.setTokenProvider(force -> null);
        reporter.log("purchase");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EventReporter");
        // Property a was cleared, so only b=2 remains; the last entry under the EventReporter tag
        // is the line that log just wrote.
        assertEquals("shop event purchase: user=u1, profile=vip, session=s1, custom=c, properties={b=2},"
                + " credential provider=false, token provider=true", logs.get(logs.size() - 1).msg);
    }
}
