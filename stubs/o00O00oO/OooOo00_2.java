// Stand-in: device identifier calls of the Android_CN_OAID library (renamed); answers from the device.
package o00O00oO;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class OooOo00_2 {
    private OooOo00_2() {
    }

    /** register: nothing to fetch ahead, because this device has no OAID service (see OooOOOO_2). */
    public static void OooO(Application application) {
    }

    /** getIMEI: the telephony service's IMEI, "" when there is none or the app may not read it. */
    public static String OooO0o0(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephony == null ? null
                    : Build.VERSION.SDK_INT >= 26 ? telephony.getImei() : telephony.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** getAndroidID: Settings.Secure.ANDROID_ID, "" when unset. */
    public static String OooO0O0(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** getOAID: "" because no OAID provider is on this device. */
    public static String OooO0o(Context context) {
        return "";
    }
}
