// Stand-in: Flutter engine's ActivityAware under its obfuscated name; the io.flutter callbacks hand on to the obfuscated ones.
package o0O0Ooo;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public interface Oooo0_2 extends ActivityAware {
    /** onAttachedToActivity */
    void OooOO0O(o0OoOo0_2 binding);

    /** onReattachedToActivityForConfigChanges */
    void OooOOOo(o0OoOo0_2 binding);

    /** onDetachedFromActivityForConfigChanges */
    void OooOO0();

    /** onDetachedFromActivity */
    void OooOO0o();

    @Override
    default void onAttachedToActivity(ActivityPluginBinding binding) {
        OooOO0O((o0OoOo0_2) binding);
    }

    @Override
    default void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        OooOOOo((o0OoOo0_2) binding);
    }

    @Override
    default void onDetachedFromActivityForConfigChanges() {
        OooOO0();
    }

    @Override
    default void onDetachedFromActivity() {
        OooOO0o();
    }
}
