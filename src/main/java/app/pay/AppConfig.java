/*
 * Holds fixed build settings: debug switched off, an application id and a build type.
 */
package app.pay;

/**
 * 常量
 */
public final class AppConfig {
    public static final boolean debug = false;
    public static final String applicationId = "com.example.payapp";
    public static final String buildType = "release";
}
