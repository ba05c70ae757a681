package app.sybero.camera;

import android.content.Context;

import com.dravelin.ivs.alg.LiveException;

import java.util.ArrayList;

import app.liveness2.DetectParams;
import app.liveness2.FaceResult;
import app.liveness2.ActionStatus;
import app.liveness2.LiveAction;
import app.liveness2.LightColor;
import app.liveness2.SybeRoSdk;
import app.liveness2.LiveResult;
import app.liveness2.LivenessSettings;

import app.security.root.SessionCallback;

/**
 * Session bwetween facelivesdk and camera
 */
public class LivenessSession {

    /**
     * Both constructors assign recorder and source; detector stays null until createDetector is
     * called.
     */
    public SybeRoSdk recorder;
    public PreviewProvider source;
    public PreviewLayout detector;

    /**
     * Leaves recorder and source null, so setConfig, createDetector, detect, release and reset all
     * fail until they are assigned.
     */
    public LivenessSession() {}

    /**
     * Frames come from bufferQueue through TexturePreview instead of a camera. If the SybeRoSdk
     * constructor throws, source is never created.
     */
    public LivenessSession(Context context, String licenseType, String licensePath, FrameBufferQueue bufferQueue) throws LiveException {
        // create syberoSdk
        recorder = new SybeRoSdk(context, licenseType, licensePath);
        // create buffer for stream-like
        source = new TexturePreview(bufferQueue);
    }

    public LivenessSession(Context context, String licenseType, String licensePath, CameraConfig config) throws LiveException {
        // create syberoSdk
        recorder = new SybeRoSdk(context, licenseType, licensePath);
        // create camera for camera-like
        source = new CameraPreview(context, config);
    }

    public void setConfig(LivenessSettings settings) {
        recorder.applyConfig(settings);
    }

    /**
     * create pewview
     */
    public PreviewLayout createDetector(Context context) {
        // The mirrored flag is read once here, so later changes to source.mirrored do not reach
        // this layout.
        detector = new PreviewLayout(context, source.createView(context),
                source.mirrored);
        return detector;
    }

    /**
     * start detection
     */
    public void detect(ArrayList<DetectParams> actions, final FrameListener listener) throws LiveException {
        // link Camera output -> SDK input + FrameLiveSdk
        source.setFrameCallback(new FrameCallback() {
            @Override
            public void onFrame(byte[] data, int width, int height, int srcN) {
                // Rotation and mirrored are read on every frame, so the SDK always gets the
                // source's current orientation.
                LivenessSession.this.recorder.feedFrame(data, width, height, srcN,
                        LivenessSession.this.source.rotation,
                        LivenessSession.this.source.mirrored);
            }
        });
        // start camera first
        source.start();
        // start Sdk detect
        recorder.startDetection(actions, new SessionCallback() {
            @Override
            public void onSessionOpened(LiveAction id) {
                // With a null listener detection still runs, but every SDK event is dropped.
                if (listener != null) {
                    listener.onLiveStart(id);
                }
            }

            @Override
            public void onSessionConfigured(LiveAction id, ActionStatus status) {
                if (listener != null) {
                    listener.onLiveFrame(id, status);
                }
            }

            @Override
            public void onSessionClosed(final LightColor status) {
                // A closed session is reported to the listener as an error carrying the LightColor
                // status.
                if (listener != null) {
                    listener.onLiveError(status);
                }
            }

            @Override
            public void onCaptureCompleted(final FaceResult image, final LiveResult result) {
                if (listener != null) {
                    listener.onLiveFinish(image, result);
                }
                // The overlay is drawn only if createDetector ran earlier, and always after the
                // listener has been notified.
                if (LivenessSession.this.detector != null) {
                    LivenessSession.this.detector.drawOverlay(image);
                }
            }
        });
    }

    /**
     * release the sdk
     */
    public void release() {
        // The source is stopped first, so no frame reaches the SDK while it is reset and released.
        source.stop();
        recorder.resetDetector();
        recorder.release();
    }

    /**
     * reset the sdk
     */
    public void reset() {
        // release the sdk
        recorder.resetDetector();
        // release the source
        source.setFrameCallback(null);
        // The frame callback was detached first, so frames delivered while stopping no longer
        // reach feedFrame. recorder.release is not called here.
        source.stop();
    }

    public static String getVersion() {
        return SybeRoSdk.getSdkVersion();
    }

    public static String formatValue(String message) {
        // Returns the SDK's license expiry status for message.
        return SybeRoSdk.getLicenseExpireStatus(message);
    }
}
