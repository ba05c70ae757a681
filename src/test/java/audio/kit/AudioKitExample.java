/*
 * Prints how HwAudioKit and its karaoke feature behave in two passes over the same application.
 * The first pass runs with nothing installed, and the second runs after AudioEngineDevice installs
 * the engine package and services. Each pass checks support, binds, gets the feature, sets and
 * reads its state and a parameter, releases it and unbinds, printing every result.
 */
package audio.kit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Library example: mvn -B -o test -Dtest=AudioKitExample (without, then with the stand-in engine). */
@RunWith(RobolectricTestRunner.class)
public class AudioKitExample {
    private static final HwAudioKit.FeatureType KARAOKE = HwAudioKit.FeatureType.HWAUDIO_FEATURE_KARAOKE;

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("without the engine:");
        runJobs(app, null);
        System.out.println("with the stand-in engine:");
        // The order matters: the first pass runs before install, so it finds no engine package.
        runJobs(app, AudioEngineDevice.install(app));
    }

    private static void runJobs(Application app, AudioEngineDevice device) {
        System.out.println("  isAudioKitSupported: " + FeatureKitManager.isAudioKitSupported(app));
        HwAudioKit kit = new HwAudioKit(app, status -> System.out.println("  status: " + status));
        kit.bindService();
        // Idling the main looper delivers the service connection that bindService queued, before
        // the support check runs.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  isFeatureSupported(karaoke): " + kit.isFeatureSupported(KARAOKE));
        KaraokeFeature karaoke = kit.getFeature(KARAOKE);
        // The looper is idled again so that anything getFeature queued on it runs before the
        // feature is used.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("  karaoke: setEnabledState(true) " + karaoke.setEnabledState(true)
            + ", isEnabled " + karaoke.isEnabled() + ", getState " + karaoke.getState()
            + ", setIntParameter(volume, 5) " + karaoke.setIntParameter("volume", 5));
        karaoke.release(app.getPackageName());
        System.out.println("  karaoke after release: getState " + karaoke.getState());
        // Only the pass with a device has an engine whose clients can be printed and on which die
        // can be called.
        if (device != null) {
            System.out.println("  engine clients: " + device.engine.clients);
            device.engine.die();
        }
        // Unbinding comes after die, so the last line shows the support check once both have
        // happened.
        kit.unbindService();
        System.out.println("  after unbind: isFeatureSupported(karaoke) " + kit.isFeatureSupported(KARAOKE));
    }
}
