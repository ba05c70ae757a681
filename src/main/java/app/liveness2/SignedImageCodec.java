/*
 * Builds signed JPEGs and encrypted packets with static helpers that keep no state.
 * buildSignedImage encrypts time-stamped JSON with an AES key and IV taken from the native library
 * and writes the result into the JPEG EXIF Software tag. It then hashes the finished file, leaving
 * out that tag text, and writes the digest back into the same spot. buildPacket wraps bytes
 * between a protocol tag and its reverse, then encrypts them under a key hashed from nonce and
 * signKey.
 */
package app.liveness2;

import android.graphics.Bitmap;
import android.util.Base64;

import androidx.exifinterface.media.ExifInterface;

import com.dravelin.live.vl.sdk.THIDLiveDetectLibrary;
import com.sun.jna.Memory;
import com.sun.jna.Pointer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedImageCodec {

    //加密
    public static byte[] encryptAes(byte[] data, byte[] key, byte[] iv) throws Exception {
        // CBC with PKCS5 padding rounds the output up to the next multiple of 16 and always adds
        // padding, so 20 bytes become 32 and 32 become 48. init throws unless the key is 16, 24 or
        // 32 bytes and the IV is 16.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");// "算法/模式/补码方式"
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);// 使用CBC模式，需要一个向量iv
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(data);
    }

    /**
     * Tries start positions from 0 upward and returns the first one where every byte of sub
     * matches, or -1 when no tried position matches.
     */
    public static int indexOf(byte[] data, byte[] sub) {
        for (int i = 0; i < data.length - sub.length; i++) {
            boolean found = true;
            for (int j = 0; j < sub.length; j++) {
                if (data[i + j] != sub[j]) {
                    found = false;
                    break;
                }
            }
            if (found) return i;
        }
        return -1;
    }

    public static String reverse(String value) {
        return new StringBuilder(value).reverse().toString();
    }

    //当前时间
    public static String formatTimestamp() {
        // Gives a 19-character yyyy-MM-dd HH:mm:ss string in the fixed GMT+08 zone, whatever zone
        // the device uses.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        TimeZone tz = TimeZone.getTimeZone("GMT+08");// 时区定义并进行时间获取
        simpleDateFormat.setTimeZone(tz);
        return simpleDateFormat.format(new Date());
    }

    public static String serializeWithTime(JSONObject json) throws JSONException {
        String time = formatTimestamp();
        // Adds or replaces "time" on the caller's own JSONObject, so the passed object is changed
        // too.
        json.put("time", time);
        return json.toString();
    }

    public static byte[] timeDigest() {
        try {
            // buildSignedImage copies these 32 bytes into mem and later overwrites them. On
            // failure a zero-filled array of the same length comes back, so that copy still fits.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(formatTimestamp().getBytes(StandardCharsets.UTF_8));
            return md.digest();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[32];
    }

    //压缩为JPEG，并将文本写入EXIF的Software属性
    public static byte[] compressWithExif(Bitmap bitmap, String text) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The JPEG at quality 80 goes through a temp file because ExifInterface is opened on a
        // path. The file is read back after saveAttributes, so the returned bytes include the
        // Software tag.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        byte[] data = os.toByteArray();
        os.close();

        File f = File.createTempFile("temp", null);
        f.deleteOnExit();
        try (BufferedOutputStream os2 = new BufferedOutputStream(new FileOutputStream(f))) {
            os2.write(data);
        }
        ExifInterface exif = new ExifInterface(f.getPath());
        exif.setAttribute(ExifInterface.TAG_SOFTWARE, text);
        exif.saveAttributes();
        byte[] bytes = new byte[(int) f.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(f))) {
            in.readFully(bytes);
        }
        f.delete();
        return bytes;
    }

    /**
     * 生成签名的图片
     *
     * @param bitmap 原始图片
     * @param json   初始数据
     */
    public static byte[] buildSignedImage(Bitmap bitmap, JSONObject json) {
        try {
            // Any exception is printed and null is returned. This includes a missing sdkVer key,
            // bad key or IV sizes, and text that indexOf cannot find.
            String sign = "IVL-" + json.getString("sdkVer") + ";";
            //附加了时间的json
            String jsonText = serializeWithTime(json);

            // Each native call fills a 64-byte buffer with Base64 text and returns its length.
            // Type 1 is decoded as the IV and type 2 as the AES key.
            Pointer p1 = new Memory(64);
            int length1 = THIDLiveDetectLibrary.INSTANCE.dequeueKeyType(p1, 1);
            //IV
            byte[] iv = Base64.decode(p1.getByteArray(0, length1), Base64.NO_WRAP);

            Pointer p2 = new Memory(64);
            int length2 = THIDLiveDetectLibrary.INSTANCE.dequeueKeyType(p2, 2);
            byte[] aesKey = Base64.decode(p2.getByteArray(0, length2), Base64.NO_WRAP);

            // mem becomes 32 digest bytes followed by this ciphertext. For example, 48 ciphertext
            // bytes give an 80-byte mem and 108 Base64 characters.
            byte[] encryptedJson = encryptAes(jsonText.getBytes(StandardCharsets.UTF_8), aesKey, iv);

            //32个字节的固定,再加上encryptedJson数据长度
            byte[] mem = new byte[32 + encryptedJson.length];
            byte[] digest = timeDigest();
            System.arraycopy(digest, 0, mem, 0, 32);
            System.arraycopy(encryptedJson, 0, mem, 32, encryptedJson.length);
            //加密文本,放到Software属性中占位
            String text = sign + Base64.encodeToString(mem, Base64.NO_WRAP);

            //压缩图片并保存到exif
            byte[] bytes = compressWithExif(bitmap, text);

            byte[] textBytes = text.getBytes(StandardCharsets.UTF_8);
            int location = indexOf(bytes, textBytes);

            //重新计算sha256
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // The hash covers every file byte before and after the Software text, then the
            // time-stamped JSON. The tag text itself is left out, so rewriting it does not change
            // the hashed input.
            sha.update(bytes, 0, location);
            sha.update(bytes, location + textBytes.length, bytes.length - location - textBytes.length);
            sha.update(jsonText.getBytes(StandardCharsets.UTF_8));
            byte[] digest2 = sha.digest();
            System.arraycopy(digest2, 0, mem, 0, 32);
            //生成新的密文
            String text2 = sign + Base64.encodeToString(mem, Base64.NO_WRAP);
            byte[] text2Bytes = text2.getBytes(StandardCharsets.UTF_8);
            // Only mem's first 32 bytes changed, so text2 has the same length as text. The copy
            // overwrites the tag value in place, and the file size and all hashed bytes stay the
            // same.
            System.arraycopy(text2Bytes, 0, bytes, location, textBytes.length);
            return bytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] sha256(byte[] sourceBytes) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // Returns the 32-byte SHA-256 digest, or null if it fails.
            return sha.digest(sourceBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] buildPacket(byte[] sourceBytes, String signKey, String nonce) {
        String protocol = "HISP";
        try {
            // The tag is HISP when signKey starts with HISP and IVS otherwise. A null signKey
            // throws here, and the method returns null.
            if (!signKey.startsWith("HISP")) {
                protocol = "IVS";
            }
            // data is the tag, the source bytes, then the reversed tag. For IVS and 10 source
            // bytes that is IVS, the 10 bytes and SVI, 16 bytes in all.
            byte[] data = new byte[protocol.length() + sourceBytes.length + protocol.length()];
            System.arraycopy(protocol.getBytes(StandardCharsets.UTF_8), 0, data, 0, protocol.length());
            System.arraycopy(sourceBytes, 0, data, protocol.length(), sourceBytes.length);
            //在尾部附加一段反向协议头
            String endProtocol = reverse(protocol);
            System.arraycopy(endProtocol.getBytes(StandardCharsets.UTF_8), 0, data, protocol.length() + sourceBytes.length, protocol.length());

            // The key is SHA-256 of nonce followed by signKey, which is 32 bytes and so selects
            // AES-256. The IV is the nonce's UTF-8 bytes, so the nonce must encode to 16 bytes or
            // null is returned.
            byte[] sha = sha256((nonce + signKey).getBytes(StandardCharsets.UTF_8));
            byte[] content = encryptAes(data, sha, nonce.getBytes(StandardCharsets.UTF_8));

            // The layout is tag, version byte 0x01, 16 bytes of the reversed nonce, then
            // ciphertext. With IVS the header is 3 + 1 + 16 = 20 bytes.
            byte[] ret = new byte[protocol.length() + 1 + 16 + content.length];
            byte[] version = new byte[]{0x01};
            byte[] iv = reverse(nonce).getBytes(StandardCharsets.UTF_8);

            System.arraycopy(protocol.getBytes(StandardCharsets.UTF_8), 0, ret, 0, protocol.length());
            System.arraycopy(version, 0, ret, protocol.length(), 1);
            System.arraycopy(iv, 0, ret, protocol.length() + 1, 16);
            System.arraycopy(content, 0, ret, protocol.length() + 1 + 16, content.length);
            return ret;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

}
