/*
 * Single-method callback, so it can be a lambda, that receives the new DisplayOrientation value.
 */
package app.camera;

import app.display.DisplayOrientation;

/**
 * Told each time the device turns to another orientation.
 */
public interface OrientationListener {
    void onOrientationChanged(DisplayOrientation.Orientation orientation);
}
