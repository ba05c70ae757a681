/*
 * Returns the device brand and model, copied from Build at class load into non-final static
 * fields; assigning a field changes what its getter returns.
 */
package app.camera;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import android.os.Build;

public class DeviceInfo {
    public static @Nullable @VisibleForTesting String brand = Build.BRAND;
    public static @Nullable @VisibleForTesting String model = Build.MODEL;

    public static @Nullable String getBrand() {
        return brand;
    }

    public static @Nullable String getModel() {
        return model;
    }
}
