// Stand-in: Flutter engine's PluginRegistry under a truncated name.
package registry;

public interface PluginRegistry extends io.flutter.plugin.common.PluginRegistry {
    interface Registrar extends io.flutter.plugin.common.PluginRegistry.Registrar {
    }
}
