/*
 * Starts LiveDetectActivity from an Intent carrying an action list and a timeout. It runs the
 * screen to its end by alternating FaceCamera.accept, which pushes preview frames, with 100 ms of
 * emulated main-looper time, then reads errorCode, errorMessage and the rest from the result
 * bundle. The license check is switched per test through a static flag that tearDown restores. The
 * camera permission comes from FaceCamera.install and is revoked in the permission tests. The last
 * test exercises AudioPlayer on its own worker thread.
 */
package com.dravelin.ivs.easy.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;

import com.dravelin.live.vl.sdk.THIDLiveDetectLibrary;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import app.media.AudioPlayer;
import app.media.ResourceUtils;
import app.sybero.camera.CameraPreview;

/** The liveness screen started by Intent, with the camera permission and a 640x480 front camera. */
@RunWith(RobolectricTestRunner.class)
public class LiveDetectActivityTest {
    /**
     * Field initialisers run per test instance, so each test installs its camera info and
     * permission afresh.
     */
    private final FaceCamera camera = FaceCamera.install();
    private ActivityController<LiveDetectActivity> controller;

    @After
    public void tearDown() {
        // The flag is static, so leaving it on would let the next test pass the license check.
        THIDLiveDetectLibrary.passLicenseCheckForTest(false);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * actionList is a string of action digits, one per action, and actionTimeout is the time
     * allowed for an action in seconds.
     */
    private LiveDetectActivity start(String actionList, int actionTimeout) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetectActivity.class)
                .putExtra("actionList", actionList).putExtra("openSound", false).putExtra("actionTimeout", actionTimeout);
        controller = Robolectric.buildActivity(LiveDetectActivity.class, intent).setup();
        return controller.get();
    }

    /** Runs the screen, camera frames included, for up to 60 emulated seconds; its result bundle. */
    private Bundle result(LiveDetectActivity screen) {
        // Up to 600 rounds, each costing about 100 ms of wall time in accept and 100 ms of
        // emulated time. The screen must have finished, and with RESULT_OK.
        for (int i = 0; i < 600 && !screen.isFinishing(); i++) {
            camera.accept(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("the screen ended", screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent().getBundleExtra("result");
    }

    @Test
    public void plainStartEndsAtTheLicenseCheck() {
        // Without passLicenseCheckForTest(true) the check fails and the screen ends with errorCode
        // 2.
        Bundle result = result(start("31", 8));
        assertEquals(2, result.getInt("errorCode"));
        assertEquals("SDK初始化失败", result.getString("errorMessage"));
    }

    @Test
    public void framesOfAFacePassEveryActionAndEndLive() {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
        // The initial reminder is already shown once setup returns, before any frame arrives.
        LiveDetectActivity screen = start("31", 8);
        assertEquals("请将人脸移入框内", screen.remindText.getText().toString());
        Bundle result = result(screen);
        assertEquals(0, result.getInt("errorCode"));
        assertEquals("活体检测通过", result.getString("errorMessage"));
        // the frame turned upright is 480x640; the face is the square of side 240 in its middle
        assertEquals(new RectF(120, 200, 360, 440), result.getParcelable("faceRect"));
        // The live image starts with the JPEG start-of-image bytes FF D8.
        byte[] image = result.getByteArray("liveImage");
        assertEquals((byte) 0xFF, image[0]);
        assertEquals((byte) 0xD8, image[1]);
        // Ending the check clears the detector field.
        assertNull(screen.detector);
    }

    @Test
    public void actionListsThatCannotRunEndInAConfigError() {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
        // 9 is no action
        assertEquals(7, result(start("91", 8)).getInt("errorCode"));
        // start replaces controller, so the first screen is destroyed here; tearDown only destroys
        // the last one.
        controller.pause().stop().destroy();
        // no Still
        assertEquals(7, result(start("23", 8)).getInt("errorCode"));
    }

    @Test
    public void quitButtonEndsTheCheck() {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
        LiveDetectActivity screen = start("21", 8);
        // The button is looked up by resource name through ResourceUtils; clicking it ends the
        // check with errorCode 8.
        screen.findViewById(ResourceUtils.getResId(screen, "id", "face_quit_button")).performClick();
        Bundle result = result(screen);
        assertEquals(8, result.getInt("errorCode"));
        assertEquals("检测中断退出", result.getString("errorMessage"));
    }

    @Test
    public void actionNotDoneInTimeEndsInATimeout() {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
        // the face opens Still after the 2 s interval, then leaves the frame; Still has 3 s
        camera.faceFrames = 3;
        Bundle result = result(start("1", 3));
        assertEquals(4, result.getInt("errorCode"));
    }

    @Test
    public void firstStartAsksForTheCameraAndDetectsOnceAllowed() {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
        // Denying first makes setup request the permission instead of opening the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        LiveDetectActivity screen = start("31", 8);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertNull("no camera before the permission", ((CameraPreview) screen.detector.source).camera);
        // the permission dialog pauses the screen; the user allows the camera
        controller.pause();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        controller.resume();
        assertEquals(0, result(screen).getInt("errorCode"));
    }

    @Test
    public void refusedCameraEndsInACameraError() {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        LiveDetectActivity screen = start("31", 8);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // No grant follows: the denial alone ends the check with errorCode 3.
        controller.pause();
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Bundle result = result(screen);
        assertEquals(3, result.getInt("errorCode"));
        assertEquals("摄像头打开失败", result.getString("errorMessage"));
    }

    @Test
    public void aPromptAskedForBeforeTheLastOneStartedPlaysAfterIt() throws Exception {
        // Records the threads that exist before the player is built, so its newly created worker
        // can be told apart by name.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        AudioPlayer player = new AudioPlayer(RuntimeEnvironment.getApplication());
        HandlerThread worker = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.getName().equals("acme-mediaplayer")) {
                worker = (HandlerThread) thread;
            }
        }
        // the player's thread is still busy when the screen asks for two prompts in a row
        shadowOf(worker.getLooper()).pause();
        Thread screen = new Thread(() -> {
            player.play(3);
            player.play(6);
        });
        screen.setDaemon(true);
        screen.start();
        // Spins until the screen thread ends or blocks; WAITING shows that a play call is blocked.
        while (screen.isAlive() && screen.getState() != Thread.State.WAITING) {
            Thread.sleep(1);
        }
        shadowOf(worker.getLooper()).unPause();
        // the first prompt ends after 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Bounded at 5 s of real time, so a play that never returns fails the assertion instead of
        // hanging.
        screen.join(5000);
        assertFalse("the second play returns once the first prompt ends", screen.isAlive());
    }
}
