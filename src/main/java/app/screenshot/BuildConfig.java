package app.screenshot;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.saylove.flutter_screenshot_plugin";
  public static final String BUILD_TYPE = "release";
}
