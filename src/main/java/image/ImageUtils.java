/*
 * Both overloads wrap the androidx ExifInterface the same way and differ only in the source they
 * read.
 */
package image;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

/**
 * EXIF orientation of an image, in degrees (0, 90, 180 or 270); 0 when it has none or cannot be read.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static int rotationOf(byte[] data) {
        try {
            // getRotationDegrees already maps the EXIF orientation tag to degrees, so no further
            // conversion happens here.
            return new ExifInterface(new ByteArrayInputStream(data)).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }

    public static int rotationOf(File file) {
        try {
            // Any IOException opening or parsing the file yields 0, the same as an image without
            // orientation.
            return new ExifInterface(file).getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
