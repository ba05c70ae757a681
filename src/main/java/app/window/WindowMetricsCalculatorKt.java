/*
 * Gives Java callers static entry points that forward each call to
 * WindowMetricsCalculator.Companion. getWindowMetricsCalculator needs no Context, unlike the
 * tracker lookup beside it. overrideDecorator and reset are marked experimental and restricted to
 * tests; they pass a decorator to the companion or call its reset. This class keeps no state of
 * its own.
 */
package app.window;

import androidx.annotation.RestrictTo;

import androidx.window.core.ExperimentalWindowApi;
import androidx.window.layout.WindowMetricsCalculator;
import androidx.window.layout.WindowMetricsCalculatorDecorator;

import kotlin.jvm.JvmStatic;

import androidx.annotation.NonNull;

public final class WindowMetricsCalculatorKt {

    // Loads WindowMetricsCalculator together with this class.
    static {
        WindowMetricsCalculator.Companion companion = WindowMetricsCalculator.Companion;
    }

    @JvmStatic
    @NonNull
    public static final WindowMetricsCalculator getWindowMetricsCalculator() {
        // Each call goes straight to the companion, and nothing is cached here.
        return WindowMetricsCalculator.Companion.getOrCreate();
    }

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.TESTS)
    @ExperimentalWindowApi
    public static final void overrideDecorator(@NonNull WindowMetricsCalculatorDecorator decorator) {
        WindowMetricsCalculator.Companion.overrideDecorator(decorator);
    }

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.TESTS)
    @ExperimentalWindowApi
    public static final void reset() {
        WindowMetricsCalculator.Companion.reset();
    }
}
