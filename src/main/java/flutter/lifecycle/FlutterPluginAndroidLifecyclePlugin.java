/*
 * A Flutter plugin whose registration and engine attach and detach callbacks are all empty, so
 * registering it adds no channels or state.
 */
package flutter.lifecycle;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.PluginRegistry;

public class FlutterPluginAndroidLifecyclePlugin implements FlutterPlugin {

  public static void registerWith(@NonNull PluginRegistry.Registrar registrar) {

  }

  @Override
  public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {

  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {

  }
}
