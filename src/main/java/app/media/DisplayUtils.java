/*
 * Static helpers that read screen size, density and orientation from a Context's resources, and
 * read or set one activity window's brightness.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;

public class DisplayUtils {
	public static int getScreenWidth(Context c) {
		return c.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context c) {
		return c.getResources().getDisplayMetrics().heightPixels;
	}

	public static float getDensity(Context c) {
		return c.getResources().getDisplayMetrics().density;
	}

	public static boolean isLandscape(Context c) {
		return c.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	public static float getScreenBrightness(Activity activity) {
		return activity.getWindow().getAttributes().screenBrightness;
	}

	/**
	 * The changed attributes must go back through setAttributes for the window to apply them. The
	 * value covers only this window: 0 to 1, or negative to follow the system setting.
	 */
	public static void setScreenBrightness(Activity activity, float brightness) {
		WindowManager.LayoutParams layoutParams = activity.getWindow()
				.getAttributes();
		layoutParams.screenBrightness = brightness;
		activity.getWindow().setAttributes(layoutParams);
	}
}
