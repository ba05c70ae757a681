/*
 * Checks the ScreenUtils unit conversions, screen measurements and immersive-mode flags on a
 * Robolectric screen of 360x640dp at xhdpi. At that density of 2 the screen is 720x1280 pixels,
 * and each test builds its own activity.
 */
package app.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenUtilsTest {

    private Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void convertsUnitsAndMeasuresTheScreen() {
        Activity activity = activity();
        // The conversions add 0.5 after scaling: 10dp times 2 is 20, plus 0.5 gives 20.5, and 20px
        // divided by 2 is 10, plus 0.5 gives 10.5.
        assertEquals(20.5f, ScreenUtils.INSTANCE.dpToPx(activity, 10f), 0.001f);
        assertEquals(10.5f, ScreenUtils.INSTANCE.pxToDp(activity, 20f), 0.001f);
        // The width in dp follows the same rule, 720 / 2 + 0.5 = 360.5, while the pixel height
        // 1280 comes back as an int with no offset.
        assertEquals(360.5f, ScreenUtils.INSTANCE.getScreenWidthDp(activity), 0.001f);
        assertEquals(1280, ScreenUtils.INSTANCE.getScreenHeightPx(activity));
        // the framework's status_bar_height is 24dp
        assertEquals(48f, ScreenUtils.INSTANCE.getStatusBarHeight(activity), 0.001f);
    }

    @Test
    public void usableHeightLosesTheStatusBarOnlyOnANotchedScreen() {
        Activity activity = activity();
        assertFalse(ScreenUtils.INSTANCE.hasNotch(activity));
        // Without a notch the usable height is the whole screen in dp: 1280 / 2 + 0.5 = 640.5.
        assertEquals(640.5f, ScreenUtils.INSTANCE.getUsableScreenHeight(activity), 0.001f);

        // hasNotch reads this package-manager system feature, so setting it on the shadow turns
        // the notch on for the same activity.
        shadowOf(activity.getPackageManager())
                .setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        assertTrue(ScreenUtils.INSTANCE.hasNotch(activity));
        // With a notch, the 48px status bar is taken off before converting: (1280 - 48) / 2 + 0.5
        // = 616.5.
        assertEquals((1280 - 48) / 2f + 0.5f, ScreenUtils.INSTANCE.getUsableScreenHeight(activity), 0.001f);
    }

    @Test
    public void immersiveModeHidesTheNavigationBar() {
        Activity activity = activity();
        ScreenUtils.INSTANCE.enableImmersiveMode(activity);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        assertTrue((flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        assertTrue((flags & View.SYSTEM_UI_FLAG_IMMERSIVE) != 0);
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0);
        // A null activity must return without throwing, because any exception here fails the test.
        ScreenUtils.INSTANCE.enableImmersiveMode(null);
    }
}
