/*
 * Builds an outgoing signature as uppercase hex MD5 over app version, method id, source code,
 * timestamp, token and a fixed key.
 */
package com.smart.haier.zhenwei.utils;

import android.support.annotation.NonNull;

import com.tmall.wireless.tangram.util.Preconditions;

public class MD5SourceUtils {
    public static String getSource(String methodId, @NonNull long timeStamp, @NonNull String token) {

        // A null token fails here, before concatenation could turn it into the text "null".
        Preconditions.checkNotNull(token, "token can not be null");

        String appVersion = "1.0.0";
        String sourceName = "11";
        String key = "SIGN_KEY_PLACEHOLDER";//手机密钥
        String orgin = appVersion + methodId + sourceName + timeStamp+token +key;
        String source = MD5Util.MD5Encode(orgin, "utf-8").toUpperCase();
        return source;
    }
}
