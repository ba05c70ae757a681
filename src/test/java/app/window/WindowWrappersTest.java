/*
 * Checks WindowMetricsCalculatorKt and WindowInfoTrackerKt, whose getters return a calculator or
 * tracker that a decorator function can replace until reset. Each test reads the plain object,
 * installs a decorator that wraps it, checks the wrapped behaviour through the getter, and resets
 * in finally so later tests get the plain object back.
 */
package app.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;

import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.WindowMetrics;
import androidx.window.layout.WindowMetricsCalculator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WindowWrappersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void calculatorMeasuresTheWindowAndTakesADecoratorUntilReset() {
        WindowMetricsCalculator plain = WindowMetricsCalculatorKt.getWindowMetricsCalculator();
        // At 360x640dp and xhdpi the window bounds are 720x1280 pixels.
        assertEquals(new Rect(0, 0, 720, 1280), plain.computeCurrentWindowMetrics(activity).getBounds());

        // Reports half the plain width, so the override shows in the numbers: 720 / 2 = 360.
        WindowMetricsCalculator half = new WindowMetricsCalculator() {
            @Override public WindowMetrics computeCurrentWindowMetrics(Activity a) {
                Rect r = plain.computeCurrentWindowMetrics(a).getBounds();
                return new WindowMetrics(new Rect(0, 0, r.width() / 2, r.height()));
            }
            @Override public WindowMetrics computeMaximumWindowMetrics(Activity a) {
                return plain.computeMaximumWindowMetrics(a);
            }
        };
        // The decorator receives a calculator and returns the one to use; this one ignores its
        // argument and always returns half.
        WindowMetricsCalculatorKt.overrideDecorator(calculator -> half);
        try {
            assertEquals(360, WindowMetricsCalculatorKt.getWindowMetricsCalculator()
                    .computeCurrentWindowMetrics(activity).getBounds().width());
        } finally {
            WindowMetricsCalculatorKt.reset();
        }
        // After reset the getter returns the very same plain instance it returned before the
        // override.
        assertSame(plain, WindowMetricsCalculatorKt.getWindowMetricsCalculator());
    }

    @Test
    public void trackerGivesTheLayoutAndTakesADecoratorUntilReset() throws Exception {
        WindowInfoTracker plain = WindowInfoTrackerKt.getWindowInfoTracker(activity);
        // this emulated device does not fold: the layout holds no display features
        WindowLayoutInfo info = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(plain.windowLayoutInfo(activity), continuation));
        // runBlocking waits for the first layout the flow emits; here that layout holds no display
        // features.
        assertTrue(info.getDisplayFeatures().isEmpty());

        int[] calls = {0};
        // Counts each windowLayoutInfo call and then delegates to the plain tracker, so the
        // layouts stay the same.
        WindowInfoTracker counting = a -> {
            calls[0]++;
            return plain.windowLayoutInfo(a);
        };
        WindowInfoTrackerKt.overrideDecorator(tracker -> counting);
        try {
            // Only obtaining the flow is counted; the flow is never collected here.
            WindowInfoTrackerKt.getWindowInfoTracker(activity).windowLayoutInfo(activity);
            assertEquals(1, calls[0]);
        } finally {
            WindowInfoTrackerKt.reset();
        }
        // After reset the getter no longer returns the counting tracker. Unlike the calculator
        // test, this only checks that it is not the decorated object.
        assertNotSame(counting, WindowInfoTrackerKt.getWindowInfoTracker(activity));
    }
}
