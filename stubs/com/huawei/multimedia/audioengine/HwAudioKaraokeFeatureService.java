// Stand-in: the device's karaoke feature service of the audio engine (class name chosen beside HwAudioEngineService).
package com.huawei.multimedia.audioengine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

import audioengine.aidl.HwAudioKaraokeFeature;

public class HwAudioKaraokeFeatureService extends Service {
    public final Karaoke karaoke = new Karaoke();

    @Override
    public IBinder onBind(Intent intent) {
        return karaoke;
    }

    public static final class Karaoke extends HwAudioKaraokeFeature.HwAudioKaraokeFeatureStub {
        private boolean enabled = false;
        public final Map<String, Integer> parameters = new HashMap<>();

        @Override
        public IBinder asBinder() {
            return this;
        }

        // state 1: karaoke on, 0: off
        @Override
        public int getState() {
            return enabled ? 1 : 0;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public void release(String name) {
            enabled = false;
            parameters.clear();
        }

        @Override
        public int setEnabledState(boolean enable) {
            enabled = enable;
            return 0;
        }

        @Override
        public int setIntParameter(String key, int value) {
            parameters.put(key, value);
            return 0;
        }
    }
}
