/*
 * Opens an app's store listing when Dart code calls "launch" on the "launch_review" method
 * channel. Both registration paths, the older registrar and engine attach, bind the channel to
 * this handler. The activity field is the state each launch depends on. It is set at registration
 * or on activity attach and reattach. A launch builds a market URI for the given id or the host
 * package, and targets the store app's activity directly when it resolves. Otherwise it falls back
 * to a generic view intent, then to a web URL, and reports success with no value.
 */
package app.launchreview;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class LaunchReviewPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin, ActivityAware {
  /**
   * Written by registerChannel and by the attach and reattach callbacks; the detach callbacks
   * leave it unchanged.
   */
  public Activity activity;

  /**
   * Plugin registration.
   */
  public static void registerWith(PluginRegistry.Registrar registrar) {
    // The registrar supplies the activity at registration, so launches work without the
    // activity-aware callbacks.
    LaunchReviewPlugin.registerChannel(new LaunchReviewPlugin(), registrar.messenger(), registrar.activity());
  }

  /**
   * Creates the channel, stores the activity and installs the plugin as handler; returns the same
   * instance it was given.
   */
  public static LaunchReviewPlugin registerChannel(LaunchReviewPlugin launchReviewPlugin, BinaryMessenger messenger, Activity activity) {
    final MethodChannel channel = new MethodChannel(messenger, "launch_review");
    launchReviewPlugin.activity = activity;
    channel.setMethodCallHandler(launchReviewPlugin);
    return launchReviewPlugin;
  }

  @Override
  public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
    this.activity = binding.getActivity();
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
  }

  @Override
  public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
    this.activity = binding.getActivity();
  }

  @Override
  public void onDetachedFromActivity() {
  }

  @Override
  public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
    // No activity exists yet at engine attach; onAttachedToActivity fills it in later.
    LaunchReviewPlugin.registerChannel(this, binding.getBinaryMessenger(), null);
  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
  }

  @Override
  public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
    // activity must be set before launch; onAttachedToEngine passes null, so this relies on
    // onAttachedToActivity having run.
    if (methodCall.method.equals("launch")) {
      // Optional argument; when absent, the host app's own package name is used.
      String androidId = methodCall.argument("android_id");
      if (androidId == null) {
        androidId = activity.getPackageName();
      }
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + androidId));
      // Flags 0 asks for every activity that can view the market URI.
      List<ResolveInfo> queryIntentActivities = activity.getPackageManager().queryIntentActivities(intent, 0);
      boolean launched = false;
      // Prefer the Play Store app when it can handle the intent
      for (ResolveInfo next : queryIntentActivities) {
        if (next.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
          ActivityInfo activityInfo = next.activityInfo;
          ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
          // The store opens in its own task.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.setComponent(componentName);
          Toast.makeText(activity, "Please Rate Application", Toast.LENGTH_SHORT).show();
          activity.startActivity(intent);
          launched = true;
          break;
        }
      }
      // No store component matched, so the system picks any handler; if none exists, the web
      // listing opens instead.
      if (!launched) {
        try {
          activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + androidId)));
        } catch (ActivityNotFoundException e) {
          activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + androidId)));
        }
      }
      // Reached whichever branch launched; an exception from the final startActivity propagates
      // instead of returning a result.
      result.success(null);
      return;
    }
    result.notImplemented();
  }
}
