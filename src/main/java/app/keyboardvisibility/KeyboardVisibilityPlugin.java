/*
 * Reports soft keyboard visibility to Flutter on the event channel "flutter_keyboard_visibility"
 * by watching layout passes of the activity's content view. Attaching to the engine registers the
 * stream handler; attaching or reattaching to an activity hooks the layout listener, and each
 * detach callback removes it. On every layout pass the visible window height is compared with the
 * root view height, and only a change of state is sent, as 1 or 0, to the sink that onListen
 * stored.
 */
package app.keyboardvisibility;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

public class KeyboardVisibilityPlugin implements FlutterPlugin, ActivityAware, EventChannel.StreamHandler, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Visible-to-root height ratio below which the keyboard counts as shown: with a 2000 px root,
     * a visible frame under 1700 px means visible.
     */
    private static final double threshHoldValue = 0.85;
    public EventChannel.EventSink eventSink;
    /**
     * Last state reported; starting false means nothing is sent until a layout first gives a ratio
     * under 0.85.
     */
    public boolean keyboardVisible = false;
    public View contentView;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        setupChannel(flutterPluginBinding.getBinaryMessenger());
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink eventSink) {
        this.eventSink = eventSink;
    }

    @Override
    public void onCancel(Object arguments) {
        this.eventSink = null;
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
        removeLayoutListener();
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding activityPluginBinding) {
        addLayoutListener(activityPluginBinding.getActivity());
    }

    @Override
    public void onDetachedFromActivity() {
        removeLayoutListener();
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityPluginBinding) {
        addLayoutListener(activityPluginBinding.getActivity());
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        removeLayoutListener();
    }

    public final void setupChannel(BinaryMessenger binaryMessenger) {
        EventChannel eventChannel = new EventChannel(binaryMessenger, "flutter_keyboard_visibility");
        eventChannel.setStreamHandler(this);
    }

    public final void addLayoutListener(Activity activity) {
        this.contentView = activity.findViewById(android.R.id.content);
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public final void removeLayoutListener() {
        // Guard lets removal run more than once, since several detach callbacks call it and the
        // first clears contentView.
        if (this.contentView != null) {
            this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.contentView = null;
        }
    }

    @Override
    public void onGlobalLayout() {
        if (this.contentView != null) {
            Rect r = new Rect();
            this.contentView.getWindowVisibleDisplayFrame(r);
            int screenHeight = this.contentView.getRootView().getHeight();
            double heightRatio = (double)r.height() / (double)screenHeight;
            // The keyboard counts as shown when the visible frame covers less than the threshold of the root view.
            boolean keyboardVisible = heightRatio < threshHoldValue;
            if (keyboardVisible != this.keyboardVisible) {
                this.keyboardVisible = keyboardVisible;
                // Without a listener the state still updates, so a later subscriber hears nothing
                // until the state flips again.
                if (this.eventSink != null) {
                    this.eventSink.success(keyboardVisible ? 1 : 0);
                }
            }
        }
    }
}
