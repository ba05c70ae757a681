/*
 * Writes the bytes of an image's first plane to a file, then reports the absolute path, or an
 * error code and message, through SaveCallback. Once the bytes are copied, the image is closed
 * whether or not the write succeeds, and the stream is closed if FileOpener opened it.
 */
package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import android.media.Image;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A runnable to save image to storage.
 */
public class ImageSaver implements Runnable {
    public final Image image;
    public final File file;
    public final SaveCallback callback;

    public ImageSaver(@NonNull Image image, @NonNull File file, @NonNull SaveCallback callback) {
        this.image = image;
        this.file = file;
        this.callback = callback;
    }

    public interface SaveCallback {
        /** Called when an image is saved successfully. */
        void onSaved(@NonNull String path);

        /** Called when an error occurs saving an image. */
        void onError(@NonNull String errorCode, @NonNull String message);
    }

    @Override
    public void run() {
        // Reads plane 0 from the buffer's position to its limit, before the file is opened.
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        FileOutputStream output = null;
        try {
            output = FileOpener.open(file);
            output.write(bytes);
            callback.onSaved(file.getAbsolutePath());
        } catch (IOException e) {
            callback.onError("IOError", "Failed saving image");
        } finally {
            image.close();
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    // A failure while closing the stream is reported with the code cameraAccess,
                    // which is separate from the IOError code used when opening or writing fails.
                    callback.onError("cameraAccess", e.getMessage());
                }
            }
        }
    }

    public static class FileOpener {
        public static @VisibleForTesting FileOutputStream open(File file) throws FileNotFoundException {
            return new FileOutputStream(file);
        }
    }
}
