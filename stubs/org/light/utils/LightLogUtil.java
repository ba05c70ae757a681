// Stand-in: the effect engine's log helper; hands on to android.util.Log.
package org.light.utils;

import android.util.Log;

public class LightLogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
