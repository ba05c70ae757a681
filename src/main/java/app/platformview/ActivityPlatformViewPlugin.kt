/*
 * Holds the engine binding between engine attach and detach. On activity attach it registers a
 * factory under VIEW_TYPE built from the binding's messenger and the new activity. The
 * configuration-change and detach callbacks leave the registration as it is.
 */
package app.platformview

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

/**
 * Registers ActivityPlatformViewFactory under VIEW_TYPE once an activity is attached; its views share
 * that activity and the engine's messenger.
 */
class ActivityPlatformViewPlugin : FlutterPlugin, ActivityAware {
    private var engine: FlutterPlugin.FlutterPluginBinding? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        engine = binding
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        engine = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // Returns early when the activity attaches while no engine binding is held, so nothing is
        // registered then.
        val engine = engine ?: return
        engine.platformViewRegistry.registerViewFactory(VIEW_TYPE,
                ActivityPlatformViewFactory(engine.binaryMessenger, binding.activity))
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    }

    override fun onDetachedFromActivityForConfigChanges() {
    }

    override fun onDetachedFromActivity() {
    }

    companion object {
        const val VIEW_TYPE = "activity_platform_view"
    }
}
