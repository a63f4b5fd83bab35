// Stand-in for the ViseBle BLE library (com.vise.baseble, no registry serves it): hex text and number helpers for received bytes.
package com.vise.baseble.utils;

public class HexUtil {

    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();
    private static final char[] DIGITS_UPPER = "0123456789ABCDEF".toCharArray();

    public static String encodeHexStr(byte[] data, boolean toLowerCase) {
        if (data == null) {
            return "";
        }
        char[] digits = toLowerCase ? DIGITS_LOWER : DIGITS_UPPER;
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            out[2 * i] = digits[(data[i] >> 4) & 0x0F];
            out[2 * i + 1] = digits[data[i] & 0x0F];
        }
        return new String(out);
    }

    /** Reads count bytes from offset as an unsigned number, most significant byte first when bigEndian. */
    public static long byteToLong(byte[] input, int offset, int count, boolean bigEndian) {
        long value = 0;
        for (int i = 0; i < count; i++) {
            int index = bigEndian ? offset + i : offset + count - 1 - i;
            value = (value << 8) | (input[index] & 0xFF);
        }
        return value;
    }
}
