package flutter.lifecycle;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.flutter.plugins.flutter_plugin_android_lifecycle";
  public static final String BUILD_TYPE = "release";
}
