/*
 * Encodes byte arrays as standard padded Base64 and tests single characters against the alphabet.
 * Two static blocks fill the lookup tables once when the class loads, before any method can run;
 * encode maps each 3-byte group to four characters through encodeTable, and isBase64 tests
 * membership through decodeTable.
 */
package app.codec;

/**
 * Lookup tables for the standard Base64 alphabet. Both are public and mutable, so a write from any
 * class changes all later encoding and checks.
 */
public class Base64Codec {
    /**
     * After the static block, alphabet characters hold their 6-bit value 0..63 and every other
     * code below 128 holds -1.
     */
    public static final byte[] decodeTable = new byte[128];
    /**
     * Indexed by 6-bit value; encodeTable[decodeTable[c]] == c for each of the 64 alphabet
     * characters.
     */
    public static final char[] encodeTable = new char[64];

    static {
        // 初始化解码表
        for (int i = 0; i < 128; i++) {
            // Every slot starts at -1, so any character outside the alphabet reads as invalid.
            // That includes '='.
            decodeTable[i] = -1;
        }

        // A-Z
        for (int i = 'Z'; i >= 'A'; i--) {
            // Maps 'A' to 0 and 'Z' to 25; the loop runs downward, but each slot is written once,
            // so the order does not matter.
            decodeTable[i] = (byte) (i - 'A');
        }

        // a-z
        for (int i = 'z'; i >= 'a'; i--) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }

        // 0-9
        for (int i = '9'; i >= '0'; i--) {
            // '0' maps to 52 and '9' to 61, leaving 62 and 63 for '+' and '/'.
            decodeTable[i] = (byte) (i - '0' + 52);
        }

        // + /
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
    }

    static {
        // 初始化编码表
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }

        for (int i = 26, j = 0; i <= 51; i++, j++) {
            encodeTable[i] = (char) ('a' + j);
        }

        for (int i = 52, j = 0; i <= 61; i++, j++) {
            encodeTable[i] = (char) ('0' + j);
        }

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }

    /**
     * 将字节数组编码为 Base64 字符串
     *
     * @param buffer 字节数组
     * @return 编码后的字符串，buffer 为 null 时返回 null
     */
    public static String encode(byte[] buffer) {
        if (buffer == null) {
            return null;
        }

        int len = buffer.length * 8;
        // An empty array gives the empty string, not a padded group.
        if (len == 0) {
            return "";
        }

        // left is always 0, 8 or 16 bits. For 5 bytes: 40 bits gives one full 3-byte group and
        // left 16, so the output is 8 chars ending in one '='.
        int left = len % 24;
        // Count of whole 3-byte groups; e.g. 7 bytes are 56 bits, giving 2 groups and left 8.
        int int6Count = len / 24;

        // 加上可能会用到的 '=' 字符的空间
        int outLen = (left != 0) ? int6Count + 1 : int6Count;

        // Encoded Base64 will be 4/3 larger than original.
        char[] out = new char[4 * outLen];

        byte i8_1, i8_2, i8_3;
        byte o6_1, o6_2, o6_3, o6_4;
        // After the loop i8Index is 3 * int6Count and o6Index is 4 * int6Count, which is where the
        // padding branches continue.
        int i8Index = 0;
        int o6Index = 0;
        // Each pass turns 3 input bytes into 4 table indices, each in 0..63.
        for (int i = 0; i < int6Count; i++) {
            i8_1 = buffer[i8Index++];
            i8_2 = buffer[i8Index++];
            i8_3 = buffer[i8Index++];

            // 负数右移时去掉符号位扩展
            o6_1 = (byte) ((i8_1 & ~0x7f) == 0 ? i8_1 >> 2 : i8_1 >> 2 ^ 0xc0);
            // The inner byte cast keeps only the low nibble of a negative i8_2. For 0xFF: -1 >> 4
            // ^ 0xf0 is 0xFFFFFF0F, cast to 0x0F, so the OR cannot set high bits. The same trick
            // on i8_1 turns 0xFF >> 2 into 0x3F, index 63.
            o6_2 = (byte) (((i8_1 & 3) << 4) | (byte) ((i8_2 & ~0x7f) == 0 ? i8_2 >> 4 : i8_2 >> 4 ^ 0xf0));
            // o6_3 joins the low 4 bits of i8_2 with the top 2 bits of i8_3; for i8_3 = 0xFF, -1
            // >> 6 ^ 0xfc is 0xFFFFFF03, which the byte cast cuts to 0x03.
            o6_3 = (byte) (((i8_2 & 0xf) << 2) | (byte) ((i8_3 & ~0x7f) == 0 ? i8_3 >> 6 : i8_3 >> 6 ^ 0xfc));
            // The mask drops the sign bits, so this step needs no extension handling.
            o6_4 = (byte) (i8_3 & 0x3f);

            out[o6Index++] = encodeTable[o6_1];
            out[o6Index++] = encodeTable[o6_2];
            out[o6Index++] = encodeTable[o6_3];
            out[o6Index++] = encodeTable[o6_4];
        }

        // Add final "destructive" unit, with padding
        if (left == 8) {
            // One byte left: its 6 + 2 bits fill two chars, then two '='.
            i8_1 = buffer[i8Index];

            o6_1 = (byte) ((i8_1 & ~0x7f) == 0 ? i8_1 >> 2 : i8_1 >> 2 ^ 0xc0);
            // For the single byte 0x4D, o6_1 is 19 and o6_2 is 16, so the output ends "TQ==".
            o6_2 = (byte) (((i8_1 & 3) << 4));

            out[o6Index++] = encodeTable[o6_1];
            out[o6Index++] = encodeTable[o6_2];
            out[o6Index++] = '=';
            out[o6Index] = '=';
        } else if (left == 16) {
            // Two bytes left: 16 bits fill three chars, then one '='.
            i8_1 = buffer[i8Index++];
            i8_2 = buffer[i8Index];

            o6_1 = (byte) ((i8_1 & ~0x7f) == 0 ? i8_1 >> 2 : i8_1 >> 2 ^ 0xc0);
            o6_2 = (byte) (((i8_1 & 3) << 4) | (byte) ((i8_2 & ~0x7f) == 0 ? i8_2 >> 4 : i8_2 >> 4 ^ 0xf0));
            // The low two bits stay zero; e.g. bytes 0x4D 0x61 give indices 19, 22 and 4, so the
            // output ends "TWE=".
            o6_3 = (byte) ((i8_2 & 0xf) << 2);

            out[o6Index++] = encodeTable[o6_1];
            out[o6Index++] = encodeTable[o6_2];
            out[o6Index++] = encodeTable[o6_3];
            out[o6Index] = '=';
        }
        // Every slot of out has been written by the loop or a padding branch, so the string has no
        // stray zero chars.
        return new String(out);
    }

    /**
     * 是否是base64的字符
     */
    public static boolean isBase64(char ch) {
        // The ch < 128 test must come first so decodeTable is never indexed past its end. '='
        // returns false here.
        if ((ch < 128) && (decodeTable[ch] != -1)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否是填充符号
     */
    public static boolean isPad(char ch) {
        return ch == '=';
    }
}
