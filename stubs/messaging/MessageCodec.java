// Stand-in: Flutter engine's MessageCodec under the name `messaging`.
package messaging;

public interface MessageCodec<T> extends io.flutter.plugin.common.MessageCodec<T> {
}
