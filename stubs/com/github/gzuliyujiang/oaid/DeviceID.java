// Stand-in: DeviceID of the Android_CN_OAID library (not on Maven Central), its OAID support check; this device has no
// OAID provider.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    /**
     * Always false in this stub, unlike the library, which asks the device's OAID provider whether
     * OAID is supported.
     */
    public static boolean supportedOAID(Context context) {
        return false;
    }
}
