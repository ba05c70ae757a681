/*
 * Wraps a remote karaoke interface behind plain local calls. The ServiceConnection passed on in
 * init fills feature and connected when the service binds, and clears them when it drops. Every
 * call reads those two fields first, so a call made before the bind completes or after a drop
 * returns the fallback without reaching the service. release ends the session and passes the same
 * connection to unbindAudioEngine, so init must come first.
 */
package audio.kit;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.liteav.base.util.LiteavLog;

import audioengine.aidl.HwAudioKaraokeFeature;

/**
 * The karaoke feature of the audio engine. init binds the engine's karaoke service; until it is
 * connected, and when a remote call fails, the int calls give -1 and isEnabled gives false.
 */
public final class KaraokeFeature extends Feature {
    private static final String TAG = "HwAudioKit.KaraokeFeature";
    private static final String KARAOKE_SERVICE_NAME =
        "com.huawei.multimedia.audioengine.HwAudioKaraokeFeatureService";
    // result of an int call that did not reach the service
    private static final int ERROR = -1;
    public Context context;
    public HwAudioKaraokeFeature feature = null;
    /**
     * True only while feature holds the interface set in onServiceConnected, so release can call
     * feature without a null check.
     */
    public boolean connected = false;

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName className, IBinder service) {
            // connected is set from this result, so an interface that comes back null leaves every
            // call on its fallback path.
            feature = HwAudioKaraokeFeature.HwAudioKaraokeFeatureStub.asInterface(service);
            connected = feature != null;
        }

        @Override
        public final void onServiceDisconnected(ComponentName className) {
            feature = null;
            connected = false;
        }
    };

    public KaraokeFeature(Context context) {
        this.context = context;
    }

    @Override
    public void init(Context context) {
        // Replaces the constructor's context; release later unbinds with this one, so binding and
        // unbinding use the same context.
        this.context = context;
        FeatureKitManager.bindAudioEngine(context, serviceConnection, KARAOKE_SERVICE_NAME);
    }

    public boolean isEnabled() {
        try {
            if (feature != null && connected) {
                return feature.isEnabled();
            }
        } catch (RemoteException ex) {
            LiteavLog.e(TAG, "isEnabled, RemoteException ex : %s", ex.getMessage());
        }
        return false;
    }

    /**
     * When connected, this returns the service's own code; it gives -1 both when not connected and
     * when the remote call throws, so a caller cannot tell those two cases apart.
     */
    public int setEnabledState(boolean enable) {
        try {
            if (feature != null && connected) {
                return feature.setEnabledState(enable);
            }
        } catch (RemoteException ex) {
            LiteavLog.e(TAG, "setEnabledState, RemoteException ex : %s", ex.getMessage());
        }
        return ERROR;
    }

    public int getState() {
        try {
            if (feature != null && connected) {
                return feature.getState();
            }
        } catch (RemoteException ex) {
            LiteavLog.e(TAG, "getState, RemoteException ex : %s", ex.getMessage());
        }
        return ERROR;
    }

    public int setIntParameter(String key, int value) {
        try {
            if (feature != null && connected) {
                return feature.setIntParameter(key, value);
            }
        } catch (RemoteException ex) {
            LiteavLog.e(TAG, "setIntParameter, RemoteException ex : %s", ex.getMessage());
        }
        return ERROR;
    }

    /**
     * Releases the feature in the engine for the given client name, then unbinds the service.
     */
    public void release(String name) {
        // Returns at once when the service was never connected or has already dropped; nothing is
        // released or unbound in that case.
        if (!connected) {
            return;
        }
        try {
            feature.release(name);
        } catch (RemoteException ex) {
            LiteavLog.e(TAG, "release, RemoteException ex : %s", ex.getMessage());
        }
        // Cleared before unbinding so that no call made after release reaches the old interface.
        connected = false;
        feature = null;
        FeatureKitManager.unbindAudioEngine(context, serviceConnection);
    }
}
