/*
 * Runs the two HTTP POST paths, HttpPostTask on an executor and HttpPoster.postJson, against the
 * same test gateway and checks that they agree on every outcome. Both paths share one callback
 * that records whatever arrives, and post waits for the first result before returning it.
 */
package app.http;

import static com.brivivan.qzf.paytypesdk.PayTestSupport.GATEWAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Looper;

import com.brivivan.qzf.paytypesdk.PayTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import app.net.HttpPoster;

/**
 * A 200 body goes to onSuccess, other statuses and I/O errors to onError, on the main thread;
 * with no callback the answer is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpPostTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> results = new ArrayList<>();
    private final Callback callback = new Callback() {
        @Override
        public void onError(Exception e) {
            // Asserting the looper inside the callback fails the test if an answer is ever
            // delivered off the main thread.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            results.add(e);
        }

        @Override
        public void onSuccess(String json) {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            results.add(json);
        }
    };

    private Object post(BiConsumer<String, Callback> poster, String url) throws Exception {
        // Results from the previous request are cleared so that index 0 is always the answer to
        // this request.
        results.clear();
        poster.accept(url, callback);
        PayTestSupport.waitFor(() -> !results.isEmpty());
        return results.get(0);
    }

    private void checkOutcomes(BiConsumer<String, Callback> poster) throws Exception {
        // reset undoes any status forced by an earlier call, so the first request gets the JSON
        // body.
        PayTestSupport.reset();
        String url = GATEWAY.baseUrl() + "/record/info";
        assertEquals("{\"code\":\"P10001\",\"msg\":\"trade unpaid\"}", post(poster, url));
        GATEWAY.answerStatus(404);
        Object error = post(poster, url);
        // A non-200 status arrives as a NetworkErrorException whose message carries the status
        // code.
        assertTrue(error instanceof NetworkErrorException);
        assertEquals("response err code:404", ((Exception) error).getMessage());
        // nothing listens on port 1
        assertTrue(post(poster, "http://127.0.0.1:1/") instanceof IOException);
    }

    @Test
    public void httpPostTaskReportsBodyStatusAndIoError() throws Exception {
        checkOutcomes((url, cb) -> ExecutorHolder.executor.execute(new HttpPostTask(url, "{}", context, cb)));
    }

    @Test
    public void httpPostTaskWithoutCallbackDropsTheAnswer() throws Exception {
        PayTestSupport.reset();
        String url = GATEWAY.baseUrl() + "/record/info";
        // Without a callback the task still runs, here synchronously on the test thread; idling
        // the main looper afterwards lets anything it posted run, and the test passes if nothing
        // throws.
        new HttpPostTask(url, "{}", context, null).run();
        GATEWAY.answerStatus(404);
        new HttpPostTask(url, "{}", context, null).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void httpPosterReportsBodyStatusAndIoError() throws Exception {
        checkOutcomes((url, cb) -> HttpPoster.postJson(context, url, "{}", cb));
    }
}
