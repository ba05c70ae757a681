/*
 * Wraps a Context and reads device identifiers from the oaid library's DeviceIdentifier and
 * DeviceID, plus the user agent from the JVM's http.agent property. initWithApplication registers
 * an Application with the library. Each getter passes the stored context along and checks the
 * value it gets back, so a null result throws instead of being returned.
 */
package app.device;

import android.app.Application;
import android.content.Context;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DeviceIdentity {

    @NotNull
    public final Context context;

    public DeviceIdentity(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void initWithApplication() {
        // Passes the context on only when it is the Application, else null.
        Application application = this.context instanceof Application ? (Application) this.context : null;
        // An Activity or other non-Application context is not unwrapped to its application, so
        // register receives null for it.
        DeviceIdentifier.register(application);
    }

    @NotNull
    public final String getImei() {
        String imei = DeviceIdentifier.getIMEI(this.context);
        // Throws NullPointerException if the library returns null, which keeps the @NotNull
        // contract.
        Intrinsics.checkNotNullExpressionValue(imei, "getIMEI(context)");
        return imei;
    }

    @NotNull
    public final String getAndroidId() {
        String androidId = DeviceIdentifier.getAndroidID(this.context);
        Intrinsics.checkNotNullExpressionValue(androidId, "getAndroidID(context)");
        return androidId;
    }

    @NotNull
    public final String getOaid() {
        // When OAID is unsupported, the library is not queried at all, and callers get "" as the
        // value meaning absent.
        if (!DeviceID.supportedOAID(this.context)) {
            return "";
        }
        String oaid = DeviceIdentifier.getOAID(this.context);
        Intrinsics.checkNotNullExpressionValue(oaid, "getOAID(context)");
        return oaid;
    }

    @NotNull
    public final String getUserAgent() {
        String property = System.getProperty("http.agent");
        // System.getProperty gives null when http.agent is unset, and this check then throws
        // rather than returning an empty string.
        Intrinsics.checkNotNullExpressionValue(property, "getProperty(\"http.agent\")");
        return property;
    }
}
