/*
 * Verifies the request-body crypto by undoing it with the JDK. The AES step is decrypted with the
 * same key, the RSA step is checked by its size, and the shared Base64 codec is compared with
 * java.util.Base64.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.codec.Base64Codec;

/** The request body's crypto. */
public class RsaAesUtilTest {

    @Test
    public void aesEncryptsTheJsonUnderARandom32CharKey() throws Exception {
        String key = RsaAesUtil.randomKey();
        // Used as UTF-8, 32 hex characters give a 32-byte key, that is, AES-256.
        assertTrue(key, key.matches("[0-9A-F]{32}"));
        HashMap<String, Object> map = new HashMap<>();
        map.put("tokenId", "abc123");
        map.put("funcCode", "02040001");
        String secret = RsaAesUtil.aesEncrypt(key, map);

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        JSONObject plain = new JSONObject(new String(cipher.doFinal(Base64.getDecoder().decode(secret)), StandardCharsets.UTF_8));
        assertEquals("abc123", plain.getString("tokenId"));
        assertEquals("02040001", plain.getString("funcCode"));
    }

    @Test
    public void rsaEncryptsTheKeyIntoOne2048BitBlock() throws Exception {
        String encrypted = RsaAesUtil.rsaEncrypt(RsaAesUtil.randomKey());
        // 256 bytes encode to 344 Base64 characters: 256 is 85 groups of 3 plus 1 byte, so 86
        // groups of 4 with two padding signs.
        assertEquals(344, encrypted.length());
        assertEquals(256, Base64.getDecoder().decode(encrypted).length);
    }

    @Test
    public void base64CodecEncodesLikeTheJdk() {
        // The fixed seed keeps the bytes the same on every run, and lengths 0 to 49 cover all
        // three padding cases of length mod 3.
        Random random = new Random(8);
        for (int length = 0; length < 50; length++) {
            byte[] bytes = new byte[length];
            random.nextBytes(bytes);
            assertEquals(Base64.getEncoder().encodeToString(bytes), Base64Codec.encode(bytes));
        }
    }
}
