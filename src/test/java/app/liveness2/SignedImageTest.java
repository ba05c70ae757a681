/*
 * Checks the two forms of signed liveness image that the detect thread's buildResultPayload
 * produces. Without a sign key it returns a JPEG whose EXIF Software tag holds PREFIX and then
 * Base64 of a SHA-256 digest followed by AES-CBC-encrypted metadata JSON. With a sign key it wraps
 * that JPEG in an encrypted packet. The static license flag is set before each test and reset
 * after it, and the SDK is released.
 */
package app.liveness2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.exifinterface.media.ExifInterface;

import com.dravelin.ivs.alg.LiveException;
import com.dravelin.live.vl.sdk.THIDLiveDetectLibrary;
import com.sun.jna.Memory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class SignedImageTest {
    private static final String PREFIX = "IVL-Android-3.5.2;";
    private SybeRoSdk sdk;

    @Before
    public void setUp() {
        THIDLiveDetectLibrary.passLicenseCheckForTest(true);
    }

    @After
    public void tearDown() {
        if (sdk != null) {
            sdk.release();
        }
        THIDLiveDetectLibrary.passLicenseCheckForTest(false);
    }

    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(180, 120, 90));
        return bitmap;
    }

    /**
     * AES-CBC with PKCS5 padding undoes both the tag's metadata encryption and the packet
     * encryption.
     */
    private static byte[] decrypt(byte[] data, byte[] key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    private static byte[] sessionKey(int type) {
        // The native call writes Base64 text into 64 bytes of native memory and returns its
        // length, which is then decoded to raw key bytes; below, type 2 serves as the key and type
        // 1 as the IV.
        Memory out = new Memory(64);
        int length = THIDLiveDetectLibrary.INSTANCE.dequeueKeyType(out, type);
        return Base64.getDecoder().decode(out.getByteArray(0, length));
    }

    @Test
    public void exifSoftwareTagSignsTheImageAndItsMetadata() throws Exception {
        sdk = new SybeRoSdk(RuntimeEnvironment.getApplication(), null, null);
        // faceRectJson is set by hand so the metadata carries a known rectangle to check.
        sdk.detectThread.faceRectJson = new JSONObject("{\"x\":10,\"y\":8,\"width\":30,\"height\":30}");
        byte[] jpeg = sdk.detectThread.buildResultPayload(picture());

        String tag = new ExifInterface(new ByteArrayInputStream(jpeg)).getAttribute(ExifInterface.TAG_SOFTWARE);
        assertTrue(tag.startsWith(PREFIX));
        // Bytes 0 to 31 of the decoded tag are the digest, and the rest is the encrypted JSON.
        byte[] mem = Base64.getDecoder().decode(tag.substring(PREFIX.length()));
        String jsonText = new String(decrypt(Arrays.copyOfRange(mem, 32, mem.length), sessionKey(2), sessionKey(1)),
                StandardCharsets.UTF_8);
        JSONObject json = new JSONObject(jsonText);
        assertEquals("Android-3.5.2", json.getString("sdkVer"));
        assertEquals(30, json.getJSONObject("faceRect").getInt("width"));
        assertTrue(json.getString("time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // SHA-256 of the JPEG without the tag text, then the JSON text
        byte[] tagBytes = tag.getBytes(StandardCharsets.UTF_8);
        // The tag text is located in the JPEG bytes so the digest can skip exactly that span,
        // since a signature cannot cover the text that holds it.
        int at = SignedImageCodec.indexOf(jpeg, tagBytes);
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(jpeg, 0, at);
        sha.update(jpeg, at + tagBytes.length, jpeg.length - at - tagBytes.length);
        sha.update(jsonText.getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(sha.digest(), Arrays.copyOf(mem, 32));
    }

    @Test
    public void signKeyWrapsTheImageInAWatermarkPacket() throws Exception {
        String signKey = "demo-key";
        sdk = new SybeRoSdk(RuntimeEnvironment.getApplication(), null, signKey);
        byte[] packet = sdk.detectThread.buildResultPayload(picture());

        assertEquals("IVS", new String(packet, 0, 3, StandardCharsets.US_ASCII));
        // Byte 3 holds 1; the 16 bytes after it are the nonce written backwards, and the encrypted
        // data starts at offset 20.
        assertEquals(1, packet[3]);
        String nonce = sdk.nonce;
        assertEquals(16, nonce.getBytes(StandardCharsets.UTF_8).length);
        assertEquals(new StringBuilder(nonce).reverse().toString(), new String(packet, 4, 16, StandardCharsets.US_ASCII));
        // The AES key is SHA-256 of the nonce followed by the sign key, 32 bytes for AES-256, and
        // the 16-byte nonce itself is the IV.
        byte[] key = MessageDigest.getInstance("SHA-256").digest((nonce + signKey).getBytes(StandardCharsets.UTF_8));
        byte[] plain = decrypt(Arrays.copyOfRange(packet, 20, packet.length), key, nonce.getBytes(StandardCharsets.UTF_8));
        assertEquals("IVS", new String(plain, 0, 3, StandardCharsets.US_ASCII));
        assertEquals("SVI", new String(plain, plain.length - 3, 3, StandardCharsets.US_ASCII));
        // Inside, the JPEG sits between IVS and SVI, and it still carries the EXIF signature of
        // the unwrapped form.
        byte[] jpeg = Arrays.copyOfRange(plain, 3, plain.length - 3);
        String tag = new ExifInterface(new ByteArrayInputStream(jpeg)).getAttribute(ExifInterface.TAG_SOFTWARE);
        assertTrue(tag.startsWith(PREFIX));

        // A sign key starting with HISP- switches the packet header to HISP, which moves the 1
        // from byte 3 to byte 4.
        byte[] hisp = SignedImageCodec.buildPacket(jpeg, "HISP-" + signKey, nonce);
        assertEquals("HISP", new String(hisp, 0, 4, StandardCharsets.US_ASCII));
        assertEquals(1, hisp[4]);
    }

    @Test
    public void nonAsciiSignKeyIsRefused() {
        try {
            new SybeRoSdk(RuntimeEnvironment.getApplication(), null, "密钥");
            fail("a non-ASCII sign key was taken");
        } catch (LiveException e) {
            // A sign key that isn't ASCII is refused in the constructor, with the message that
            // LiveException gives for code 1.
            assertEquals(LiveException.describe(1), e.getMessage());
        }
    }
}
