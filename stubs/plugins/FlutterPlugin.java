// Stand-in: Flutter engine's FlutterPlugin under a truncated name; the engine adds it as an io.flutter plugin.
package plugins;

public interface FlutterPlugin extends io.flutter.embedding.engine.plugins.FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    @Override
    default void onAttachedToEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding binding) {
        onAttachedToEngine(new FlutterPluginBinding(binding));
    }

    @Override
    default void onDetachedFromEngine(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding binding) {
        onDetachedFromEngine(new FlutterPluginBinding(binding));
    }

    class FlutterPluginBinding extends io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding {
        public FlutterPluginBinding(io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding binding) {
            super(binding);
        }
    }
}
