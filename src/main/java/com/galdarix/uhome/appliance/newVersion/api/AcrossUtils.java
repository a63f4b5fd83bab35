/*
 * Frames and unframes messages held as hex strings, where a frame starts with an AA byte, carries
 * a two-byte length and ends with a one-byte check value. An AA byte inside a frame is sent as
 * AA55. On receipt, filterReceiveMsg splits the stream with getDataMsgs, undoes the escaping with
 * replaceAllAA55ToAA, trims each frame with getValidLengthMsg and tests it with verifyMsg. Every
 * method is static and keeps no state, and the byte-walking ones step two characters at a time, so
 * an odd trailing character is ignored.
 */
package com.galdarix.uhome.appliance.newVersion.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AcrossUtils {

    /**
     * @return 两位的hex值
     */
    public static String convertInt2HexStr(int val) {
        // The result is lowercase and never cut: 10 gives "0a", 256 gives "100" and a negative
        // value gives eight characters.
        String str = Integer.toHexString(val);
        if (str.length() == 1) {
            str = "0" + str;
        }
        return str;
    }

    /**
     * Check value: adds every byte, XORs the sum with 255 and keeps the last two lowercase hex
     * digits. For example "000201" sums to 3, and 3^255=252 gives "fc". A sum of 300 gives 0x1d3,
     * cut to "d3", and an empty string gives "ff".
     */
    public static String getSignHexString(String str) {
        int total = 0;
        for (int i = 0; i < str.length() / 2; i++) {
            int hex = Integer.parseInt(str.substring(i * 2, (i * 2) + 2), 16);
            total += hex;
        }
        String result = Integer.toHexString(total ^ 255);
        if (result.length() == 1) {
            return "0" + result;
        } else if (result.length() == 2) {
            return result;
        } else {
            return result.substring(result.length() - 2, result.length());
        }
    }

    /*--------------------------收发信息过程------------------------------*/

    /**
     * @param str hex字符串
     * @return 此段字符的字节长度，转换为16进制并补零至4位
     */
    @SuppressLint("DefaultLocale")
    public static String getHexLengthByStr(String str) {
        // Counts bytes, not characters: 20 hex characters are 10 bytes, giving "000A". Nothing
        // truncates the result, so more than 0xFFFF bytes yields more than four digits.
        String bodyLen = Integer.toHexString(str.length() / 2);
        StringBuilder bodyLenBuilder = new StringBuilder();
        for (int i = bodyLen.length(); i < 4; i++) {
            bodyLenBuilder.append("0");
        }
        bodyLenBuilder.append(bodyLen);
        return bodyLenBuilder.toString().toUpperCase();
    }

    /*---------------------------接收信息处理过程----------------------------*/

    public static Object[] getDataMsgs(String data) {
        // A frame opens on an AA byte whose next byte isn't 55, and bytes before it are dropped.
        // Inside a frame, AA plus 55 is kept as data, while any other AA closes the frame and
        // opens the next. "AA0102AA0304" gives "AA0102" and "AA0304", and "AA01AA5502" stays one
        // frame with its escape intact.
        List<String> dataList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        boolean start = false;
        for (int i = 0; i < data.length() / 2; i++) {
            String temp = data.substring(i * 2, i * 2 + 2);
            if (temp.equalsIgnoreCase("AA")) {
                if (!start) {
                    // An AA in the very last position never opens a frame, since there is no next
                    // byte to test.
                    if (i < data.length() / 2 - 1) {
                        String next = data.substring(i * 2 + 2, i * 2 + 4);
                        if (!next.equalsIgnoreCase("55")) {
                            sb.append(temp);
                            start = true;
                        }
                    }
                } else {
                    // An AA as the last byte of an open frame flushes that frame without appending
                    // the AA.
                    if (i == data.length() / 2 - 1) {
                        dataList.add(sb.toString());
                        sb.delete(0, sb.length());
                        start = false;
                    } else {
                        String next = data.substring(i * 2 + 2, i * 2 + 4);
                        if (next.equalsIgnoreCase("55")) {
                            sb.append(temp);
                        } else {
                            dataList.add(sb.toString());
                            sb.delete(0, sb.length());
                            sb.append(temp);
                            start = true;
                        }
                    }
                }
            } else {
                if (start) {
                    sb.append(temp);
                    if (i == data.length() / 2 - 1) {
                        dataList.add(sb.toString());
                        sb.delete(0, sb.length());
                    }
                }
            }
        }
        return dataList.toArray();
    }

    /**
     * Expects the AA header at chars 0-1 and the checksum in the last byte. When the frame ends in
     * AA55, the checksum may be an escaped AA with the body stopping before it, and otherwise the
     * last byte is the checksum. Null or four chars or
     * fewer gives false.
     */
    public static boolean verifyMsg(String msg) {
        boolean result = false;
        if (msg != null && msg.length() > 4) {
            String temp = msg.substring(msg.length() - 4, msg.length());
            if ("AA55".equalsIgnoreCase(temp)) {
                if (getSignHexString(msg.substring(2, msg.length() - 4)).equalsIgnoreCase(msg.substring(msg.length() - 4, msg.length() - 2))) {
                    result = true;
                }
            }
            if (!result) {
                // For example with "AA000201FC" the tail isn't AA55, so the header is skipped,
                // "000201" yields "fc", and that matches "FC" ignoring case.
                if (getSignHexString(msg.substring(2, msg.length() - 2)).equalsIgnoreCase(msg.substring(msg.length() - 2, msg.length()))) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Escapes for sending: each byte-aligned AA or aa becomes AA55, so "01AA02" gives "01AA5502".
     * "0AA0" is left alone because its pairs are "0A" and "A0", and mixed-case "Aa" also passes
     * through.
     */
    public static String replaceAllAA2AA55(String cmdHex) {
        StringBuilder resultBuilder = new StringBuilder();
        for (int i = 0; i < cmdHex.length() / 2; i++) {
            String temp = cmdHex.substring(i * 2, i * 2 + 2);
            temp = temp.replace("AA", "AA55");
            temp = temp.replace("aa", "AA55");
            resultBuilder.append(temp);
        }
        return resultBuilder.toString();
    }

    /**
     * flag marks that the previous byte was AA, and a 55 right after it is dropped: "AA01AA5502"
     * gives "AA01AA02". The flag clears after every other byte.
     */
    public static String replaceAllAA55ToAA(String cmdHex) {
        StringBuilder sb = new StringBuilder();
        boolean flag = false;
        for (int i = 0; i < cmdHex.length() / 2; i++) {
            String hex = cmdHex.substring(i * 2, i * 2 + 2);
            if ("AA".equalsIgnoreCase(hex)) {
                sb.append(hex);
                flag = true;
            } else {
                if (flag) {
                    if (!"55".equals(hex)) {
                        sb.append(hex);
                    }
                } else {
                    sb.append(hex);
                }
                flag = false;
            }
        }
        return sb.toString();
    }

    public static Integer convertHexVal2IntValue(String val) {
        int length = val.length();
        int total = 0;
        for (int i = 0; i < val.length(); i++) {
            // Reads the whole string as one hex number: "000A" gives 10 and an empty string gives
            // 0. A non-hex character throws NumberFormatException, and += narrows the double
            // product back to int.
            total += Integer.parseInt(String.valueOf(val.charAt(i)), 16) * Math.pow(16, length - i - 1);
        }
        return total;
    }

    // byteLen 是Ｈｅｘ　转回十进制后　所占的字节数
    public static String convertIntVal2HexValue(int val, int byteLen) {
        StringBuilder sb = new StringBuilder();
        String temp = Integer.toHexString(val);
        // Left-pads to byteLen*2 uppercase digits, so (10, 2) gives "000A". A wider value is
        // returned whole.
        for (int i = temp.length(); i < byteLen * 2; i++) {
            sb.append("0");
        }
        sb.append(temp);
        String result = sb.toString().toUpperCase();
        return result;
    }

    public static String getStrLengthAndHexValue(String str) {
        String strHex = "00";
        try {
            // Null or empty gives "00". Otherwise the UTF-8 hex is prefixed by
            // HexUtils.getHexStrHexLength; any exception is swallowed and strHex is returned as it
            // stood.
            if (!"".equals(str) && str != null) {
                strHex = HexUtils.bytes2HexStr(str.getBytes("utf-8"));
                strHex = HexUtils.getHexStrHexLength(strHex) + strHex;
            } else {
                strHex = "00";
            }
        } catch (Exception e) {
        }
        return strHex;
    }

    public static String filterReceiveMsg(String received) {
        // Returns the first frame that passes unescaping, trimming and the check, or null for
        // empty input or when none passes.
        String result = null;
        if (!TextUtils.isEmpty(received)) {
            Object[] srcArray = AcrossUtils.getDataMsgs(received);
            for (Object src : srcArray) {
                String temp = AcrossUtils.replaceAllAA55ToAA((String) src);
                String validMsg = getValidLengthMsg(temp);
                if (AcrossUtils.verifyMsg(validMsg)) {
                    result = validMsg;
                    break;
                }
            }
        }
        return result;
    }

    public static String getValidLengthMsg(String srcMsg) {
        String validMsg = null;
        try {
            if (!"".equals(srcMsg) && srcMsg != null) {
                // Characters 2-5 hold the length after the AA header, and the frame is cut to 6 +
                // 2*length characters. "AA000201FC77" has length 2 and becomes "AA000201FC". A
                // frame that is too short or has a non-hex length throws inside the try and gives
                // null, which verifyMsg rejects.
                String validLength = srcMsg.substring(2, 6);
                int length = AcrossUtils.convertHexVal2IntValue(validLength).intValue();
                validMsg = srcMsg.substring(0, 6 + length * 2);
            }
        } catch (Exception e) {
        }
        return validMsg;
    }
}
