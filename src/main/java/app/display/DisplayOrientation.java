/*
 * Uninstantiable holder; the private constructor leaves the nested enum as its only use.
 */
package app.display;

/**
 * Orientations of the device as the user holds it.
 */
public final class DisplayOrientation {
    private DisplayOrientation() {
    }

    public enum Orientation {
        PORTRAIT_UP,
        PORTRAIT_DOWN,
        LANDSCAPE_LEFT,
        LANDSCAPE_RIGHT
    }
}
