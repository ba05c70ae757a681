/*
 * Lets Dart code turn screenshots of the host window on or off. On engine attach, the plugin
 * registers itself as handler of the "flutter_screenshot_plugin" method channel. The
 * activity-binding callbacks keep the current activity, and a "setCanShot" call clears or sets
 * FLAG_SECURE on that activity's window. The activity must be attached before the first call,
 * because the handler dereferences it directly.
 */
package app.screenshot;

import android.app.Activity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/// 截屏权限插件
public class ScreenshotPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    public MethodChannel channel;
    public Activity activity;


    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding activityPluginBinding) {
        this.activity = activityPluginBinding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding activityPluginBinding) {
        // After a configuration change, the binding supplies the recreated activity. The window
        // flag must then be applied to that new activity's window, not the old one's.
        this.activity = activityPluginBinding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {

    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flutter_screenshot_plugin");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Method names other than "setCanShot" fall through the switch without sending any reply.
        switch (call.method) {
            case "setCanShot":
                Map<String, Object> map = call.arguments();
                // The arguments must be a map holding a boolean under "canShot". If the key is
                // missing, unboxing null throws NullPointerException before any reply is sent.
                boolean canShot = (boolean) map.get("canShot");
                // 可以截屏
                if (canShot) {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                } else {// 不能截屏
                    // Passing FLAG_SECURE as both value and mask changes only that bit and leaves
                    // the window's other flags as they were.
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                }
                result.success(null);
                break;
        }
    }
}
