/*
 * Holds a private copy of one camera frame with its format, size, rotation and mirroring. setFrame
 * replaces all of these together while holding the object's lock.
 */
package app.liveness2;

import java.io.Serializable;

public class FrameBuffer implements Serializable {
    public int format;//0 NV21; 1 NV24; 2 YUY2
    public byte[] data;
    public int width, height, rotation;
    public boolean mirrored;

    public synchronized void setFrame(byte[] input, int format, int width, int height, int rotation, boolean mirrored) {
        // The buffer size depends on the format. For 640x480 it is 460800 bytes for NV21, 921600
        // for NV24 and 614400 for YUY2. Each call allocates a new array, and input must hold at
        // least that many bytes or arraycopy throws. Any other format value allocates nothing and
        // copies into the current array.
        if (format == 0) {
            data = new byte[width * height * 3 / 2];
        } else if (format == 1) {
            data = new byte[width * height * 3];
        } else if (format == 2) {
            data = new byte[width * height * 2];
        }
        System.arraycopy(input, 0, data, 0, data.length);
        this.format = format;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.mirrored = mirrored;
    }
}
