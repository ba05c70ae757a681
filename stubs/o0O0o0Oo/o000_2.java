// Stand-in: Flutter engine's PluginRegistry under its obfuscated name.
package o0O0o0Oo;

import android.app.Activity;
import android.content.Intent;

public interface o000_2 extends io.flutter.plugin.common.PluginRegistry {
    /** ActivityResultListener */
    interface OooO00o_2 extends ActivityResultListener {
        /** onActivityResult */
        boolean OooO0OO(int requestCode, int resultCode, Intent data);

        @Override
        default boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return OooO0OO(requestCode, resultCode, data);
        }
    }

    /** Registrar */
    interface OooO0o_2 extends Registrar {
        /** messenger() */
        default o00000OO_2 OooO0O0() {
            return (o00000OO_2) messenger();
        }

        /** activity() */
        default Activity OooOOo0() {
            return activity();
        }
    }
}
