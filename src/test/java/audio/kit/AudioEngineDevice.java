/*
 * Makes a Robolectric application see the engine package as installed. It answers binds to the
 * package's two services with the binders those services return. The engine and karaoke objects
 * are kept so tests can inspect or drive them.
 */
package audio.kit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;

import com.huawei.multimedia.audioengine.HwAudioEngineService;
import com.huawei.multimedia.audioengine.HwAudioKaraokeFeatureService;

import org.robolectric.Robolectric;

/** Installs the stand-in audio engine (its package and its two services) on the Robolectric device. */
final class AudioEngineDevice {
    static final String PKG = "com.huawei.multimedia.audioengine";
    final HwAudioEngineService.Engine engine;
    final HwAudioKaraokeFeatureService.Karaoke karaoke;

    private AudioEngineDevice(HwAudioEngineService.Engine engine, HwAudioKaraokeFeatureService.Karaoke karaoke) {
        this.engine = engine;
        this.karaoke = karaoke;
    }

    static AudioEngineDevice install(Application app) {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        // Only a PackageInfo is installed, which lets package-manager lookups by this name find
        // the package.
        shadowOf(app.getPackageManager()).installPackage(info);
        HwAudioEngineService engine = Robolectric.setupService(HwAudioEngineService.class);
        HwAudioKaraokeFeatureService karaoke = Robolectric.setupService(HwAudioKaraokeFeatureService.class);
        // onBind is called directly with a null intent, and the binder it returns is what
        // bindService later hands out.
        register(app, HwAudioEngineService.class.getName(), engine.onBind(null));
        register(app, HwAudioKaraokeFeatureService.class.getName(), karaoke.onBind(null));
        return new AudioEngineDevice(engine.engine, karaoke.karaoke);
    }

    private static void register(Application app, String className, IBinder binder) {
        Intent intent = new Intent().setClassName(PKG, className);
        // A bind whose explicit intent names this package and class receives this component and
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }
}
