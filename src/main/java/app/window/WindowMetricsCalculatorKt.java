package app.window;

import annotation.Access;

import androidx.window.core.ExperimentalWindowApi;
import androidx.window.layout.WindowMetricsCalculator;
import androidx.window.layout.WindowMetricsCalculatorDecorator;

import jvm.Exposed;

import nullness.NonNull;

public final class WindowMetricsCalculatorKt {

    // Loads WindowMetricsCalculator together with this class.
    static {
        WindowMetricsCalculator.Companion companion = WindowMetricsCalculator.Companion;
    }

    @Exposed
    @NonNull
    public static final WindowMetricsCalculator getWindowMetricsCalculator() {
        // Takes no Context, unlike getWindowInfoTracker. The library companion supplies the
        // instance.
        return WindowMetricsCalculator.Companion.getOrCreate();
    }

    /**
     * Test-only hook. The override stays in effect for every later getWindowMetricsCalculator
     * call, so tests should call reset afterwards.
     */
    @Exposed
    @Access(Access.Group.TESTS)
    @ExperimentalWindowApi
    public static final void overrideDecorator(@NonNull WindowMetricsCalculatorDecorator decorator) {
        WindowMetricsCalculator.Companion.overrideDecorator(decorator);
    }

    @Exposed
    @Access(Access.Group.TESTS)
    @ExperimentalWindowApi
    public static final void reset() {
        WindowMetricsCalculator.Companion.reset();
    }
}
