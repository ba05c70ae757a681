/*
 * Drives a legacy android.hardware.Camera preview onto a SurfaceView and hands each NV21 preview
 * frame to a FrameCallback. The constructor turns the requested id into a real camera index, then
 * derives display orientation, frame rotation and mirroring from the activity's display rotation.
 * start opens and configures the camera, while the surface callbacks attach or detach the display
 * as the surface comes and goes. start and setSurfaceHolder share the camera, holder and
 * previewing fields, so the surface may appear before or after start.
 */
package app.sybero.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dravelin.ivs.alg.LiveException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraPreview extends PreviewProvider {
    public FrameCallback frameCallback;
    public boolean previewing;
    public Camera camera;
    public SurfaceHolder surfaceHolder;
    public int displayOrientation;
    public int cameraId;

    public CameraPreview() {}

    /**
     * @param context activity used to read the display rotation
     * @param cameraConfig preview size and camera id (CameraConfig.CAMERA_ID_FRONT or CameraConfig.CAMERA_ID_BACK)
     * @throws LiveException if no camera can be resolved
     */
    public CameraPreview(Context context, CameraConfig cameraConfig) throws LiveException {
        super();
        this.config = cameraConfig;
        // Any string other than "0" or "1", or a device with neither a front nor a back camera,
        // yields -1, and the constructor throws.
        this.cameraId = resolveCameraId(cameraConfig.cameraId);
        if(this.cameraId == -1) {
            throw new LiveException("invalid camera id: " + cameraConfig.cameraId);
        }
        this.displayOrientation = computeDisplayOrientation(context, this.cameraId);
        this.rotation = computeFrameRotation(context, this.cameraId);
        // A front-facing camera is treated as mirrored, whatever its index.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(this.cameraId, info);
        this.mirrored = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        this.previewing = false;
    }

    @Override
    public View createView(Context context) {
        SurfaceView surfaceView = new SurfaceView(context);
        // At 90 or 270 degrees the view takes the preview size with width and height swapped, so a
        // 640x480 preview gives a view 480 wide and 640 tall. With left and top at zero, these
        // calls set getWidth and getHeight, which PreviewLayout reads as its source size.
        if(displayOrientation == 90 || displayOrientation == 270) {
            surfaceView.setRight(config.previewHeight);
            surfaceView.setBottom(config.previewWidth);
        } else {
            surfaceView.setRight(config.previewWidth);
            surfaceView.setBottom(config.previewHeight);
        }

        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // If the camera is already open this attaches the surface and starts the preview;
                // otherwise start attaches it later.
                setSurfaceHolder(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                setSurfaceHolder(null);
            }
        });

        return surfaceView;
    }

    @Override
    public void setFrameCallback(FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }

    @Override
    public void start() throws LiveException{
        if (previewing) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(displayOrientation);
            applyPreviewParameters();
            // Each frame goes out with inputType 0 and the configured size, which matches the data
            // because applyPreviewParameters sets exactly that size in NV21.
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    if (frameCallback != null) {
                        frameCallback.onFrame(data, 0, config.previewWidth, config.previewHeight);
                    }
                }
            });
            // Without a surface yet, the preview starts undisplayed, and setSurfaceHolder attaches
            // it once the surface is created.
            if (surfaceHolder != null) {
                camera.setPreviewDisplay(surfaceHolder);
            }
            camera.startPreview();
            previewing = true;
        } catch(Exception e) {
            // Any failure while opening, configuring or starting releases the camera and is
            // rethrown as LiveException carrying only the message.
            stop();
            throw new LiveException(e.getMessage());
        }
    }

    @Override
    public void stop() {
        if (camera != null) {
            // The preview callback is cleared first, so no frame is delivered from a camera being
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    /**
     * Lists the indices 0 to n-1 as strings, one per camera the device reports, with no facing
     * information; the list is empty when there is no camera.
     */
    public List<String> getCameraIds() {
        int numberOfCameras = Camera.getNumberOfCameras();
        List<String> cameraIds = new ArrayList<>(0);
        for (int i = 0; i < numberOfCameras; i++) {
            cameraIds.add(String.valueOf(i));
        }
        return cameraIds;
    }

    public final void setSurfaceHolder(SurfaceHolder holder) {
        if (surfaceHolder == holder) {
            return;
        }
        surfaceHolder = holder;
        if (camera == null) {
            return;
        }
        // A destroyed surface stops the preview but keeps the camera open, so a new surface can
        // restart it.
        if (surfaceHolder == null) {
            camera.stopPreview();
            previewing = false;
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
        previewing = true;
    }

    /**
     * Requires an open camera. Continuous-video focus is set only when supported. The configured
     * size must exactly match a supported preview size, or this throws, and start turns that into
     * a LiveException.
     */
    public final void applyPreviewParameters() throws Exception {
        Camera.Parameters cameraParameters = camera.getParameters();
        cameraParameters.setPreviewFormat(ImageFormat.NV21);
        if(cameraParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        boolean validSize = false;
        for (Camera.Size size : cameraParameters.getSupportedPreviewSizes()) {
            if (size.width == config.previewWidth && size.height == config.previewHeight) {
                cameraParameters.setPreviewSize(config.previewWidth, config.previewHeight);
                validSize = true;
                break;
            }
        }
        if (!validSize) {
            throw new Exception("invalid preview size");
        }
        camera.setParameters(cameraParameters);
    }

    /**
     * "0" prefers a back camera and falls back to a front one, "1" does the reverse, and any other
     * value returns -1; a null id throws NullPointerException.
     */
    public static int resolveCameraId(String cameraId) {
        int resolved = -1;
        if(cameraId.equals(CameraConfig.CAMERA_ID_BACK)) {
            // first back, next front
            resolved = findBackCameraId();
            if(resolved == -1) {
                resolved = findFrontCameraId();
            }
        } else if(cameraId.equals(CameraConfig.CAMERA_ID_FRONT)) {
            // first front, next back
            resolved = findFrontCameraId();
            if(resolved == -1) {
                resolved = findBackCameraId();
            }
        }
        return resolved;
    }

    /**
     * Returns the lowest front-facing index or -1; findBackCameraId does the same for back-facing
     * cameras.
     */
    public static int findFrontCameraId() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return -1;
    }

    public static int findBackCameraId() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds the display rotation in degrees to the sensor orientation and negates the sum modulo
     * 360, for front and back cameras alike. For example, sensor 270 at rotation 0 gives (360 -
     * 270) % 360 = 90, and sensor 90 at rotation 90 gives 180. The context must be an Activity or
     * the cast throws.
     */
    public static int computeFrameRotation(Context context, int cameraId) {
        int rotation = ((Activity)context).getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        Log.i("DeviceCamera", "cameraInfo = " + info.orientation + "degree = " + degrees);

        return (360 - (info.orientation + degrees) % 360) % 360;
    }

    /**
     * Front cameras add the display rotation to the sensor orientation, then negate modulo 360 to
     * undo the mirroring; back cameras subtract it. At rotation 0, front sensor 270 gives 90, and
     * back sensor 90 gives (90 - 0 + 360) % 360 = 90.
     */
    public static int computeDisplayOrientation(Context context, int cameraId) {
        int rotation = ((Activity)context).getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0: degrees = 0; break;
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            // Adding 360 keeps the value non-negative before the modulo, so sensor 0 at rotation
            // 90 gives 270 rather than -90.
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }
}
