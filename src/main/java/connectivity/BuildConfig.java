package connectivity;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.flutter.plugins.connectivity";
  public static final String BUILD_TYPE = "release";
}
