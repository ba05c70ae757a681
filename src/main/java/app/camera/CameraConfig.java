/*
 * Wraps one camera's CameraCharacteristics and exposes two of its fixed values as plain ints.
 */
package app.camera;

import androidx.annotation.NonNull;

import android.hardware.camera2.CameraCharacteristics;

/**
 * The fixed properties of one camera, read from its characteristics.
 */
public class CameraConfig {
    @NonNull
    public final CameraCharacteristics characteristics;

    public CameraConfig(@NonNull CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Clockwise angle the sensor is mounted at: 0, 90, 180 or 270.
     */
    public int getSensorOrientation() {
        // get returns an Integer that is unboxed into the int result, so a key with no value
        // throws NullPointerException; the same holds for getLensFacing.
        return characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
    }

    /**
     * One of CameraCharacteristics.LENS_FACING_FRONT, LENS_FACING_BACK, LENS_FACING_EXTERNAL.
     */
    public int getLensFacing() {
        return characteristics.get(CameraCharacteristics.LENS_FACING);
    }
}
