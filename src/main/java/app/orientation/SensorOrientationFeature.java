/*
 * Camera feature that holds the sensor orientation as its Integer value and owns an
 * OrientationHelper built from it, plus an optional locked orientation that callers set or clear.
 * It adds nothing to capture requests and always reports itself supported.
 */
package app.orientation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

import app.camera.CameraConfig;
import app.camera.OrientationListener;
import app.display.DisplayOrientation;
import app.feature.Feature;

public class SensorOrientationFeature extends Feature<Integer> {
    /**
     * Null means unlocked; only the setter and clearLockedOrientation change it.
     */
    public @Nullable DisplayOrientation.Orientation lockedOrientation;

    @NonNull
    public final OrientationHelper helper;
    @NonNull
    public Integer sensorOrientation = 0;


    public SensorOrientationFeature(@NonNull CameraConfig config, @NonNull Activity activity, @NonNull OrientationListener listener) {
        super(config);
        // Must run before the helper is created, since the helper copies sensorOrientation as its
        // fixed sensor angle; later setValue calls do not reach the helper.
        setValue(config.getSensorOrientation());
        // A front-facing lens turns on the helper's reversed landscape handling.
        this.helper = OrientationHelper.create(activity, listener, config.getLensFacing() == CameraCharacteristics.LENS_FACING_FRONT, sensorOrientation);
        // Starting here registers the configuration receiver and notifies the listener of the
        // first detected orientation during construction.
        this.helper.start();

    }

    @Override
    public void applyTo(@NonNull CaptureRequest.Builder builder) {

    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @NonNull
    @Override
    public String getName() {
        return "SensorOrientationFeature";
    }

    public void setLockedOrientation(@NonNull DisplayOrientation.Orientation lockedOrientation) {
        this.lockedOrientation = lockedOrientation;
    }

    public void clearLockedOrientation() {
        this.lockedOrientation = null;
    }

    @Nullable
    public DisplayOrientation.Orientation getLockedOrientation() {
        return lockedOrientation;
    }

    @NonNull
    public OrientationHelper getHelper() {
        return helper;
    }

    @NonNull
    @SuppressLint("KotlinPropertyAccess")
    @Override
    public Integer getValue() {
        return sensorOrientation;
    }

    @Override
    public void setValue(@NonNull Integer value) {
        this.sensorOrientation = value;
    }
}
