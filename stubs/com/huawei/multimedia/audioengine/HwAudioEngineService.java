// Stand-in: the device's audio engine service com.huawei.multimedia.audioengine/.HwAudioEngineService.
package com.huawei.multimedia.audioengine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import audioengine.aidl.HwAudioEngine;

public class HwAudioEngineService extends Service {
    public final Engine engine = new Engine();

    @Override
    public IBinder onBind(Intent intent) {
        return engine;
    }

    public static final class Engine extends HwAudioEngine.HwAudioEngineStub {
        // feature types this engine offers: 1 karaoke
        private final List<Integer> features = new ArrayList<>(List.of(1));
        // client package -> client version, as sent through setParameter
        public final Map<String, String> clients = new HashMap<>();
        private final List<DeathRecipient> recipients = new ArrayList<>();

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public List getList() {
            return new ArrayList<>(features);
        }

        @Override
        public boolean isSupported(int type) {
            return features.contains(type);
        }

        @Override
        public void setParameter(String pkgName, String version) {
            clients.put(pkgName, version);
        }

        @Override
        public void linkToDeath(DeathRecipient recipient, int flags) {
            // Kept so die() can reach it; a local Android Binder ignores this call.
            recipients.add(recipient);
        }

        @Override
        public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
            return recipients.remove(recipient);
        }

        /** The engine process dies: every linked recipient is told. */
        public void die() {
            // Only this call tells recipients; for a remote service, Android reports the process's
            // death itself.
            for (DeathRecipient recipient : new ArrayList<>(recipients)) {
                recipient.binderDied();
            }
        }
    }
}
