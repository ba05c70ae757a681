package vap;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.flutter.animation.vap.vap_player_plugin";

  public static final String BUILD_TYPE = "release";
}
