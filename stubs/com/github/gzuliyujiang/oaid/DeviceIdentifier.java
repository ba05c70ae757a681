// Stand-in: DeviceIdentifier of the Android_CN_OAID library (not on Maven Central); answers from the device.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    /** Nothing to fetch ahead, because this device has no OAID service (see DeviceID). */
    public static void register(Application application) {
    }

    /** The telephony service's IMEI, "" when there is none or the app may not read it. */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony == null ? null
                    : Build.VERSION.SDK_INT >= 26 ? telephony.getImei() : telephony.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** Settings.Secure.ANDROID_ID, "" when unset. */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** "" because no OAID provider is on this device. */
    public static String getOAID(Context context) {
        return "";
    }
}
