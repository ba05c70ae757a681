/*
 * Maps an integer type to a bitmap encoder and writes one still frame of a video with it. forType
 * picks the constant by its position. export decodes the frame at the start time, scales it, and
 * compresses it into the caller's stream.
 */
package formats;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Image formats of a frame export, by type: 0 JPEG, 1 PNG. Both write one frame, the one at the start
 * time, so the end time and the direction do not change them.
 */
public enum ExportFormats {
    JPEG(Bitmap.CompressFormat.JPEG),
    PNG(Bitmap.CompressFormat.PNG);

    private final Bitmap.CompressFormat format;

    ExportFormats(Bitmap.CompressFormat format) {
        this.format = format;
    }

    /** The format of the type, or null for an unknown type. */
    public static ExportFormats forType(int type) {
        // The type is the constant's ordinal, so reordering the constants changes the mapping. For
        // example, forType(1) is PNG, while forType(2) and forType(-1) both give null.
        return type >= 0 && type < values().length ? values()[type] : null;
    }

    /**
     * Writes the frame of the input video at startUs, decoded by the platform, scaled to width x height.
     * JPEG takes jpgQuality (0-100); PNG is lossless and takes pngCompression as Bitmap's quality hint.
     */
    public void export(Context context, String inputPath, OutputStream out, int width, int height,
                       int startUs, int endUs, boolean reverse, int jpgQuality, int pngCompression) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(inputPath);
            // OPTION_CLOSEST asks for the frame nearest startUs rather than the nearest key frame,
            // so the frame lands on the requested time.
            Bitmap frame = retriever.getFrameAtTime(startUs, MediaMetadataRetriever.OPTION_CLOSEST);
            if (frame == null) {
                throw new IOException("no frame at " + startUs + " us in " + inputPath);
            }
            Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
            // The quality argument is chosen per constant, and the stream is not closed here, so
            // the caller keeps ownership of it.
            if (!scaled.compress(format, this == JPEG ? jpgQuality : pngCompression, out)) {
                throw new IOException("cannot encode the frame as " + this);
            }
        } finally {
            // Runs on every path, including both thrown IOExceptions, so the retriever is released
            // even when no frame is written.
            retriever.release();
        }
    }
}
