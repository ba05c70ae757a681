/*
 * Wraps a binder connection to the audio engine service. bindService checks the context and the
 * engine package, then binds through FeatureKitManager. On connection, the proxy is stored,
 * connected is set, this app's package name and version are reported, and binder death is watched.
 * Each event becomes an integer status on the shared callback. isFeatureSupported asks the engine
 * only while connected, but getFeature builds features locally without the connection.
 */
package audio.kit;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.liteav.base.util.LiteavLog;

import java.util.ArrayList;
import java.util.List;

import audioengine.aidl.HwAudioEngine;

public final class HwAudioKit {
    private static final String TAG = "HwAudioKit.HwAudioKit";
    public static final List<Integer> featureList = new ArrayList<>(0);
    public Context context = null;
    public FeatureKitManager manager;
    public HwAudioEngine engine = null;

    /**
     * Set only when a non-null proxy arrives, and cleared on disconnect and on unbind. It guards
     * calls on engine and stops repeat binds.
     */
    public boolean connected = false;
    /**
     * Kept so binderDied can unlink itself. It is null again after a death.
     */
    public IBinder binder = null;

    public enum FeatureType {
        HWAUDIO_FEATURE_KARAOKE;

        /**
         * The value 1 selects the karaoke case in FeatureKitManager.createFeature.
         */
        public int mFeatureType = 1;
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName className, IBinder service) {
            // If asInterface yields null, nothing further happens and connected stays false.
            engine = HwAudioEngine.HwAudioEngineStub.asInterface(service);
            if (engine != null) {
                connected = true;
                // status 0: service connected
                manager.notifyListener(0);
                // This must come after connected is set, because reportClientInfo skips the remote
                // call otherwise.
                reportClientInfo(context.getPackageName(), "1.0.1");
                linkBinderDeath(service);
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName className) {
            // The binder field and its death link are left unchanged here.
            engine = null;
            connected = false;
            // status 4: service disconnected
            manager.notifyListener(4);
        }
    };

    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public final void binderDied() {
            // Unlinks before binder is cleared. The engine and connected fields are not touched.
            binder.unlinkToDeath(deathRecipient, 0);
            // status 6: service binder died
            manager.notifyListener(6);
            LiteavLog.e(TAG, "service binder died");
            binder = null;
        }
    };

    /**
     * Replaces any callback registered by an earlier instance. Binding starts only when
     * bindService is called.
     */
    public HwAudioKit(Context context, StatusCallback callback) {
        manager = FeatureKitManager.getInstance();
        manager.listener = callback;
        this.context = context;
    }

    /**
     * Returns false for a null type, before the service connects, or when the remote call throws
     * RemoteException.
     */
    public final boolean isFeatureSupported(FeatureType type) {
        if (type == null) {
            return false;
        }
        try {
            if (engine != null && connected) {
                return engine.isSupported(type.mFeatureType);
            }
        } catch (RemoteException ex) {
            LiteavLog.e(TAG, "isFeatureSupported,RemoteException ex : %s", ex.getMessage());
        }
        return false;
    }

    public final <T extends Feature> T getFeature(FeatureType type) {
        if (manager != null && type != null) {
            // Needs no service connection, only the stored context.
            return FeatureKitManager.createFeature(type.mFeatureType, context);
        }
        return null;
    }

    /**
     * The binder is stored even when it is null. A failed link is reported, but the connection
     * state stays as it is.
     */
    private void linkBinderDeath(IBinder service) {
        binder = service;
        if (service != null) {
            try {
                service.linkToDeath(deathRecipient, 0);
            } catch (RemoteException ex) {
                // status 5: linking to binder death failed
                manager.notifyListener(5);
                LiteavLog.e(TAG, "serviceLinkToDeath, RemoteException");
            }
        }
    }

    private void reportClientInfo(String pkgName, String version) {
        try {
            if (engine != null && connected) {
                engine.setParameter(pkgName, version);
            }
        } catch (RemoteException ex) {
            LiteavLog.e(TAG, "isFeatureSupported,RemoteException ex : %s", ex.getMessage());
        }
    }

    /**
     * Checks run in order: context, then engine package, then the connected flag. A call made
     * while already connected does nothing.
     */
    public final void bindService() {
        if (context == null) {
            // status 7: no context
            manager.notifyListener(7);
            return;
        }

        if (!FeatureKitManager.isAudioKitSupported(context)) {
            // status 2: audio engine not installed on this device
            manager.notifyListener(2);
            return;
        }

        if (manager != null && !connected) {
            FeatureKitManager.bindAudioEngine(context, serviceConnection,
                "com.huawei.multimedia.audioengine.HwAudioEngineService");
        }
    }

    /**
     * connected is cleared before unbinding, and no status is sent from here.
     */
    public final void unbindService() {
        if (!connected) {
            return;
        }
        connected = false;
        FeatureKitManager.unbindAudioEngine(context, serviceConnection);
    }
}
