/*
 * Exercises LivenessSession with frames fed either through a FrameBufferQueue or through a
 * Robolectric camera's preview callback. It checks the licence gate, the action-list rules, the
 * order of action events, the final Live result with its face box, and the signed image. Recorder
 * collects events as strings and keeps the first final result. feedUntilFinished pushes frames and
 * idles the main looper until that result arrives or 20 seconds pass. Tests that need a session
 * switch on the library's licence pass first, and tearDown releases the session and turns the pass
 * off.
 */
package app.sybero.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import com.dravelin.ivs.alg.LiveException;
import com.dravelin.live.vl.sdk.THIDLiveDetectLibrary;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.liveness2.ActionStatus;
import app.liveness2.DetectParams;
import app.liveness2.FaceResult;
import app.liveness2.FaceType;
import app.liveness2.LightColor;
import app.liveness2.LiveAction;
import app.liveness2.LiveResult;

@RunWith(RobolectricTestRunner.class)
public class LivenessSessionTest {
    /**
     * Kept in a field so tearDown can release it even when a test fails midway; it stays null for
     * tests that never build one.
     */
    private LivenessSession session;

    @After
    public void tearDown() {
        if (session != null) {
            session.release();
        }
        THIDLiveDetectLibrary.passLicenseCheckForTest(false);
    }

