// Stand-in: Flutter engine's StandardMessageCodec under a truncated name.
package common;

public class StandardMessageCodec extends io.flutter.plugin.common.StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
