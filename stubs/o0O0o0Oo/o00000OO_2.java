// Stand-in: Flutter engine's BinaryMessenger under its obfuscated name; the engine's one messenger implements it.
package o0O0o0Oo;

public interface o00000OO_2 extends io.flutter.plugin.common.BinaryMessenger {
}
