package location.plugin;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.location.location_plugins";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
