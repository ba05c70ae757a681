/*
 * Gives Java callers static entry points that forward each call to WindowInfoTracker.Companion.
 * getWindowInfoTracker obtains a tracker for a Context. overrideDecorator passes a decorator to
 * the companion and reset calls its reset, both restricted to the library group. This class keeps
 * no state of its own.
 */
package app.window;

import androidx.annotation.RestrictTo;

import android.content.Context;

import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowInfoTrackerDecorator;

import kotlin.jvm.JvmName;
import kotlin.jvm.JvmStatic;

import androidx.annotation.NonNull;

public final class WindowInfoTrackerKt {

    // Loads WindowInfoTracker together with this class.
    static {
        WindowInfoTracker.Companion companion = WindowInfoTracker.Companion;
    }

    @JvmStatic
    @JvmName(name = "getOrCreate")
    @NonNull
    public static final WindowInfoTracker getWindowInfoTracker(@NonNull Context context) {
        // Each call goes straight to the companion; no tracker is cached in this class, so
        // repeated calls return whatever the companion supplies.
        return WindowInfoTracker.Companion.getOrCreate(context);
    }

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final void overrideDecorator(@NonNull WindowInfoTrackerDecorator decorator) {
        WindowInfoTracker.Companion.overrideDecorator(decorator);
    }

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final void reset() {
        WindowInfoTracker.Companion.reset();
    }
}
