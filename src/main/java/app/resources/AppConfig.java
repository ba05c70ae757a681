/*
 * A compile-time debug switch, fixed at false and read only through isDebug.
 */
package app.resources;

/**
 * The app's build settings.
 */
public final class AppConfig {
    /** A release build: failures are not printed. */
    private static final boolean DEBUG = false;

    private AppConfig() {
    }

    public static boolean isDebug() {
        return DEBUG;
    }
}
