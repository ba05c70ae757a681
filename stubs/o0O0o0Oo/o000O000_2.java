// Stand-in: Flutter engine's StandardMessageCodec under its obfuscated name.
package o0O0o0Oo;

public class o000O000_2 extends io.flutter.plugin.common.StandardMessageCodec {
    /** INSTANCE */
    public static final o000O000_2 OooO0O0 = new o000O000_2();
}
