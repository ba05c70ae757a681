package io.flutter.plugins;

import androidx.annotation.NonNull;

import app.keyboardvisibility.KeyboardVisibilityPlugin;
import app.launchreview.LaunchReviewPlugin;
import app.liveness.LivenessPlugin;
import app.screenshot.ScreenshotPlugin;
import flutter.lifecycle.FlutterPluginAndroidLifecyclePlugin;
import io.flutter.embedding.engine.FlutterEngine;
import location.plugin.LocationPlugin;

/**
 * The app's start for Flutter: adds every Flutter plugin of the app to the engine, which attaches
 * each one and, once the activity is attached, the activity-aware ones to the activity.
 */
public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new LaunchReviewPlugin());
        flutterEngine.getPlugins().add(new KeyboardVisibilityPlugin());
        flutterEngine.getPlugins().add(new ScreenshotPlugin());
        flutterEngine.getPlugins().add(new LocationPlugin());
        flutterEngine.getPlugins().add(new FlutterPluginAndroidLifecyclePlugin());
        flutterEngine.getPlugins().add(new LivenessPlugin());
    }
}