    /** NV21 with a checkerboard luma, so the middle of the frame is not flat. */
    static byte[] frame(int width, int height) {
        // NV21 holds a full luma plane followed by interleaved chroma half its size, so 640x480
        // gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Squares of 16 pixels alternate between luma 200 and 100. For example, pixel (20,
                // 5) falls in square (1, 0), whose sum is odd, so it gets 100.
                nv21[y * width + x] = (byte) (((x / 16 + y / 16) % 2 == 0) ? 200 : 100);
            }
        }
        // Every chroma byte is 128, the neutral value, so the frame is grey.
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        return nv21;
    }

    static class Recorder implements FrameListener {
        final List<String> events = new ArrayList<>();
        FaceResult face;
        LiveResult result;

        @Override
        public void onLiveStart(LiveAction action) {
            events.add("start " + action);
        }

        @Override
        public void onLiveFrame(LiveAction action, ActionStatus status) {
            events.add(status + " " + action);
        }

        @Override
        public void onLightColor(LightColor lightColor) {
            events.add("light " + lightColor);
        }

        @Override
        public void onLiveFinish(FaceResult faceResult, LiveResult liveResult) {
            // Wait is not final, and only the first final result is kept, so a later callback
            // cannot overwrite the outcome the test asserts.
            if (liveResult != LiveResult.Wait && result == null) {
                face = faceResult;
                result = liveResult;
            }
        }
    }

    static ArrayList<DetectParams> actions(LiveAction... list) {
        ArrayList<DetectParams> params = new ArrayList<>();
        for (LiveAction action : list) {
            params.add(new DetectParams(action, 8000, 50));
        }
        return params;
    }

    /** Feeds frames until a final result arrives, running the main looper in between. */
    static void feedUntilFinished(Recorder recorder, Runnable push) throws InterruptedException {
        // The 20-second deadline ends the loop when no final result comes; the assertions after it
        // then fail instead of the test hanging.
        long deadline = System.currentTimeMillis() + 20000;
        while (recorder.result == null && System.currentTimeMillis() < deadline) {
            push.run();
            Thread.sleep(15);
            // Idling runs whatever is queued on the main looper, including any listener callbacks
            // posted there; without it Recorder might never see a result.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Bitmap decodeSigned(byte[] jpeg) throws Exception {
        ExifInterface exif = new ExifInterface(new ByteArrayInputStream(jpeg));
        // The image must carry an EXIF Software tag that starts with the SDK version prefix before
        // it is decoded.
        assertTrue(exif.getAttribute(ExifInterface.TAG_SOFTWARE).startsWith("IVL-Android-3.5.2;"));
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    @Test
    public void plainStartEndsAtTheLicenseCheck() {
        try {
            // Without passLicenseCheckForTest the constructor itself throws, so no session is
            // stored for tearDown.
            new LivenessSession(RuntimeEnvironment.getApplication(), null, null, new FrameBufferQueue(640, 480));
            fail("the license check let the session start");
        } catch (LiveException e) {
            assertEquals(LiveException.describe(THIDLiveDetectLibrary.ERROR_LICENSE), e.getMessage());
        }
    }

    @Test
    public void pushedFramesEndLiveWithTheFaceAndImage() throws Exception {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
        final FrameBufferQueue queue = new FrameBufferQueue(640, 480);
        session = new LivenessSession(RuntimeEnvironment.getApplication(), null, null, queue);
        // setConfig(null) and createPreviewLayout must both be accepted when the frame source is a
        // queue.
        session.setConfig(null);
        session.createPreviewLayout(RuntimeEnvironment.getApplication());
        Recorder recorder = new Recorder();
        session.detect(actions(LiveAction.Blink, LiveAction.Still), recorder);

        final byte[] nv21 = frame(640, 480);
        feedUntilFinished(recorder, () -> queue.write(nv21));

        // Each action is reported when it starts and again when it passes, in the order given.
        assertEquals(Arrays.asList("start Blink", "ActionPass Blink", "start Still", "ActionPass Still"),
                recorder.events);
        assertEquals(LiveResult.Live, recorder.result);
        // The box is centred with a side of 240, half of 480, which gives x = (640 - 240) / 2 =
        // 200 and y = (480 - 240) / 2 = 120.
        assertEquals(FaceType.HS_FACE_TYPE_VALID, recorder.face.faceType);
        // the face is the square in the middle, half the shorter side
        assertArrayEquals(new float[]{200, 120, 240, 240},
                new float[]{recorder.face.x, recorder.face.y, recorder.face.width, recorder.face.height}, 0f);
        Bitmap image = decodeSigned(recorder.face.imageData);
        // A queue-fed image keeps the frame's 640x480 shape.
        assertEquals(640, image.getWidth());
        assertEquals(480, image.getHeight());
    }

    @Test
    public void aSecondDetectionRunsOnlyItsOwnActions() throws Exception {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
        final FrameBufferQueue queue = new FrameBufferQueue(640, 480);
        session = new LivenessSession(RuntimeEnvironment.getApplication(), null, null, queue);
        // a check that is called off, then started again with other actions
        session.detect(actions(LiveAction.Blink, LiveAction.Still), new Recorder());
        // reset between the two detect calls ends the first one, so its Blink never appears in the
        // second Recorder.
        session.reset();
        Recorder recorder = new Recorder();
        session.detect(actions(LiveAction.Nod, LiveAction.Still), recorder);

        final byte[] nv21 = frame(640, 480);
        feedUntilFinished(recorder, () -> queue.write(nv21));

        assertEquals(Arrays.asList("start Nod", "ActionPass Nod", "start Still", "ActionPass Still"),
                recorder.events);
        assertEquals(LiveResult.Live, recorder.result);
    }

    @Test
    public void aFullQueueKeepsTheNewestFrames() {
        // A 4x2 NV21 frame is 4 * 2 * 3 / 2 = 12 bytes.
        FrameBufferQueue queue = new FrameBufferQueue(4, 2);
        for (int i = 1; i <= 4; i++) {
            byte[] nv21 = new byte[12];
            Arrays.fill(nv21, (byte) i);
            queue.write(nv21);
        }
        byte[] out = new byte[12];
        // After four writes the first read gives frame 3, so frames 1 and 2 were dropped and reads
        // come oldest first.
        assertTrue(queue.read(out, 10));
        assertEquals(3, out[0]);
        assertTrue(queue.read(out, 10));
        assertEquals(4, out[0]);
    }

    @Test
    public void actionListWithoutStillIsRefused() throws Exception {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
        session = new LivenessSession(RuntimeEnvironment.getApplication(), null, null, new FrameBufferQueue(64, 48));
        try {
            session.detect(actions(LiveAction.Nod, LiveAction.Blink), new Recorder());
            fail("no Still");
        } catch (LiveException e) {
            assertEquals("you should set action Still", e.getMessage());
        }
        // reset after the refused call lets the same session be tried again.
        session.reset();
        try {
            // Idle is refused even when Still is present.
            session.detect(actions(LiveAction.Idle, LiveAction.Still), new Recorder());
            fail("Idle");
        } catch (LiveException e) {
            assertEquals("sdk not support action: Idle", e.getMessage());
        }
    }

    @Test
    public void frontCameraFramesAreTurnedUpright() throws Exception {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A front sensor at orientation 270 must lead to a rotation of 90 and an upright image
        // with width and height swapped.
        info.orientation = 270;
        ShadowCamera.addCameraInfo(0, info);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraConfig config = new CameraConfig();
        config.cameraId = CameraConfig.CAMERA_ID_FRONT;
        config.previewWidth = 640;
        config.previewHeight = 480;
        session = new LivenessSession(activity, null, null, config);
        Recorder recorder = new Recorder();
        session.detect(actions(LiveAction.Still), recorder);

        // With a CameraConfig the session's source is a CameraPreview, and frames go in through
        // the shadow camera's preview callback instead of a queue.
        final Camera camera = ((CameraPreview) session.source).camera;
        final byte[] nv21 = frame(640, 480);
        feedUntilFinished(recorder, () -> shadowOf(camera).invokePreviewCallback(nv21));

        assertEquals(LiveResult.Live, recorder.result);
        assertEquals(90, session.source.rotation);
        Bitmap image = decodeSigned(recorder.face.imageData);
        // The 640x480 preview is saved as 480x640 after the quarter turn.
        assertEquals(480, image.getWidth());
        assertEquals(640, image.getHeight());
    }

    @Test
    public void unsupportedPreviewSizeReleasesTheCamera() throws Exception {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, info);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CameraConfig config = new CameraConfig();
        config.cameraId = CameraConfig.CAMERA_ID_FRONT;
        config.previewWidth = 1280;
        config.previewHeight = 720;
        session = new LivenessSession(activity, null, null, config);
        // The constructor accepts this size; the size check happens only when detect starts the
        // camera.
        try {
            session.detect(actions(LiveAction.Still), new Recorder());
            fail("the camera has no 1280x720 preview");
        } catch (LiveException e) {
            assertEquals("invalid preview size", e.getMessage());
        }
        // no camera stays open behind the failed start
        assertNull(((CameraPreview) session.source).camera);
    }
}
