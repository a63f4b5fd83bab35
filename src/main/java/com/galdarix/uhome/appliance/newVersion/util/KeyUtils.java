package com.galdarix.uhome.appliance.newVersion.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 开放接口的请求参数加密和签名
 */
public class KeyUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * AES/CBC/PKCS5Padding 加密，结果为 Base64 文本
     *
     * @param key  密钥（16、24 或 32 字节）
     * @param iv   向量（16 字节）
     * @param data 明文
     */
    public static String encryptAK(String key, String iv, String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(UTF_8)));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(UTF_8)), Base64.NO_WRAP);
    }

    /**
     * 请求签名：uri、请求体、appId、appSecret、时间戳依次相连后取 SHA-256，小写十六进制
     */
    public static String getSign(String appId, String appSecret, String timestamp, String body, String uri) {
        String text = uri + body + appId + appSecret + timestamp;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
