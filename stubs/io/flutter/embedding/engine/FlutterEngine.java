// Stand-in: Flutter engine's FlutterEngine: one messenger, the plugin registry, the activity
// control surface and the platform views.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityControlSurface;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewsController platformViewsController;
    private final FlutterEngineConnectionRegistry registry;

    /** context: the host activity, in which platform views are created. */
    public FlutterEngine(Context context) {
        platformViewsController = new PlatformViewsController(context);
        new MethodChannel(dartExecutor, "flutter/platform_views").setMethodCallHandler(platformViewsController);
        registry = new FlutterEngineConnectionRegistry(context.getApplicationContext(), this);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return registry;
    }

    public ActivityControlSurface getActivityControlSurface() {
        return registry;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }
}
