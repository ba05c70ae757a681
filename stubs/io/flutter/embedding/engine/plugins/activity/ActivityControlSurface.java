// Stand-in: Flutter engine's ActivityControlSurface: the host activity attaches here and hands on
// its results.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Lacks Flutter's onNewIntent, onUserLeaveHint and instance-state calls.
 */
public interface ActivityControlSurface {
    void attachToActivity(Activity activity);

    void detachFromActivity();

    /** The activity is recreated for a configuration change: the next attachToActivity reattaches. */
    void detachFromActivityForConfigChanges();

    /** True when a listener handled the result. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
