package app.camera;

import annotation.TestHook;
import annotation.ValueContract;

import android.os.Build;

public class DeviceInfo {
    /**
     * Copied from Build at class load; reassigning it changes what the getters return.
     */
    public static @ValueContract @TestHook String brand = Build.BRAND;
    public static @ValueContract @TestHook String model = Build.MODEL;

    public static @ValueContract String getBrand() {
        return brand;
    }

    public static @ValueContract String getModel() {
        return model;
    }
}
