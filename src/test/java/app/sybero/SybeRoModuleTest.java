/*
 * Checks SybeRoModule's getSdkVersion and startLiveDetect calls through UniHost. UniHost starts
 * the module, records every started intent in started and every callback in callbacks, and can
 * refuse the camera permission. startLiveDetect takes its options as a JSON string. Its result
 * comes back as one JSON object with errorCode and errorMessage, plus liveImage only on success.
 */
package app.sybero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dravelin.ivs.easy.app.FaceCamera;
import com.dravelin.ivs.easy.app.LiveDetectActivity;
import com.dravelin.live.vl.sdk.THIDLiveDetectLibrary;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

import host.UniHost;

/** SybeRoModule on the uni-app runtime stand-in's page, driven by the uni-app host example. */
@RunWith(RobolectricTestRunner.class)
public class SybeRoModuleTest {
    private final UniHost host = new UniHost();

    @After
    public void tearDown() {
        // The licence pass is static state of the library, so it is cleared after every test;
        // tests that need the pass switch it on themselves.
        THIDLiveDetectLibrary.passLicenseCheckForTest(false);
    }

    /**
     * Fails unless exactly one callback arrived, so each use also checks that no second result
     * came.
     */
    private JSONObject onlyCallback() {
        assertEquals(1, host.callbacks.size());
        return (JSONObject) host.callbacks.get(0);
    }

    @Test
    public void getSdkVersionGivesTheSdkVersion() throws Exception {
        host.start();
        assertEquals("3.5.2", host.call("getSdkVersion", null));
    }

    @Test
    public void refusedCameraPermissionCallsBackError3AndStartsNothing() throws Exception {
        // Set before start, deny makes the host refuse the camera permission, which yields code 3
        // with no screen started.
        host.deny = true;
        host.start();
        host.call("startLiveDetect", "{\"actionList\":\"\"}");
        assertTrue(host.started.isEmpty());
        assertEquals(3, onlyCallback().getIntValue("errorCode"));
        assertEquals("请检查摄像头权限", onlyCallback().getString("errorMessage"));
    }

    @Test
    public void plainStartRunsTheScreenWithTheOptionsAndCallsBackTheLicenceError() throws Exception {
        host.start();
        host.call("startLiveDetect", "{\"actionList\":\"\",\"useEnglish\":true,\"signKey\":\"k\"}");
        Intent screen = host.started.get(0);
        assertEquals(LiveDetectActivity.class.getName(), screen.getComponent().getClassName());
        String actions = screen.getStringExtra("actionList");
        // An empty actionList is replaced by two different actions from 2 to 5 followed by 1, for
        // example "421".
        assertTrue(actions, actions.matches("[2-5]{2}1") && actions.charAt(0) != actions.charAt(1));
        assertTrue(screen.getBooleanExtra("useEnglish", false));
        // openSound was not given, so the screen must receive false even though the default passed
        // here is true.
        assertFalse(screen.getBooleanExtra("openSound", true));
        assertEquals("k", screen.getStringExtra("signKey"));
        // Without the licence pass the screen still starts, but the result is error 2 and it
        // carries no image.
        assertEquals(2, onlyCallback().getIntValue("errorCode"));
        assertEquals("live init fail", onlyCallback().getString("errorMessage"));
        assertFalse(onlyCallback().containsKey("liveImage"));
        // a screen that ends cancelled calls back nothing
        host.page.onActivityResult(SybeRoModule.REQUEST_CODE_LIVE, Activity.RESULT_CANCELED, null);
        assertEquals(1, host.callbacks.size());
    }

    @Test
    public void behindTheLicenceCheckCallsBackTheLiveImageInBase64() throws Exception {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
        host.whileOpen = FaceCamera.install();
        host.start();
        host.call("startLiveDetect", "{\"actionList\":\"31\"}");
        // A non-empty actionList reaches the screen unchanged.
        assertEquals("31", host.started.get(0).getStringExtra("actionList"));
        assertEquals(0, onlyCallback().getIntValue("errorCode"));
        assertEquals("活体检测通过", onlyCallback().getString("errorMessage"));
        byte[] image = Base64.getDecoder().decode(onlyCallback().getString("liveImage"));
        // The decoded bytes begin with 0xFF 0xD8, the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, image[0]);
        assertEquals((byte) 0xD8, image[1]);
    }
}
