// Stand-in: Flutter engine's MessageCodec under the name `messaging`.
package messaging;

public interface MessageCodec<T> extends io.flutter.plugin.common.MessageCodec<T> {
    /** The value the app gets for a message that the Dart side sent as plain values (no bytes here). */
    @SuppressWarnings("unchecked")
    default T decodeMessage(Object message) {
        return (T) message;
    }
}
