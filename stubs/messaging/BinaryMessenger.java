// Stand-in: Flutter engine's BinaryMessenger under the name `messaging`; the engine's one messenger implements it.
package messaging;

public interface BinaryMessenger extends io.flutter.plugin.common.BinaryMessenger {
}
