package app.sybero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.UniHost;

/** U1 and U2: SybeRoModule on the uni-app runtime stand-in's page, driven by the uni-app host example. */
@RunWith(RobolectricTestRunner.class)
public class SybeRoModuleTest {
    private final UniHost host = new UniHost();

    @Test
    public void getSdkVersionGivesTheSdkVersion() throws Exception {
        host.start();
        assertEquals("3.5.2", host.call("getSdkVersion", null));
    }

    @Test
    public void refusedCameraPermissionCallsBackError3AndStartsNothing() throws Exception {
        host.deny = true;
        host.start();
        host.call("startLiveDetect", "{\"actionList\":\"\"}");
        assertTrue(host.started.isEmpty());
        assertEquals(1, host.callbacks.size());
        JSONObject result = (JSONObject) host.callbacks.get(0);
        assertEquals(3, result.getIntValue("errorCode"));
        assertEquals("请检查摄像头权限", result.getString("errorMessage"));
    }
}
