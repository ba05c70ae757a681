/*
 * Build constants for the plugin: release build, debug off, fixed application id.
 */
package app.launchreview;

public final class LaunchBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.iyaffle.launchreview";
  public static final String BUILD_TYPE = "release";
}
