/*
 * Receives each raw YUV frame, with an input type and the frame's width and height.
 */
package app.sybero.camera;

public interface FrameCallback {

    void onFrame(byte[] buffer, int inputType, int width, int height);
}
