/*
 * Wires a Flutter engine to the VAP view and to frame export. Attaching registers the view factory
 * and opens the method channel. Every channel call is then handed to a new FrameExportTask, which
 * answers through that call's own Result. The application context captured on attach is the only
 * state the calls share, so onMethodCall depends on onAttachedToEngine having run first.
 */
package vap;

import android.content.Context;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.Unit;
import vap.export.FrameExportTask;

/**
 * VAP插件: registers the VAP view under VIEW_TYPE and exports video frames on the channel
 * "vap_player_plugin" (exportToBytes, exportToFile: positional arguments as FrameExportTask reads them).
 */
public class VapPlayerPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public static final String VIEW_TYPE = "vap_view";
    private MethodChannel channel;
    private Context context;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        // The callback given to the factory does nothing; it returns Unit.INSTANCE because a
        // Kotlin function type called from Java must still yield Unit.
        binding.getPlatformViewRegistry().registerViewFactory(VIEW_TYPE,
                new VapPlatformViewFactory(binding.getBinaryMessenger(), (viewId, view) -> Unit.INSTANCE));
        channel = new MethodChannel(binding.getBinaryMessenger(), "vap_player_plugin");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        switch (call.method) {
            case "exportToBytes":
                new FrameExportTask(call, result).runExportToBytes(context);
                break;
            case "exportToFile":
                new FrameExportTask(call, result).runExportToFile(context);
                break;
            default:
                // Any other method name gets notImplemented, which the Dart side sees as a missing
                // plugin method.
                result.notImplemented();
        }
    }
}
