package sensors;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_NAME = "dev.fluttercommunity.plus.sensors";
  public static final String BUILD_TYPE = "release";
}
