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
 * Session between facelivesdk and camera
 */
public class LivenessSession {

    /**
     * Both constructors assign sdk and source; previewLayout stays null until createPreviewLayout
     * is called.
     */
    public SybeRoSdk sdk;
    public PreviewProvider source;
    public PreviewLayout previewLayout;

    /**
     * Leaves sdk and source null, so setConfig, createPreviewLayout, detect, release and reset all
     * fail until they are assigned.
     */
    public LivenessSession() {}

    /**
     * Frames come from bufferQueue through TexturePreview instead of a camera. If the SybeRoSdk
     * constructor throws, source is never created.
     */
    public LivenessSession(Context context, String license, String signKey, FrameBufferQueue bufferQueue) throws LiveException {
        // create syberoSdk
        sdk = new SybeRoSdk(context, license, signKey);
        // create buffer for stream-like
        source = new TexturePreview(bufferQueue);
    }

    public LivenessSession(Context context, String license, String signKey, CameraConfig config) throws LiveException {
        // create syberoSdk
        sdk = new SybeRoSdk(context, license, signKey);
        // create camera for camera-like
        source = new CameraPreview(context, config);
    }

    public void setConfig(LivenessSettings settings) {
        sdk.applyConfig(settings);
    }

    /**
     * create preview
     */
    public PreviewLayout createPreviewLayout(Context context) {
        // The mirrored flag is read once here, so later changes to source.mirrored do not reach
        // this layout.
        previewLayout = new PreviewLayout(context, source.createView(context),
                source.mirrored);
        return previewLayout;
    }

    /**
     * start detection
     */
    public void detect(ArrayList<DetectParams> actions, final FrameListener listener) throws LiveException {
        // link Camera output -> SDK input + FrameLiveSdk
        source.setFrameCallback(new FrameCallback() {
            @Override
            public void onFrame(byte[] data, int inputType, int width, int height) {
                // Rotation and mirrored are read on every frame, so the SDK always gets the
                // source's current orientation.
                sdk.feedFrame(data, inputType, width, height,
                        source.rotation,
                        source.mirrored);
            }
        });
        // start camera first
        source.start();
        // start Sdk detect
        sdk.startDetection(actions, new SessionCallback() {
            @Override
            public void onActionStart(LiveAction action) {
                // With a null listener detection still runs, but every SDK event is dropped.
                if (listener != null) {
                    listener.onLiveStart(action);
                }
            }

            @Override
            public void onActionStatus(LiveAction action, ActionStatus status) {
                if (listener != null) {
                    listener.onLiveFrame(action, status);
                }
            }

            @Override
            public void onLightColor(final LightColor lightColor) {
                // The flash colour to show goes on to the listener as it is.
                if (listener != null) {
                    listener.onLightColor(lightColor);
                }
            }

            @Override
            public void onDetectResult(final FaceResult faceResult, final LiveResult result) {
                if (listener != null) {
                    listener.onLiveFinish(faceResult, result);
                }
                // The overlay is drawn only if createPreviewLayout ran earlier, and always after
                // the listener has been notified.
                if (previewLayout != null) {
                    previewLayout.drawOverlay(faceResult);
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
        sdk.resetDetector();
        sdk.release();
    }

    /**
     * reset the sdk
     */
    public void reset() {
        // release the sdk
        sdk.resetDetector();
        // release the source
        source.setFrameCallback(null);
        // The frame callback was detached first, so frames delivered while stopping no longer
        // reach feedFrame. sdk.release is not called here.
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
