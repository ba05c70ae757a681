/*
 * Sends warnings to android.util.Log under the fixed tag Logger.
 */
package log;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public final class Logger {
    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
