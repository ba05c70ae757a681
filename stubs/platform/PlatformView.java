// Stand-in: Flutter engine's PlatformView under a truncated name.
package platform;

public interface PlatformView extends io.flutter.plugin.platform.PlatformView {
}
