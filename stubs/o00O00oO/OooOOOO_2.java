// Stand-in: OAID support check of the Android_CN_OAID library (renamed); this device has no OAID provider.
package o00O00oO;

import android.content.Context;

public final class OooOOOO_2 {
    private OooOOOO_2() {
    }

    /** supportedOAID */
    public static boolean OooOo0o(Context context) {
        return false;
    }
}
