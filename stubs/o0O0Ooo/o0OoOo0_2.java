// Stand-in: Flutter engine's ActivityPluginBinding under its obfuscated name; the engine's binding implements it.
package o0O0Ooo;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import o0O0o0Oo.o000_2;

public interface o0OoOo0_2 extends ActivityPluginBinding {
    /** addActivityResultListener */
    default void OooO0o0(o000_2.OooO00o_2 listener) {
        addActivityResultListener(listener);
    }
}
