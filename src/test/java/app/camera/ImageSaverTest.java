/*
 * Checks that ImageSaver, run directly on the test thread, copies a camera JPEG's plane bytes into
 * a file and reports through its callback. It also checks that the image is closed on both the
 * success and the failure path. JpegImage supplies one plane wrapping a fixed byte array, and
 * Outcome records whichever callback fired, so each test can assert that exactly one of them did.
 */
package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.ImageFormat;
import android.media.Image;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The file must hold exactly these bytes, which shows the saver copies the buffer as it is
     * rather than re-encoding it.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    /** A one-plane JPEG image as the camera's ImageReader hands it out. */
    static class JpegImage extends Image {
        boolean closed;
        final Plane plane = new Plane() {
            // The buffer is created once with the image, so every getPlanes call hands out the
            // same plane and the same buffer.
            final ByteBuffer buffer = ByteBuffer.wrap(JPEG);
            @Override public int getRowStride() { return 0; }
            @Override public int getPixelStride() { return 0; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        };
        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getWidth() { return 640; }
        @Override public int getHeight() { return 480; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return new Plane[] {plane}; }
        @Override public void close() { closed = true; }
    }

    static class Outcome implements ImageSaver.SaveCallback {
        String saved;
        String error;
        @Override public void onSaved(String path) { saved = path; }
        @Override public void onError(String errorCode, String message) { error = errorCode + ": " + message; }
    }

    @Test
    public void writesTheImageBytesAndReportsThePath() throws Exception {
        File file = new File(folder.getRoot(), "shot.jpg");
        JpegImage image = new JpegImage();
        Outcome outcome = new Outcome();
        new ImageSaver(image, file, outcome).run();

        assertEquals(file.getAbsolutePath(), outcome.saved);
        assertNull(outcome.error);
        assertArrayEquals(JPEG, Files.readAllBytes(file.toPath()));
        assertTrue(image.closed);
    }

    @Test
    public void reportsAnErrorWhenTheFileCannotBeWritten() {
        // The parent folder is never created, so opening the file for writing fails and the saver
        // must report the IOError code with its fixed message.
        File file = new File(folder.getRoot(), "missing-folder/shot.jpg");
        JpegImage image = new JpegImage();
        Outcome outcome = new Outcome();
        new ImageSaver(image, file, outcome).run();

        assertEquals("IOError: Failed saving image", outcome.error);
        assertNull(outcome.saved);
        // Closing on failure too matters because an ImageReader can hold only a limited number of
        // open images at once.
        assertTrue(image.closed);
    }
}
