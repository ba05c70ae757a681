package app.launchreview;

import OooOOOO.o000OO_2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

import o0O0Ooo.Oooo0_2;
import o0O0Ooo.o0OoOo0_2;

import o0O0Ooo0.OooOOO_2;

import o0O0o0Oo.o00000OO_2;
import o0O0o0Oo.o0000O_2;
import o0O0o0Oo.o000_2;

public class LaunchReviewPlugin implements o0000O_2.OooO0OO_2, OooOOO_2, Oooo0_2 {
  public Activity activity;

  /**
   * Plugin registration.
   */
  public static void registerWith(o000_2.OooO0o_2 registrar) {
    LaunchReviewPlugin.registerChannel(new LaunchReviewPlugin(), registrar.OooO0O0(), registrar.OooOOo0());
  }

  public static LaunchReviewPlugin registerChannel(LaunchReviewPlugin launchReviewPlugin, o00000OO_2 messenger, Activity activity) {
    final o0000O_2 channel = new o0000O_2(messenger, "launch_review");
    // Overwrites any earlier activity; null when registered from onAttachedToEngine.
    launchReviewPlugin.activity = activity;
    channel.OooO0o(launchReviewPlugin);
    return launchReviewPlugin;
  }

  @Override
  public void OooOO0O(@o000OO_2 o0OoOo0_2 binding) {
    this.activity = binding.getActivity();
  }

  @Override
  public void OooOO0() {
  }

  @Override
  public void OooOOOo(@o000OO_2 o0OoOo0_2 binding) {
    this.activity = binding.getActivity();
  }

  @Override
  public void OooOO0o() {
  }

  @Override
  public void onAttachedToEngine(@o000OO_2 OooOOO_2.OooO0O0_2 binding) {
    LaunchReviewPlugin.registerChannel(this, binding.OooO0O0(), null);
  }

  @Override
  public void onDetachedFromEngine(@o000OO_2 OooOOO_2.OooO0O0_2 binding) {
  }

  @Override
  public void onMethodCall(o0O0o0Oo.o000OO_2 methodCall, o0000O_2.OooO0o_2 result) {
    // activity must be set before launch; onAttachedToEngine passes null, so this relies on
    // OooOO0O having run.
    if (methodCall.OooO00o.equals("launch")) {
      String androidId = methodCall.OooO00o("android_id");
      if (androidId == null) {
        // Without android_id, the review targets this app's own package.
        androidId = activity.getPackageName();
      }
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + androidId));
      List<ResolveInfo> queryIntentActivities = activity.getPackageManager().queryIntentActivities(intent, 0);
      boolean launched = false;
      // Prefer the Play Store app when it can handle the intent
      for (ResolveInfo next : queryIntentActivities) {
        // Only the Play Store package is pinned via setComponent; other store handlers are
        // skipped.
        if (next.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
          ActivityInfo activityInfo = next.activityInfo;
          ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
          // These are Intent.FLAG_ACTIVITY_NEW_TASK, RESET_TASK_IF_NEEDED and CLEAR_TOP, so the
          // store opens in its own task.
          intent.addFlags(268435456);
          intent.addFlags(2097152);
          intent.addFlags(67108864);
          intent.setComponent(componentName);
          Toast.makeText(activity, "Please Rate Application", Toast.LENGTH_SHORT).show();
          activity.startActivity(intent);
          launched = true;
          break;
        }
      }
      // With no Play Store match, any market handler may take the intent, else the web store page
      // opens.
      if (!launched) {
        try {
          activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + androidId)));
        } catch (ActivityNotFoundException e) {
          activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + androidId)));
        }
      }
      // Reported as success whichever path opened the store.
      result.success(null);
      return;
    }
    // Any method other than launch is reported as not implemented.
    result.notImplemented();
  }
}
