/*
 * Tracks which of four display orientations the activity is in, and turns an orientation into
 * rotation degrees for the camera preview and for captured images. start registers a receiver for
 * configuration-change broadcasts and runs it once straight away. Each run calls update, which
 * gets a value from detectOrientation using the default display's rotation and the resources'
 * orientation. update tells the listener when that value differs from currentOrientation, then
 * stores it. The degree methods use currentOrientation, or a fresh detection while it is still
 * null, and add the sensor angle given at construction; stop unregisters the receiver so start can
 * register again.
 */
package app.orientation;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import app.camera.OrientationListener;
import app.display.DisplayOrientation;

/**
 * Utility class for helping with orientation.
 */
public class OrientationHelper {
    /**
     * Shared by every instance; it matches only the system's configuration-changed broadcast,
     * which start listens for.
     */
    public static final IntentFilter CONFIG_CHANGE_FILTER = new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED);
    public final Activity activity;
    public final OrientationListener callback;
    /**
     * When true, the two landscape cases swap their base angles in preview degrees, and capture
     * base angles are negated before the sensor angle is added.
     */
    public final boolean reverseLandscape;
    /**
     * Sensor mounting angle in degrees, added into both preview and capture results.
     */
    public final int sensorAngle;
    
    /**
     * Non-null exactly while start's registration is in place; stop resets it to null, so calling
     * start or stop twice neither registers twice nor unregisters twice.
     */
    public BroadcastReceiver configReceiver;
    /**
     * Null until the first update; until then the degree getters fall back to detectOrientation.
     */
    public DisplayOrientation.Orientation currentOrientation;

    public OrientationHelper(@NonNull Activity activity, @NonNull OrientationListener callback, boolean reverseLandscape, int sensorAngle) {
        this.activity = activity;
        this.callback = callback;
        this.reverseLandscape = reverseLandscape;
        this.sensorAngle = sensorAngle;
    }

    @NonNull
    public static OrientationHelper create(@NonNull Activity activity, @NonNull OrientationListener callback, boolean reverseLandscape, int sensorAngle) {
        return new OrientationHelper(activity, callback, reverseLandscape,sensorAngle);
    }

    /**
     * Compares with equals on the new value, so newOrientation must be non-null; a null
     * oldOrientation, as on the first update, always counts as a change.
     */
    @VisibleForTesting
    public static void notifyIfChanged(DisplayOrientation.Orientation newOrientation, DisplayOrientation.Orientation oldOrientation, OrientationListener callback) {
        if (!newOrientation.equals(oldOrientation)) {
            callback.onOrientationChanged(newOrientation);
        }
    }

    /**
     * Get the degrees of rotation for a captured image in the current orientation.
     */
    public int getCaptureDegrees() {
        return getCaptureDegreesFor(currentOrientation);
    }
    /**
     * Maps an angle in degrees to the nearest quarter turn: adding 45 centres each 90-degree
     * sector on its direction, and another 90 is added when getScreenOrientation reports a
     * landscape-natural device. For example, 100 on a portrait device becomes 145, index 1,
     * LANDSCAPE_LEFT; 350 becomes 395, then 35, index 0, PORTRAIT_UP. Angles from 0 to 359 give an
     * index from 0 to 3.
     */
    @VisibleForTesting
    public DisplayOrientation.Orientation orientationForAngle(int angle ) {
        angle += 45;
        if (getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            angle += 90;
        }
        angle = angle % 360;
        return new DisplayOrientation.Orientation[] {
                DisplayOrientation.Orientation.PORTRAIT_UP,
                DisplayOrientation.Orientation.LANDSCAPE_LEFT,
                DisplayOrientation.Orientation.PORTRAIT_DOWN,
                DisplayOrientation.Orientation.LANDSCAPE_RIGHT
        }[angle / 90];
    }
    /**
     * Reports the device's natural orientation rather than the current one: a landscape
     * configuration at rotation 0 or 180, or a portrait one at 90 or 270, means the unrotated
     * screen is landscape. For example, rotation 90 with a portrait configuration returns
     * ORIENTATION_LANDSCAPE.
     */
    @VisibleForTesting
    public int getScreenOrientation() {
        Configuration config = activity.getResources().getConfiguration();
        int rotation = getDisplay().getRotation();
        if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return Configuration.ORIENTATION_LANDSCAPE;
        } else {
            return Configuration.ORIENTATION_PORTRAIT;
        }
    }


    /**
     * Looked up through the activity's window service on every call, so each detection reads the
     * display's present rotation.
     */
    @VisibleForTesting
    public Display getDisplay() {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();

    }


    /**
     * Get the required degrees of rotation to display preview.
     */
    public int getPreviewDegrees() {
        return getPreviewDegreesFor(currentOrientation);
    }
    @Nullable
    public  DisplayOrientation.Orientation getCurrentOrientation() {
        return currentOrientation;
    }

    /**
     * Resolves null through detectOrientation, picks a base angle per orientation, then adds the
     * sensor angle and 270 and reduces modulo 360. For example, PORTRAIT_UP with a sensor angle of
     * 90 gives (90 + 90 + 270) % 360 = 90; LANDSCAPE_LEFT without reverseLandscape gives (0 + 90 +
     * 270) % 360 = 0.
     */
    public int getPreviewDegreesFor(@Nullable DisplayOrientation.Orientation displayOrientation) {
        if (displayOrientation == null) displayOrientation = detectOrientation();
        int rotation;
        switch (displayOrientation) {
            case PORTRAIT_UP: rotation = 90; break;
            case PORTRAIT_DOWN: rotation = 270; break;
            case LANDSCAPE_LEFT: rotation = reverseLandscape ? 180 : 0; break;
            case LANDSCAPE_RIGHT: rotation = reverseLandscape ? 0 : 180; break;
            default: rotation = 0;
        }
        return (rotation + this.sensorAngle + 270) % 360;
    }

    /**
     * Splits the configured orientation by display rotation: ROTATION_0 or ROTATION_90 give
     * PORTRAIT_UP or LANDSCAPE_LEFT, ROTATION_180 or ROTATION_270 give PORTRAIT_DOWN or
     * LANDSCAPE_RIGHT. Any other configuration value gives PORTRAIT_UP, so the result is never
     * null.
     */
    @VisibleForTesting
    public DisplayOrientation.Orientation detectOrientation() {
        int rotation = getDisplay().getRotation();
        int orientation = activity.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                    return DisplayOrientation.Orientation.LANDSCAPE_LEFT;
                } else {
                    return DisplayOrientation.Orientation.LANDSCAPE_RIGHT;
                }
            case Configuration.ORIENTATION_PORTRAIT:
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                    return DisplayOrientation.Orientation.PORTRAIT_UP;
                } else {
                    return DisplayOrientation.Orientation.PORTRAIT_DOWN;
                }
            default: return DisplayOrientation.Orientation.PORTRAIT_UP;
        }
    }


    /**
     * With reverseLandscape the base angle is negated, and adding 360 keeps the sum non-negative
     * before the modulo for any base down to -270 and a non-negative sensor angle. For example,
     * LANDSCAPE_LEFT with a sensor angle of 90 gives (270 + 90 + 360) % 360 = 0; with
     * reverseLandscape and a sensor angle of 270 it gives (-270 + 270 + 360) % 360 = 0.
     */
    public int getCaptureDegreesFor(@Nullable DisplayOrientation.Orientation displayOrientation) {
        if (displayOrientation == null) displayOrientation = detectOrientation();
        int rotation;
        switch (displayOrientation) {
            case PORTRAIT_UP: rotation = 0; break;
            case PORTRAIT_DOWN: rotation = 180; break;
            case LANDSCAPE_RIGHT: rotation = 90; break;
            case LANDSCAPE_LEFT: rotation = 270; break;
            default: rotation = 0;
        }
        rotation = reverseLandscape ? rotation * -1 : rotation;
        return (rotation + this.sensorAngle + 360) % 360;
    }

    @VisibleForTesting
    public void update() {
        // currentOrientation is replaced only after notifyIfChanged, so the comparison is against
        // the previous value.
        DisplayOrientation.Orientation newOrientation = detectOrientation();
        notifyIfChanged(newOrientation, currentOrientation, callback);
        currentOrientation = newOrientation;
    }

    public void stop() {
        if(configReceiver == null) return;
        activity.unregisterReceiver(configReceiver);
        configReceiver = null;
    }

    public void start() {
        if(configReceiver != null) return;
        configReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                update();
            }
        };
        activity.registerReceiver(configReceiver, CONFIG_CHANGE_FILTER);
        // Runs the receiver once directly, with a null intent that onReceive ignores, so
        // currentOrientation is set and the listener is told without waiting for the first
        // broadcast.
        configReceiver.onReceive(activity,null);
    }



}
