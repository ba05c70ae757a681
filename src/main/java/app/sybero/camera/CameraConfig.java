/*
 * Holds a preview size and a camera id string: back "0" or front "1".
 */
package app.sybero.camera;

public class CameraConfig {
    public static final String CAMERA_ID_FRONT = "1";
    public static final String CAMERA_ID_BACK = "0";
    public int previewWidth;
    public int previewHeight;
    public String cameraId;
}
