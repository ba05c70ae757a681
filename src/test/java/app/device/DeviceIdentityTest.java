/*
 * Checks that DeviceIdentity reports the IMEI, Android ID and user agent it finds on the device
 * after initWithApplication. It also checks how getUserAgent behaves when the http.agent system
 * property is absent.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    @After
    public void clearUserAgent() {
        System.clearProperty("http.agent");
    }

    @Test
    public void readsTheIdentifiersOfTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // The shadow telephony manager lets the test choose the IMEI that the identity will read.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("867530912345678");
        // Android's runtime sets http.agent for every app process.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");

        DeviceIdentity identity = new DeviceIdentity(app);
        identity.initWithApplication();
        assertEquals("867530912345678", identity.getImei());
        assertEquals("9774d56d682e549c", identity.getAndroidId());
        assertEquals("", identity.getOaid());
        assertEquals("Dalvik/2.1.0 (Linux; U; Android 15)", identity.getUserAgent());
    }

    @Test
    public void aMissingUserAgentIsReportedNotReturnedAsNull() {
        System.clearProperty("http.agent");
        DeviceIdentity identity = new DeviceIdentity(RuntimeEnvironment.getApplication());
        NullPointerException e = assertThrows(NullPointerException.class, identity::getUserAgent);
        // The message names the property read that came back null, so the getter fails with this
        // text instead of returning null.
        assertEquals("getProperty(\"http.agent\") must not be null", e.getMessage());
    }
}
