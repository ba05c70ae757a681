// Stand-in: Flutter engine's FlutterPlugin under its obfuscated name; the engine adds it as an io.flutter plugin.
package o0O0Ooo0;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import o0O0o0Oo.o00000OO_2;

public interface OooOOO_2 extends FlutterPlugin {
    void onAttachedToEngine(OooO0O0_2 binding);

    void onDetachedFromEngine(OooO0O0_2 binding);

    @Override
    default void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        onAttachedToEngine(new OooO0O0_2(binding));
    }

    @Override
    default void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        onDetachedFromEngine(new OooO0O0_2(binding));
    }

    /** FlutterPluginBinding */
    class OooO0O0_2 extends FlutterPlugin.FlutterPluginBinding {
        public OooO0O0_2(FlutterPlugin.FlutterPluginBinding binding) {
            super(binding);
        }

        /** getApplicationContext */
        public Context OooO00o() {
            return getApplicationContext();
        }

        /** getBinaryMessenger */
        public o00000OO_2 OooO0O0() {
            return (o00000OO_2) getBinaryMessenger();
        }
    }
}
