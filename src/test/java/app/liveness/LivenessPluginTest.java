/*
 * Drives the liveness plugin's shumai channel through FlutterHost, which adds the plugin as the
 * app registers it. FlutterHost returns either a list holding the success value or the
 * FlutterException of an error reply. Each startAuth test sets the license flag and the camera
 * before host.start, and host.whileOpen decides what happens on the opened detection screen.
 */
package app.liveness;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.dravelin.ivs.easy.app.FaceCamera;
import com.dravelin.ivs.easy.app.LiveDetectActivity;
import com.dravelin.live.vl.sdk.THIDLiveDetectLibrary;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import host.FlutterHost;
import io.flutter.plugin.common.FlutterException;

/** The shumai channel as the app's registrant adds the plugin, driven by the host example. */
@RunWith(RobolectricTestRunner.class)
public class LivenessPluginTest {
    private final FlutterHost host = new FlutterHost();

    @After
    public void tearDown() {
        // The license flag is static, so it is reset after each test to keep the next test on the
        // failing path.
        THIDLiveDetectLibrary.passLicenseCheckForTest(false);
    }

    @Test
    public void getPlatformVersionAnswersTheRelease() {
        host.start();
        assertEquals("Android " + android.os.Build.VERSION.RELEASE,
                ((List<?>) host.call("shumai", "getPlatformVersion", null)).get(0));
    }

    @Test
    public void startAuthFromAPlainStartShowsTheLicenseError() {
        host.start();
        FlutterException reply = (FlutterException) host.call("shumai", "startAuth", null);
        // Without the license pass, the reply is error code 2 carrying the same message that the
        // toast shows.
        assertEquals("2 SDK初始化失败", reply.code + " " + reply.getMessage());
        Intent started = host.started.get(0);
        assertEquals(LiveDetectActivity.class.getName(), started.getComponent().getClassName());
        // two different actions of Nod..OpenMouth, then Still
        String actions = started.getStringExtra("actionList");
        assertTrue(actions, actions.matches("[2-5]{2}1") && actions.charAt(0) != actions.charAt(1));
        assertEquals("SDK初始化失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startAuthLeftByTheUserAnswersAnError() {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
        FaceCamera.install();
        // Finishing the screen without setting a result is how a user leaving shows up, and the
        // plugin answers cancelled.
        host.whileOpen = Activity::finish;
        host.start();
        FlutterException reply = (FlutterException) host.call("shumai", "startAuth", null);
        assertEquals("cancelled", reply.code);
    }

    @Test
    public void startAuthAnswersTheFaceImage() {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
        FaceCamera camera = FaceCamera.install();
        Activity[] screen = new Activity[1];
        // The opened screen is saved so that its result intent can be read after the call returns.
        host.whileOpen = open -> camera.accept(screen[0] = open);
        host.start();
        Object reply = host.call("shumai", "startAuth", null);
        byte[] image = shadowOf(screen[0]).getResultIntent().getBundleExtra("result").getByteArray("liveImage");
        // The reply is the Base64 text of exactly the liveImage bytes that the screen returned.
        assertArrayEquals(image, Base64.decode((String) ((List<?>) reply).get(0), Base64.DEFAULT));
        // the plugin's sign key wraps the image
        assertEquals("IVS", new String(image, 0, 3));
    }
}
