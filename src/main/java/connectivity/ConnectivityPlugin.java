/*
 * Connects the connectivity method and event channels to one ConnectivityChecker built from the
 * system ConnectivityManager, through either the Registrar path or the embedding's attach
 * callback. startListening creates both channels and their handlers, and stopListening clears the
 * handlers and drops the channels. stopListening must follow startListening, because it
 * dereferences both channel fields.
 */
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;

import io.flutter.plugins.connectivity.ConnectivityBroadcastReceiver;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry.Registrar;

/**
 * Flutter plugin wrapping the Android ConnectivityManager.
 *
 * <p>Apps can query current connectivity status and register to receive connectivity status
 * changes.
 */
public class ConnectivityPlugin implements FlutterPlugin {
  public ConnectivityPlugin() {}

  public EventChannel eventChannel;
  public MethodChannel methodChannel;

  // Registers the plugin through a PluginRegistry.Registrar.
  public static void registerWith(Registrar registrar) {
    // Each registration builds a fresh instance that is not kept, so nothing on this path ever
    // calls stopListening for it.
    final ConnectivityPlugin instance = new ConnectivityPlugin();
    instance.startListening(registrar.messenger(), registrar.context());
  }

  public final void startListening(BinaryMessenger messenger, Context context) {
    methodChannel = new MethodChannel(messenger, "plugins.flutter.io/connectivity");
    eventChannel = new EventChannel(messenger, "plugins.flutter.io/connectivity_status");

    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // One checker backs both the one-shot "check" call and the status stream, so both read the
    // same ConnectivityManager.
    ConnectivityChecker checker = new ConnectivityChecker(connectivityManager);
    ConnectivityMethodHandler methodHandler = new ConnectivityMethodHandler(checker);
    ConnectivityBroadcastReceiver broadcastReceiver =
        new ConnectivityBroadcastReceiver(context, checker);
    methodChannel.setMethodCallHandler(methodHandler);
    eventChannel.setStreamHandler(broadcastReceiver);
  }

  public final void stopListening() {
    // Handlers are unset before the fields are nulled; the reverse order would throw a
    // NullPointerException.
    methodChannel.setMethodCallHandler(null);
    eventChannel.setStreamHandler(null);
    methodChannel = null;
    eventChannel = null;
  }

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    startListening(binding.getBinaryMessenger(), binding.getApplicationContext());
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    stopListening();
  }
}
