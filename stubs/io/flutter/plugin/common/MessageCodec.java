// Stand-in: Flutter engine's MessageCodec. The stand-in messenger passes values as they are, so a
// codec only turns a received value into the value the app gets.
package io.flutter.plugin.common;

public interface MessageCodec<T> {
    /** The value the app gets for a message that the Dart side sent as plain values (no bytes here). */
    @SuppressWarnings("unchecked")
    default T decodeMessage(Object message) {
        // Only casts the value, unlike Flutter's codec, which decodes a ByteBuffer.
        return (T) message;
    }
}
