// Stand-in: Flutter engine's PlatformView under its obfuscated name.
package o0O0o0oO;

public interface o000O_2 extends io.flutter.plugin.platform.PlatformView {
}
