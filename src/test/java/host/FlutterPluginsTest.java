/*
 * Robolectric tests that start a FlutterHost, send channel calls by channel and method name, and
 * check the replies and the effects the host records: started intents, window flags, stream events
 * and the latest toast. Each test gets a fresh host from the field initializer, so installed
 * stores, network fixes and recorded intents never carry over between tests. Setup such as
 * installStores or setNetworkFix usually runs before start. The second launch-review test shows
 * that installStores also takes effect after start, between two calls.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.WindowManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.keyboardvisibility.KeyboardVisibilityPlugin;
import app.launchreview.LaunchReviewPlugin;
import app.screenshot.ScreenshotPlugin;
import flutter.lifecycle.FlutterPluginAndroidLifecyclePlugin;
import io.flutter.plugin.common.FlutterException;
import location.plugin.LocationPlugin;

/**
 * The launch review, keyboard visibility, screenshot, location and lifecycle plugins as the app's registrant adds
 * them to the engine, driven by the host example.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterPluginsTest {
    private final FlutterHost host = new FlutterHost();

    @Test
    public void registrantAddsEveryPlugin() {
        host.start();
        assertTrue(host.engine.getPlugins().has(LaunchReviewPlugin.class));
        assertTrue(host.engine.getPlugins().has(KeyboardVisibilityPlugin.class));
        assertTrue(host.engine.getPlugins().has(ScreenshotPlugin.class));
        assertTrue(host.engine.getPlugins().has(LocationPlugin.class));
        assertTrue(host.engine.getPlugins().has(FlutterPluginAndroidLifecyclePlugin.class));
    }

    @Test
    public void launchReviewOpensThePlayStoreApp() {
        host.installStores("com.android.vending", "com.other.market");
        host.start();
        // A successful reply comes back as a one-element list holding the result. launch answers
        // null, so the reply is a list containing null, not null itself.
        assertEquals(Collections.singletonList(null),
                host.call("launch_review", "launch", Collections.singletonMap("android_id", "com.x")));
        Intent store = host.started.get(0);
        assertEquals("market://details?id=com.x", store.getDataString());
        // The first store package given to installStores is the one the intent is pinned to, even
        // though a second market app is also installed.
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        // The new-task flag is tested as a bit with a mask, because other flags may be set on the
        // same intent.
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A method the plugin does not handle gets no reply list at all, so call returns plain
        // null.
        assertNull(host.call("launch_review", "rate", null));
    }

    @Test
    public void launchReviewWithoutThePlayStoreUsesAnyMarketAppElseTheWebPage() {
        host.start();
        // With no store installed and no android_id argument, the web page URL uses the app's own
        // package id.
        host.call("launch_review", "launch", null);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", host.started.get(0).getDataString());

        host.installStores("com.other.market");
        host.call("launch_review", "launch", Collections.singletonMap("android_id", "com.x"));
        Intent market = host.started.get(1);
        assertEquals("market://details?id=com.x", market.getDataString());
        // Without the preferred store, the market URL carries no component, so any app that
        // handles it may open it.
        assertNull(market.getComponent());
    }

    @Test
    public void launchReviewAfterARotationUsesTheNewActivity() {
        host.installStores("com.android.vending");
        host.start();
        // Rotating replaces host.activity, and the launch after it must not use the activity that
        // was destroyed.
        host.rotate();
        host.call("launch_review", "launch", Collections.singletonMap("android_id", "com.x"));
        assertEquals("market://details?id=com.x", host.started.get(0).getDataString());
        // the toast shows on the recreated activity, not on the destroyed one
        assertSame(host.activity, ReflectionHelpers.getField(ShadowToast.getLatestToast(), "mContext"));
    }

    @Test
    public void keyboardVisibilitySendsEachChangeOnce() {
        host.start();
        host.call("flutter_keyboard_visibility", "listen", null);
        host.keyboard(true);
        host.keyboard(true);
        host.keyboard(false);
        // The two consecutive true reports produce one event. Visible is sent as 1 and hidden as
        // 0.
        assertEquals(Arrays.asList(1, 0), host.events);
    }

    @Test
    public void setCanShotSetsAndClearsFlagSecure() {
        host.start();
        assertEquals(Collections.singletonList(null),
                host.call("flutter_screenshot_plugin", "setCanShot", Collections.singletonMap("canShot", false)));
        // canShot false must set FLAG_SECURE on the current activity's window, and canShot true
        // must clear it again.
        assertTrue((host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        host.call("flutter_screenshot_plugin", "setCanShot", Collections.singletonMap("canShot", true));
        assertFalse((host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void getLocationAnswersTheNetworkFixAsJson() throws Exception {
        // The fix is set before start so it is present from the moment the plugin is registered.
        host.setNetworkFix(48.1, 11.5);
        host.start();
        // The result is JSON text inside the one-element reply list, so it is cast to String and
        // parsed.
        JSONObject fix = new JSONObject((String) ((List<?>) host.call("location_plugins", "getLocation", null)).get(0));
        assertEquals(48.1, fix.getDouble("latitude"), 1e-9);
        assertEquals(11.5, fix.getDouble("longitude"), 1e-9);
    }

    @Test
    public void getLocationWithoutAFixAnswersAnError() {
        host.start();
        Object reply = host.call("location_plugins", "getLocation", null);
        // The reply is passed as the assertion message, so a failure shows what came back instead
        // of an error.
        assertTrue(String.valueOf(reply), reply instanceof FlutterException);
        assertEquals("error", ((FlutterException) reply).code);
    }
}
