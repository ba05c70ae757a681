/*
 * Generic base for camera settings whose value has type T. Subclasses receive the shared
 * CameraConfig at construction, which they can use to judge support, and applyTo is the step that
 * copies the current value into a request being built.
 */
package app.feature;

import androidx.annotation.NonNull;

import android.hardware.camera2.CaptureRequest;

import app.camera.CameraConfig;

/**
 * One camera setting: its value, whether the camera supports it, and how it goes into a capture
 * request.
 */
public abstract class Feature<T> {
    @NonNull
    protected final CameraConfig config;

    protected Feature(@NonNull CameraConfig config) {
        this.config = config;
    }

    @NonNull
    public abstract String getName();

    public abstract T getValue();

    public abstract void setValue(T value);

    public abstract boolean isSupported();

    /**
     * Writes the value into the request being built.
     */
    public abstract void applyTo(@NonNull CaptureRequest.Builder builder);
}
