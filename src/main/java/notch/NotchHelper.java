/*
 * A process-wide singleton that asks ScreenUtils whether an activity's screen has a notch. On
 * request, it lets that activity's window draw into the display cutout.
 */
package notch;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import app.screen.ScreenUtils;

/**
 * 刘海屏适配: detection is ScreenUtils.hasNotch; on a notch screen the full-screen window is laid
 * out into the cutout along the short edges.
 */
public class NotchHelper {
    private static final NotchHelper INSTANCE = new NotchHelper();

    public static NotchHelper getInstance() {
        return INSTANCE;
    }

    public boolean hasNotch(Activity activity) {
        return ScreenUtils.INSTANCE.hasNotch(activity);
    }

    public void applyNotch(Activity activity) {
        // layoutInDisplayCutoutMode exists only from API 28 (P), so on older versions applyNotch
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The changed attributes take effect only once they are set back on the window.
            activity.getWindow().setAttributes(params);
        }
    }
}
