/*
 * Builds request header maps and their signatures for remote APIs. Each builder reads the app
 * version and access token from UserLoginConstant and takes a millisecond timestamp once, using
 * that same string in both the header and the signature so the server can recompute the sign. The
 * URL-taking getOpeanAPIHeader signs with getSign, a SHA-256 over URL path, body, app id, secret
 * and timestamp. The other two builders use genSign, an MD5 over body, app id, secret and
 * timestamp. Both signatures are lowercase hex.
 */
package com.galdarix.uhome.appliance.newVersion.util;

import com.galdarix.uhome.constant.UserLoginConstant;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HttpUtils {
    /*
    开放式api，取得签名
     */
    public static Map<String, String> getOpeanAPIHeader(String param, String url) {
        // Only this variant signs the URL path as well as the body, and only this variant sends
        // the token under both the accessToken and token keys.
        Map<String, String> map = new HashMap<String, String>();
        String clientId = UserLoginConstant.getClientId();
        map.put("appId", "YOUR_APP_ID");
        map.put("appVersion", UserLoginConstant.getAppVersion());
        map.put("clientId", clientId);
        map.put("sequenceId", genSequenceId());
        String accessToken = UserLoginConstant.getAccessToken();
        map.put("accessToken", accessToken);
        map.put("token", accessToken);

        String appId = "YOUR_APP_ID";
        String appSecret = "YOUR_APP_SECRET";
        // Taken once and reused for the header and getSign; calling getTimestamplong twice could
        // yield different milliseconds and a sign the server rejects.
        String timestamp = getTimestamplong();

        map.put("timestamp", timestamp);
        map.put("language", "zh-cn");
        map.put("timezone", "8");

        String sign = getSign(appId, appSecret, timestamp, param, url);
        map.put("sign", sign);
        return map;
    }

    /**
     * Variant without a URL: the sign comes from genSign (MD5), and no token key is added besides
     * accessToken.
     */
    public static Map<String, String> getOpeanAPIHeader(String param) {
        Map<String, String> map = new HashMap<String, String>();
        String clientId = UserLoginConstant.getClientId();
        map.put("appId", "YOUR_APP_ID");
        map.put("appVersion", UserLoginConstant.getAppVersion());
        map.put("clientId", clientId);
        map.put("sequenceId", genSequenceId());
        map.put("accessToken", UserLoginConstant.getAccessToken());
        String timestamptime = getTimestamplong();
        map.put("sign", genSign(param, timestamptime));
        map.put("timestamp", timestamptime);
        map.put("language", "zh-cn");
        map.put("timezone", "8");
        return map;
    }

    /**
     * 接口请求头
     */
    public static Map<String, String> getBJHeader(String param) {

        // This header set has its own keys (version, methodId, source, token, md5Sign) and carries
        // no appId, clientId or sequence id.
        Map<String, String> map = new HashMap<String, String>();

        map.put("version", UserLoginConstant.getAppVersion());// 版本号
        map.put("methodId", "fd5dd454-b943-45f8");// 请求方法的标识ID
        map.put("source", "100001");// 请求来源
        map.put("token", UserLoginConstant.getAccessToken());

        String timestamptime = getTimestamplong();

        map.put("md5Sign", genSign(param, timestamptime));//md5签名

        map.put("timestamp", timestamptime);//时间戳
        return map;
    }

    // 得到时间 日期time_local
    public static String getDateTime() {
        // Uses the device's default time zone and returns a ten-character yyyy-MM-dd string.
        Date now = new Date();
        // 取时间
        SimpleDateFormat formatterm = new SimpleDateFormat("yyyy-MM-dd");
        String nowTime = formatterm.format(now);
        return nowTime;
    }

    /**
     * Process-wide counter starting at 1; it is only ever incremented, so ids keep rising for the
     * life of the process.
     */
    private static int sequenceIndex = 1;

    // 取得序列号
    public static String genSequenceId() {

        // Joins the 14-digit second timestamp with the counter padded to six digits, e.g. counter
        // 7 gives the suffix 000007 for 20 characters in all; past 999999 the suffix grows to
        // seven digits.
        return genTimestamp() + String.format("%06d", sequenceIndex++);
    }

    // timestamp时间戳时间 yyyyMMddHHmmss
    public static String genTimestamp() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        return formatter.format(new java.util.Date());
    }

    public static String getTimestamplong() {
        // Milliseconds since the epoch as a decimal string; this exact string is what the
        // signatures hash.
        return System.currentTimeMillis() + "";
    }

    /**
     * Concatenates URL path, cleaned body, appId, secret and timestamp and returns the SHA-256
     * digest as 64 lowercase hex characters. URL.getPath excludes host and query string, so
     * neither affects the sign.
     */
    public static String getSign(String appId, String appSecret,
                                 String timestamp, String content, String urlStr) {
        URL u = null;
        try {
            u = new URL(urlStr);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        String path = u.getPath();
        // Quotes are stripped from the secret, and tabs, carriage returns and newlines from the
        // body, so line breaks in a JSON body don't change the sign; spaces are kept.
        appSecret = appSecret.trim().replaceAll("\"", "");
        if (content != null) {
            content = content.trim();
        }
        if (content != null && !"".equals(content)) {
            content = content
                    .replaceAll("", "")
                    .replaceAll("\t", "")
                    .replaceAll("\r","")
                    .replaceAll("\n", "");
        }
        StringBuffer token = new StringBuffer();
        token.append(path);
        // A null or empty body adds nothing, leaving path + appId + secret + timestamp.
        if (content != null && !"".equals(content)) {
            token.append(content);
        }
        token.append(appId).append(appSecret).append(timestamp);

        byte[] bytes = null;
        try {
            MessageDigest sha = MessageDigest
                    .getInstance("SHA-256");
            bytes = sha.digest(token.toString().getBytes("utf-8"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String sign = BinaryToHexString(bytes);
        return sign;
    }

    private static final String digit = "0123456789abcdef";

    /**
     * Each byte becomes two characters, high nibble then low nibble. Masking with 0xf0 drops sign
     * extension, so byte 0x3A gives "3a" and byte -1 gives "ff".
     */
    public static String BinaryToHexString(byte[] bytes) {

        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            hex.append(String.valueOf(digit.charAt((bytes[i] & 0xf0) >> 4)));
            hex.append(String.valueOf(digit.charAt(bytes[i] & 0xf)));
        }

        return hex.toString();
    }

    /**
     * MD5 over param + appId + secret + timestamp, hex encoded to 32 characters. StringBuffer
     * appends a null param as the text "null", and the bytes come from the platform default
     * charset, unlike getSign's explicit UTF-8.
     */
    public static String genSign(String param, String timestamp) {

        String appId = "YOUR_APP_ID";
        String appSecret = "YOUR_APP_SECRET";

        StringBuffer accessString = new StringBuffer();
        accessString.append(param).append(appId).append(appSecret)
                .append(timestamp);

        byte[] sign = null;
        try {
            byte[] md5source = accessString.toString().getBytes();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            sign = md5.digest(md5source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuffer signBuffer = new StringBuffer();
        for (int offset = 0; offset < sign.length; offset++) {
            // Masking with 0xff maps the signed byte to 0–255, and the single-digit case is
            // zero-padded, e.g. 0x0a becomes "0a" rather than "a".
            int i = sign[offset] & 0xff;
            String hexStr = Integer.toHexString(i);
            if (hexStr.length() == 1) {
                signBuffer.append('0');
            }
            signBuffer.append(hexStr);
        }

        return signBuffer.toString();
    }
}
