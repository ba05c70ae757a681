/*
 * Drives the VAP plugin through a FlutterHost. A create call on flutter/platform_views makes a
 * view that plays a file, and the test reads the calls the plugin sends back in host.appCalls.
 * Calls on the vap_player_plugin channel export one frame as JPEG bytes or a PNG file. Frames come
 * from host.addVideoFrame, which each test calls before host.start, and every input lives in a
 * fresh temporary folder.
 */
package vap;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.exifinterface.media.ExifInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import host.FlutterHost;

/** The VAP view and the frame export, as the registrant adds the VAP plugin to the engine. */
@RunWith(RobolectricTestRunner.class)
public class VapPlayerPluginTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final FlutterHost host = new FlutterHost();

    private File file(String name, byte[] content) throws IOException {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), content);
        return file;
    }

    /**
     * Builds the create arguments: the view id, the plugin's view type, and params holding the
     * video path and a loop value of 2. The host answers with the id in a one-item list.
     */
    private void createView(int id, String videoPath) {
        Map<String, Object> params = new HashMap<>();
        params.put("videoPath", videoPath);
        params.put("loop", 2);
        Map<String, Object> args = new HashMap<>();
        args.put("id", id);
        args.put("viewType", VapPlayerPlugin.VIEW_TYPE);
        args.put("params", params);
        assertEquals(Collections.singletonList(id), host.call("flutter/platform_views", "create", args));
    }

    @Test
    public void vapViewPlaysTheFileAndReportsOnItsChannel() throws IOException {
        host.start();
        // The bytes start like an MP4 file (an ftyp box), so playback runs through start, complete
        // and destroy in that order.
        createView(3, file("anim.mp4", "\0\0\0\030ftypisom\0\0\2\0isomiso2".getBytes("ISO-8859-1")).getPath());
        // Each report carries the channel name vap_player_plugin_ followed by the view id, here 3.
        assertEquals(Arrays.asList("vap_player_plugin_3 onVideoStart", "vap_player_plugin_3 onVideoComplete",
                "vap_player_plugin_3 onVideoDestroy"), host.appCalls);
    }

    @Test
    public void vapViewReportsAFileThatIsNoVideo() throws IOException {
        host.start();
        createView(0, file("anim.txt", "text".getBytes()).getPath());
        assertEquals(1, host.appCalls.size());
        // A text file gives exactly one call, onVideoError, with an argument map, and no start or
        // complete.
        assertEquals(true, host.appCalls.get(0).startsWith("vap_player_plugin_0 onVideoError {"));
    }

    @Test
    public void exportToBytesTurnsTheSizeOfARotatedInputWhenAutoRotate() throws IOException {
        // the input carries EXIF orientation 90 degrees
        File input = tmp.newFile("rotated.mp4");
        // An 8x8 JPEG saved under an .mp4 name, so ExifInterface can store an orientation tag in
        // it.
        try (FileOutputStream out = new FileOutputStream(input)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(input);
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        host.addVideoFrame(input.getPath(), 0);
        host.start();
        // Asks for 160x120 with the eighth argument true. Because of the 90-degree orientation,
        // the width and height are swapped, so the JPEG decodes as 120x160.
        byte[] jpeg = (byte[]) ((List<?>) host.call("vap_player_plugin", "exportToBytes",
                Arrays.asList(input.getPath(), 160, 120, 0, 1000, false, 0, true, 90, 0))).get(0);
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, size);
        // ffd8 is the JPEG start marker; inJustDecodeBounds reads only the size, without decoding
        // pixels.
        assertEquals("ffd8 120x160", String.format("%02x%02x", jpeg[0], jpeg[1]) + " " + size.outWidth + "x" + size.outHeight);
    }

    @Test
    public void exportToFileWritesThePngAndAnswersItsPath() throws IOException {
        File input = tmp.newFile("anim.mp4");
        String output = new File(tmp.getRoot(), "frame.png").getPath();
        // The frame is registered at 500, the same value as the fourth item of the export
        // arguments.
        host.addVideoFrame(input.getPath(), 500);
        host.start();
        assertEquals(Collections.singletonList(output), host.call("vap_player_plugin", "exportToFile",
                Arrays.asList(input.getPath(), 64, 48, 500, output, 1000, false, 1, false, 90, 6)));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(output, size);
        byte[] png = Files.readAllBytes(new File(output).toPath());
        // Bytes 1 to 3 of a PNG file are the letters PNG. The size is the 64x48 asked for, and the
        // call answers the output path itself.
        assertEquals("PNG 64x48", new String(png, 1, 3) + " " + size.outWidth + "x" + size.outHeight);
    }

    @Test
    public void exportAnswersNullForAnUnknownFormatOrAnInputWithoutFrame() throws IOException {
        File input = tmp.newFile("anim.mp4");
        host.addVideoFrame(input.getPath(), 0);
        host.start();
        // A seventh argument of 2 is an unknown format: the answer is a one-item list holding
        // null, not an error.
        assertEquals(Collections.singletonList(null), host.call("vap_player_plugin", "exportToBytes",
                Arrays.asList(input.getPath(), 64, 48, 0, 1000, false, 2, false, 90, 0)));
        // Asks at 40 while the only frame is at 0, so there is no frame and the answer is null.
        assertEquals(Collections.singletonList(null), host.call("vap_player_plugin", "exportToBytes",
                Arrays.asList(input.getPath(), 64, 48, 40, 1000, false, 0, false, 90, 0)));
    }

    @Test
    public void exportToBytesAnswersNullForAMissingInputWhenAutoRotate() {
        host.start();
        // A missing input with the eighth argument true also answers null instead of failing the
        // call.
        assertEquals(Collections.singletonList(null), host.call("vap_player_plugin", "exportToBytes",
                Arrays.asList(new File(tmp.getRoot(), "missing.mp4").getPath(), 64, 48, 0, 1000, false, 0, true, 90, 0)));
    }
}
