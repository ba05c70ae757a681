/*
 * Starts a FlutterHost and sends a create call for the plugin's view type on the
 * flutter/platform_views channel. It then checks that the engine's platform-views controller holds
 * a view that was built on the host's activity.
 */
package app.platformview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import host.FlutterHost;

/** The activity's platform-view factory, as the registrant adds its plugin to the engine. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPlatformViewPluginTest {
    @Test
    public void createGivesAViewOfTheActivity() {
        FlutterHost host = new FlutterHost();
        host.start();
        Map<String, Object> args = new HashMap<>();
        args.put("id", 5);
        args.put("viewType", ActivityPlatformViewPlugin.VIEW_TYPE);
        args.put("params", new HashMap<>());
        // The reply to create is a list holding the new view's id, and the same id 5 then finds
        // the view in the controller.
        assertEquals(Collections.singletonList(5), host.call("flutter/platform_views", "create", args));
        View view = host.engine.getPlatformViewsController().getPlatformViewById(5);
        // assertSame requires the view's context to be the very activity the host runs, not merely
        // an equal context.
        assertSame(host.activity, view.getContext());
    }
}
