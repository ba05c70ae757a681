// Stand-in: Flutter engine's BinaryMessenger under a truncated name; the engine's one messenger implements it.
package common;

public interface BinaryMessenger extends io.flutter.plugin.common.BinaryMessenger {
}
