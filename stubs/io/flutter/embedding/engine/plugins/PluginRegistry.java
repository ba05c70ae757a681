// Stand-in: Flutter engine's plugin registry (FlutterEngine.getPlugins()).
package io.flutter.embedding.engine.plugins;

/**
 * Lacks Flutter's remove, removeAll and set-taking add.
 */
public interface PluginRegistry {
    /** Attaches the plugin to the engine (and to the activity, if one is attached); a second plugin of the same class is ignored. */
    void add(FlutterPlugin plugin);

    boolean has(Class<? extends FlutterPlugin> pluginClass);

    FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass);
}
