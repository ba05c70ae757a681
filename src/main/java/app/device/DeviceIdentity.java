package app.device;

import android.app.Application;
import android.content.Context;

import o00O00oO.OooOOOO_2;
import o00O00oO.OooOo00_2;

import o0OO.o0000oo_2;

import o0OOoO0.OooOOO0_2;

/**
 * Each getter reads through the context given at construction; nothing is cached between calls.
 */
public final class DeviceIdentity {

    @OooOOO0_2
    public final Context context;

    public DeviceIdentity(@OooOOO0_2 Context context) {
        o0000oo_2.OooOOOo(context, "context");
        this.context = context;
    }

    public final void initWithApplication() {
        Context context2 = this.context;
        // Passes the context on only when it is the Application, else null.
        Application application = context2 instanceof Application ? (Application) context2 : null;
        OooOo00_2.OooO(application);
    }

    @OooOOO0_2
    public final String getImei() {
        String imei = OooOo00_2.OooO0o0(this.context);
        o0000oo_2.OooOOOO(imei, "getIMEI(context)");
        return imei;
    }

    @OooOOO0_2
    public final String getAndroidId() {
        String androidId = OooOo00_2.OooO0O0(this.context);
        o0000oo_2.OooOOOO(androidId, "getAndroidID(context)");
        return androidId;
    }

    @OooOOO0_2
    public final String getOaid() {
        // When this check fails, the lookup is skipped and an empty string is returned instead of
        // null.
        if (!OooOOOO_2.OooOo0o(this.context)) {
            return "";
        }
        String oaid = OooOo00_2.OooO0o(this.context);
        o0000oo_2.OooOOOO(oaid, "getOAID(context)");
        return oaid;
    }

    @OooOOO0_2
    public final String getUserAgent() {
        // System.getProperty returns null when http.agent is unset.
        String property = System.getProperty("http.agent");
        o0000oo_2.OooOOOO(property, "getProperty(\"http.agent\")");
        return property;
    }
}
