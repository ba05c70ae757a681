/*
 * Checks HwAudioKit's binding lifecycle and the KaraokeFeature it hands out, both with and without
 * an engine put in place by AudioEngineDevice.install. Every status the kit reports through its
 * callback is appended to statuses, so each test asserts the exact sequence. boundKit binds and
 * then drains the main looper, because the service connection callbacks, and the statuses they
 * trigger, are only delivered there.
 */
package audio.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HwAudioKitTest {
    private static final HwAudioKit.FeatureType KARAOKE = HwAudioKit.FeatureType.HWAUDIO_FEATURE_KARAOKE;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One list is shared by every kit a test creates. JUnit builds a new instance for each test
     * method, so each test starts with an empty list.
     */
    private final List<Integer> statuses = new ArrayList<>();

    private HwAudioKit boundKit() {
        HwAudioKit kit = new HwAudioKit(app, statuses::add);
        kit.bindService();
        shadowOf(Looper.getMainLooper()).idle();
        return kit;
    }

    @Test
    public void withoutTheEngineBindReportsTwoAndNothingAnswers() {
        // A kit with a null context reports 7 and is then discarded, so the 2 that follows comes
        // from boundKit finding no engine.
        new HwAudioKit(null, statuses::add).bindService();
        HwAudioKit kit = boundKit();
        assertEquals(List.of(7, 2), statuses);
        assertFalse(FeatureKitManager.isAudioKitSupported(app));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertFalse(kit.isFeatureSupported(KARAOKE));
    }

    @Test
    public void withTheEngineBindReportsZeroSendsClientInfoAndAnswersFeatures() {
        AudioEngineDevice device = AudioEngineDevice.install(app);
        assertTrue(FeatureKitManager.isAudioKitSupported(app));
        HwAudioKit kit = boundKit();
        assertEquals(List.of(0), statuses);
        assertEquals(Map.of(app.getPackageName(), "1.0.1"), device.engine.clients);
        assertTrue(kit.isFeatureSupported(KARAOKE));
    }

    @Test
    public void binderDeathReportsSixOnce() {
        AudioEngineDevice device = AudioEngineDevice.install(app);
        boundKit();
        // The second death must not report again, so the list stays [0, 6].
        device.engine.die();
        device.engine.die();
        assertEquals(List.of(0, 6), statuses);
    }

    @Test
    public void unbindUnbindsOnceAndStopsAnswering() {
        AudioEngineDevice.install(app);
        HwAudioKit kit = boundKit();
        kit.unbindService();
        kit.unbindService();
        // Two unbinds must leave exactly one recorded unbind, of the kit's own connection, and
        // must report no status.
        assertEquals(List.of(kit.serviceConnection), shadowOf(app).getUnboundServiceConnections());
        assertFalse(kit.isFeatureSupported(KARAOKE));
        assertEquals(List.of(0), statuses);
    }

    @Test
    public void getFeatureDrivesTheKaraokeServiceUntilReleased() {
        AudioEngineDevice device = AudioEngineDevice.install(app);
        KaraokeFeature karaoke = boundKit().getFeature(KARAOKE);
        // This returns -1 because the feature's own service connection has not been delivered yet;
        // it arrives only once the main looper is idled below.
        assertEquals(-1, karaoke.setEnabledState(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, karaoke.setEnabledState(true));
        assertTrue(karaoke.isEnabled());
        assertEquals(1, karaoke.getState());
        assertEquals(0, karaoke.setIntParameter("volume", 5));
        assertEquals(Map.of("volume", 5), device.karaoke.parameters);
        // Releasing must turn the engine's karaoke off and unbind the feature's connection, after
        // which getState answers -1.
        karaoke.release(app.getPackageName());
        assertFalse(device.karaoke.isEnabled());
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(karaoke.serviceConnection));
        assertEquals(-1, karaoke.getState());
    }
}
