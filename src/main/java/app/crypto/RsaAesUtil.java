/*
 * Creates random AES key text, RSA-encrypts a string under a public key held as Base64 text and
 * decoded inline, and AES-encrypts a map serialised to JSON. Each ciphertext is returned
 * Base64-encoded through Base64Codec. All methods are static and share only constants, so no state
 * persists between calls. randomKey's 32 ASCII characters become a 32-byte key when passed to
 * aesEncrypt. anyRunning stands apart, reporting whether any given Animator is running.
 */
package app.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import android.animation.Animator;

import app.codec.Base64Codec;

import org.json.JSONObject;

public class RsaAesUtil {
    /**
     * 获取随机AES密钥
     */
    public static String randomKey() {
        try {
            SecureRandom random = SecureRandom.getInstance("SHA1PRNG");
            byte[] randomSeed = new byte[20];
            // 生成长度为20的随机数组
            random.nextBytes(randomSeed);
            StringBuffer sb = new StringBuffer(40);
            // Bytes are signed and sign-extend when shifted, so the 0x0f mask keeps each index in
            // 0..15; e.g. byte 0xA7 yields 'A' then '7'.
            for (int i = 0; i < randomSeed.length; i++) {
                // 获取高四位数据并按16进制位取数据
                sb.append(hexChars[randomSeed[i] >> 4 & 0x0f]);
                // 获取低四位数据并按16进制位取数据
                sb.append(hexChars[randomSeed[i] & 0x0f]);
            }
            // 20 bytes make 40 hex characters; only the first 32 are kept, so the result is always
            // 32 characters from 0-9 and A-F.
            return sb.toString().substring(0,32);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception was caught, such as SHA1PRNG being unavailable, so
        // callers must allow for null.
        return null;
    }
    /**
     * 十六进制字符
     */
    private static char[] hexChars = new char[] { '0', '1', '2', '3', '4','5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };


    /**
     * Hand-decodes the embedded Base64 key into keyBytes and parses them as an X.509 RSA public
     * key. It then encrypts the UTF-8 bytes of data in slices of at most MAX_ENCRYPT_BLOCK and
     * Base64-encodes the joined ciphertext.
     */
    public static String rsaEncrypt(String data) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] table = Base64Codec.decodeTable;
        char[] keyChars = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArvTsXUcrqTbitJVOrXkk+6xTFFhZwxIc9dFe31C2G+wr7+0nnDhL/ugTO4rOBDUCrDeSeZvnqDqfAeOZnNPYFYC5mVDzKOxIydoXs653KWdOvFZxk3ALhgMOzBPcIbxGnC2Xpcsk0jbjA6X1YM8XTlVc5KbGR+j3eFdJU9yEtTTLxtoIiZpnAAFPgMPj7HrDZVp/lJRBkwrKfrUPb/EEZES6PtWrtQ4NQvSJ0Lf9b5lqTGVntcXjEDP3W6vdvMfBj8G2QyGutHUmHEOsIf6Cf8Avzwv6YzhgRkBPXyusOaCPft1yhrlINcIIxsOI5ob5D/A5iOaWM9SH0tUhFjzJdQIDAQAB"
                .toCharArray();
        // 去除公钥中的空白字符
        int len = 0;
        // Compacts in place: len counts the kept characters, and the array tail beyond len is
        // never read afterwards.
        for (int i = 0; i < keyChars.length; i++) {
            char c = keyChars[i];
            if (c != ' ' && c != '\r' && c != '\n' && c != '\t') {
                keyChars[len] = keyChars[i];
                len++;
            }
        }
        // Base64解码公钥，格式不合法时keyBytes为null
        byte[] keyBytes = null;
        decode:
        if (len % 4 == 0) {
            // Each 4-character quad decodes to 3 bytes; e.g. 8 characters give 2 quads and at most
            // 6 bytes.
            int quads = len / 4;
            if (quads == 0) {
                keyBytes = new byte[0];
                break decode;
            }
            byte[] decoded = new byte[quads * 3];
            int in = 0;
            int outPos = 0;
            int q = 0;
            // Every quad but the last is decoded here, because only the last may carry '='
            // padding; q ends at quads - 1 and outPos at q * 3.
            for (; q < quads - 1; q++) {
                char c0 = keyChars[in++];
                if (!Base64Codec.isBase64(c0)) {
                    break decode;
                }
                char c1 = keyChars[in++];
                if (!Base64Codec.isBase64(c1)) {
                    break decode;
                }
                char c2 = keyChars[in++];
                if (!Base64Codec.isBase64(c2)) {
                    break decode;
                }
                char c3 = keyChars[in++];
                if (!Base64Codec.isBase64(c3)) {
                    break decode;
                }
                byte b0 = table[c0];
                byte b1 = table[c1];
                byte b2 = table[c2];
                byte b3 = table[c3];
                // Packs four 6-bit values into three bytes; e.g. 19, 22, 5, 46 give 77, 97, 110,
                // with the byte cast dropping bits above the low eight (366 becomes 110).
                decoded[outPos++] = (byte) (b0 << 2 | b1 >> 4);
                decoded[outPos++] = (byte) ((b1 & 0xf) << 4 | b2 >> 2 & 0xf);
                decoded[outPos++] = (byte) (b2 << 6 | b3);
            }
            // 最后一组可能带有填充字符
            char c0 = keyChars[in++];
            if (!Base64Codec.isBase64(c0)) {
                break decode;
            }
            char c1 = keyChars[in++];
            if (!Base64Codec.isBase64(c1)) {
                break decode;
            }
            byte b0 = table[c0];
            byte b1 = table[c1];
            // The last two characters are peeked at in and in + 1 without advancing, since their
            // handling depends on whether they are padding.
            char c2 = keyChars[in];
            char c3 = keyChars[in + 1];
            if (Base64Codec.isBase64(c2) && Base64Codec.isBase64(c3)) {
                byte b2 = table[c2];
                byte b3 = table[c3];
                decoded[outPos++] = (byte) (b0 << 2 | b1 >> 4);
                decoded[outPos] = (byte) ((b1 & 0xf) << 4 | b2 >> 2 & 0xf);
                decoded[outPos + 1] = (byte) (b3 | b2 << 6);
                keyBytes = decoded;
            } else if (Base64Codec.isPad(c2) && Base64Codec.isPad(c3)) {
                // With two padding characters only one byte is encoded, so the unused low 4 bits
                // of b1 must be zero; otherwise keyBytes stays null.
                if ((b1 & 0xf) == 0) {
                    int full = q * 3;
                    keyBytes = new byte[full + 1];
                    System.arraycopy(decoded, 0, keyBytes, 0, full);
                    keyBytes[outPos] = (byte) (b0 << 2 | b1 >> 4);
                }
            } else if (!Base64Codec.isPad(c2) && Base64Codec.isPad(c3)) {
                byte b2 = table[c2];
                // With one padding character two bytes are encoded, and the unused low 2 bits of
                // b2 must be zero.
                if ((b2 & 3) == 0) {
                    int full = q * 3;
                    keyBytes = new byte[full + 2];
                    System.arraycopy(decoded, 0, keyBytes, 0, full);
                    keyBytes[outPos] = (byte) (b0 << 2 | b1 >> 4);
                    keyBytes[outPos + 1] = (byte) (b2 >> 2 & 0xf | (b1 & 0xf) << 4);
                }
            }
        }

        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);

        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        Key publicKey = keyFactory.generatePublic(keySpec);
        // 对数据加密
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] plaintext = data.getBytes(DEFAULT_CHARSET);
        int inputLen = plaintext.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        int blocks = 0;
        byte[] cache = {};
        // Each pass encrypts one slice as a separate RSA block; e.g. 500 plaintext bytes give
        // slices of 244, 244 and 12, as offSet advances by blocks * MAX_ENCRYPT_BLOCK. Empty data
        // skips the loop entirely.
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(plaintext, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(plaintext, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            blocks++;
            offSet = blocks * MAX_ENCRYPT_BLOCK;
        }
        out.close();
        return Base64Codec.encode(out.toByteArray());
    }
    static final String AES_PADDING = "AES/ECB/PKCS5Padding";
    static final String DEFAULT_CHARSET = "UTF-8";
    /**
     * RSA最大加密明文大小
     */
    private static final int MAX_ENCRYPT_BLOCK = 244;
    /**
     * The key's UTF-8 bytes must number 16, 24 or 32, or init throws. Every failure, that one
     * included, is printed and returns null. The map is serialised with org.json before
     * encryption.
     */
    public static String aesEncrypt(String key, HashMap<String, Object> hashMap) {
        try {
            Key secretKey = new SecretKeySpec(key.getBytes(DEFAULT_CHARSET), "AES");
            Cipher cipher = Cipher.getInstance(AES_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            JSONObject json = new JSONObject(hashMap);
            String body = json.toString();
            byte[] encryptedBytes = cipher.doFinal(body.getBytes(DEFAULT_CHARSET));
            return Base64Codec.encode(encryptedBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Returns at the first running animator; no arguments give false, and a null element throws
     * NullPointerException.
     */
    public static boolean anyRunning(Animator... animators) {
        for (Animator animator : animators) {
            if (animator.isRunning()) {
                return true;
            }
        }
        return false;
    }

}
