/*
 * Keeps one lazily created manager and static helpers for the audio engine service in a separate
 * package. The helpers check that the package is installed, bind to and unbind from the service,
 * and build feature objects from a numeric type. HwAudioKit sets the single listener on the shared
 * instance and passes every connection event to notifyListener as an integer status. Each helper
 * takes its own lock: instance creation, binding, unbinding and callbacks never share one.
 */
package audio.kit;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.liteav.base.util.LiteavLog;

public final class FeatureKitManager {
    private static final String TAG = "HwAudioKit.FeatureKitManager";
    private static final String HWAUDIO_PKG_NAME = "com.huawei.multimedia.audioengine";
    public static FeatureKitManager instance = null;
    public static final Object callbackLock = new Object();
    public static final Object instanceLock = new Object();
    public static final Object bindLock = new Object();
    public static final Object unbindLock = new Object();
    /**
     * There is only one slot, and each new HwAudioKit overwrites it, so only the most recent
     * callback receives statuses.
     */
    public StatusCallback listener = null;

    public static FeatureKitManager getInstance() {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new FeatureKitManager();
            }
            return instance;
        }
    }

    /**
     * Returns false for a null context, or when the package lookup throws NameNotFoundException.
     * Returns true when the package is found, and also when there is no PackageManager, so a
     * missing engine cannot be detected in that case.
     */
    public static boolean isAudioKitSupported(Context context) {
        if (context == null) {
            return false;
        }
        PackageManager mg = context.getPackageManager();
        if (null != mg) {
            PackageInfo pi = null;
            try {
                pi = mg.getPackageInfo(HWAUDIO_PKG_NAME, 0);
            } catch (PackageManager.NameNotFoundException ex) {
                LiteavLog.e(TAG, "isAudioKitSupport ,NameNotFoundException");
                return false;
            }
            return pi != null;
        }
        return true;
    }

    /**
     * The boolean from bindService is ignored, so success only shows later through the
     * connection's callbacks. A SecurityException is logged and swallowed, and a null context is
     * silently skipped.
     */
    public static void bindAudioEngine(Context context, ServiceConnection connection, String className) {
        synchronized (bindLock) {
            if (context == null) {
                return;
            }
            Intent intent = new Intent();
            intent.setClassName(HWAUDIO_PKG_NAME, className);
            try {
                context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            } catch (SecurityException ex) {
                LiteavLog.e(TAG, "bindService, SecurityException, %s", ex.getMessage());
            }
        }
    }

    /**
     * Does nothing when the context is null.
     */
    public static void unbindAudioEngine(Context context, ServiceConnection connection) {
        synchronized (unbindLock) {
            if (context != null) {
                context.unbindService(connection);
            }
        }
    }

    /**
     * Returns null for a null context or for any type other than 1. The unchecked cast means a
     * mismatched T shows up as a ClassCastException at the caller's assignment.
     */
    public static <T extends Feature> T createFeature(int type, Context context) {
        if (context == null) {
            return null;
        }

        Feature feature = null;
        switch (type) {
            // 1 is the karaoke feature type
            case 1:
                feature = new KaraokeFeature(context);
                feature.init(context);
                break;
            default:
                break;
        }
        return (T) feature;
    }

    /**
     * Runs the callback on the caller's thread while holding callbackLock, so a callback that
     * blocks holds up any other notification.
     */
    public void notifyListener(int status) {
        synchronized (callbackLock) {
            if (null != listener) {
                listener.onStatusChanged(status);
            }
        }
    }
}
