/*
 * Gives one Flutter engine its native plugins by instantiating each plugin class and handing it to
 * that engine's plugin registry, in a fixed order.
 */
package io.flutter.plugins;

import androidx.annotation.NonNull;

import app.keyboardvisibility.KeyboardVisibilityPlugin;
import app.launchreview.LaunchReviewPlugin;
import app.platformview.ActivityPlatformViewPlugin;
import app.ralbedor.RalbeDorPlugin;
import app.liveness.LivenessPlugin;
import app.screenshot.ScreenshotPlugin;
import connectivity.ConnectivityPlugin;
import flutter.lifecycle.FlutterPluginAndroidLifecyclePlugin;
import io.flutter.embedding.engine.FlutterEngine;
import location.plugin.LocationPlugin;
import sensors.SensorsPlugin;
import vap.VapPlayerPlugin;

/**
 * The app's start for Flutter: adds every Flutter plugin of the app to the engine, which attaches
 * each one and, once the activity is attached, the activity-aware ones to the activity.
 */
public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    /**
     * Each call creates new plugin objects, so a second engine gets its own instances rather than
     * sharing the first engine's. The registry is told about the plugins in the order of these add
     * calls.
     */
    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new LaunchReviewPlugin());
        flutterEngine.getPlugins().add(new KeyboardVisibilityPlugin());
        flutterEngine.getPlugins().add(new ScreenshotPlugin());
        flutterEngine.getPlugins().add(new LocationPlugin());
        flutterEngine.getPlugins().add(new FlutterPluginAndroidLifecyclePlugin());
        flutterEngine.getPlugins().add(new RalbeDorPlugin());
        flutterEngine.getPlugins().add(new ConnectivityPlugin());
        flutterEngine.getPlugins().add(new SensorsPlugin());
        flutterEngine.getPlugins().add(new VapPlayerPlugin());
        flutterEngine.getPlugins().add(new ActivityPlatformViewPlugin());
        flutterEngine.getPlugins().add(new LivenessPlugin());
    }
}
