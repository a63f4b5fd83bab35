package com.galdarix.uhome.appliance.newVersion.api;

import java.io.UnsupportedEncodingException;

/**
 * hex 字符串与字节、文字之间的转换
 */
public class HexUtils {

    /** 字节数组转为大写的 hex 字符串 */
    public static String bytes2HexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString().toUpperCase();
    }

    /** hex 字符串的字节长度，一个字节的 hex 值（两位） */
    public static String getHexStrHexLength(String hexStr) {
        return AcrossUtils.convertInt2HexStr(hexStr.length() / 2);
    }

    /** hex 字符串按 utf-8 转为文字 */
    public static String HexStr2String(String hexStr) {
        byte[] bytes = new byte[hexStr.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
        }
        try {
            return new String(bytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }
}
