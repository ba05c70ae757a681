/*
 * Feeds the liveness screen synthetic NV21 frames through the shadow camera's preview callback.
 * install registers camera 0 as a front camera mounted at 270 degrees and grants the camera
 * permission. accept is then called once per loop round: it counts rounds in step, pushes a frame
 * on every fifteenth and blocks until the detect thread has consumed that frame.
 */
package com.dravelin.ivs.easy.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.hardware.Camera;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;
import java.util.function.Consumer;

import app.liveness2.SybeRoSdk;
import app.sybero.camera.CameraPreview;
import app.sybero.camera.LivenessSession;

/**
 * Device for the liveness screen: a front camera (640x480 NV21) with the camera permission granted.
 * Called every 100 ms while the screen is open, it shows a frame every 1.5 s, a face (a checkerboard
 * in the middle) in the first faceFrames, then a flat wall, and waits until the detector read it.
 */
public class FaceCamera implements Consumer<Activity> {
    /**
     * Frames numbered below this carry the checkerboard; the default keeps a face in every frame.
     */
    public int faceFrames = Integer.MAX_VALUE;
    private int step;

    public static FaceCamera install() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = 270;
        ShadowCamera.addCameraInfo(0, info);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return new FaceCamera();
    }

    @Override
    public void accept(Activity screen) {
        // The detector times its steps by the wall clock, the cue player by the emulated one, whose
        // play() waits for the last cue's end (at most 2 s on): 1.5 s or more between frames, and
        // three frames to pass an action, keep it from waiting for a clock that only this thread moves.
        sleep(100);
        LivenessSession session = ((LiveDetectActivity) screen).detector;
        // step is counted even when there is no session. Frames go out when step becomes 1, 16, 31
        // and so on, so at 100 ms per call there is one frame every 1.5 s.
        if (step++ % 15 != 0 || session == null) {
            return;
        }
        // 640*480 luma bytes plus half as many interleaved chroma bytes, 460800 in all. The value
        // 128 makes the chroma neutral and the luma mid grey.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        // step is already incremented, so successive frames give step/15 = 0, 1, 2. With
        // faceFrames 3, the fourth frame (step 46) stays flat. The checkerboard alternates
        // 16-pixel squares of luma 200 and 100: pixel 0 is 200 and pixel 16 is 100.
        for (int i = 0; step / 15 < faceFrames && i < 640 * 480; i++) {
            nv21[i] = (byte) ((i % 640 / 16 + i / 640 / 16) % 2 == 0 ? 200 : 100);
        }
        shadowOf(((CameraPreview) session.source).camera).invokePreviewCallback(nv21);
        SybeRoSdk.DetectThread thread = session.sdk.detectThread;
        // Polls up to 5000 times at 2 ms each, about 10 s in all, while the detect thread still
        // holds a frame.
        for (int i = 0; i < 5000 && thread != null && thread.frameReady; i++) {
            sleep(2);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
