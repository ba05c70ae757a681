package app.liveness;

public final class BuildConfig {

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.example.shumai";

  public static final String BUILD_TYPE = "release";

}
