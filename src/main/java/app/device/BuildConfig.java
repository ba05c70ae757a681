package app.device;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "example.vendor.device_identity";
    public static final String BUILD_TYPE = "release";
}
