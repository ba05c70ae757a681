/*
 * Robolectric tests that send basic messages through a FlutterHost to the url launcher API and
 * compare the decoded replies. A message name is API followed by the method name. The arguments
 * are JSON text that FlutterHost.json turns into the message value. A reply is a one-element list
 * holding the result, or a three-element list describing an error.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.provider.Browser;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.ralbedor.WebViewActivity;

/** The url launcher as the app's registrant adds it, sent basic messages by the host example. */
@RunWith(RobolectricTestRunner.class)
public class UrlLauncherTest {
    /**
     * The channel prefix; send appends the method name to it.
     */
    private static final String API = "dev.flutter.pigeon.url_launcher_android.RalbeDorApi.";
    private final FlutterHost host = new FlutterHost();

    private Object send(String call, String json) throws Exception {
        return host.send(API + call, FlutterHost.json(json));
    }

    @Test
    public void canLaunchUrlAsksWhetherAnAppTakesTheUrl() throws Exception {
        host.start();
        // In the test environment an app takes https URLs, while nothing takes tel URLs.
        assertEquals(Collections.singletonList(true), send("canLaunchUrl", "[\"https://example.com\"]"));
        assertEquals(Collections.singletonList(false), send("canLaunchUrl", "[\"tel:123\"]"));
    }

    @Test
    public void launchUrlStartsTheAppWithTheHeadersOrAnswersFalse() throws Exception {
        host.start();
        assertEquals(Collections.singletonList(true), send("launchUrl", "[\"https://example.com/a\", {\"X-Token\":\"t1\"}]"));
        Intent view = host.started.get(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/a", view.getDataString());
        // The headers travel as a Bundle under Browser.EXTRA_HEADERS, one string entry per header.
        assertEquals("t1", view.getBundleExtra(Browser.EXTRA_HEADERS).getString("X-Token"));
        // A URL that no app takes answers false rather than an error.
        assertEquals(Collections.singletonList(false), send("launchUrl", "[\"tel:123\", {}]"));
    }

    @Test
    public void openUrlInAppShowsTheWebViewUntilCloseWebView() throws Exception {
        host.start();
        // The arguments are, in order: the URL, a boolean, the web view options with their
        // headers, and the browser options.
        assertEquals(Collections.singletonList(true), send("openUrlInApp", "[\"https://example.com/in\", false,"
                + " {\"enableJavaScript\":true,\"enableDomStorage\":false,\"headers\":{\"X-Token\":\"t2\"}}, {\"showTitle\":true}]"));
        assertEquals(1, host.opened.size());
        WebViewActivity page = (WebViewActivity) host.opened.get(0).get();
        // The WebView is expected to be the first child of the activity's content view.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/in", shadowOf(web).getLastLoadedUrl());
        assertEquals(Collections.singletonMap("X-Token", "t2"), shadowOf(web).getLastAdditionalHttpHeaders());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(false, web.getSettings().getDomStorageEnabled());

        // closeWebView replies null, destroys the open page and removes it from host.opened.
        assertEquals(Collections.singletonList(null), send("closeWebView", "null"));
        assertTrue(page.isDestroyed());
        assertTrue(host.opened.isEmpty());
    }

    @Test
    public void supportsCustomTabsAnswersWhetherAnAppOffersTheService() throws Exception {
        host.start();
        assertEquals(Collections.singletonList(true), send("supportsCustomTabs", "null"));
        // Removing this service is enough to flip the answer, so the earlier true came from this
        // one service.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .removeService(new ComponentName("com.android.browser", "com.android.browser.CustomTabsService"));
        assertEquals(Collections.singletonList(false), send("supportsCustomTabs", "null"));
    }

    @Test
    public void anErrorInsideTheApiAnswersTheWrappedError() throws Exception {
        host.start();
        // An error reply lists the exception's simple class name, its message and null details.
        assertEquals(Arrays.asList("NullPointerException", "uriString", null), send("canLaunchUrl", "[null]"));
    }
}
