// Stand-in: Flutter engine's StandardMessageCodec (values pass unencoded in the stand-in messenger).
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {
    /**
     * Encodes nothing, unlike Flutter's.
     */
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
