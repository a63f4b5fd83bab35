/*
 * Verifies a request header's signature: MD5 over version, method id, source, timestamp and a
 * fixed key, compared as uppercase hex.
 */
package com.smart.haier.zhenwei.utils;

import com.smart.haier.zhenwei.model.RequestHeadBean;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Locale;

public class MD5CheckUtils {

    public static boolean checkMD5(RequestHeadBean headBean) {

        String rowstr = headBean.getVersion() + headBean.getMethodId() + headBean.getSource() + headBean.getTimeStamp() + "SIGN_KEY_PLACEHOLDER";
        String md5_sign = MD5Util.MD5Encode(rowstr, "UTF-8").toUpperCase().trim();


        Charset utf8 = Charset.forName("UTF-8");
        byte[] expected = md5_sign.getBytes(utf8);
        byte[] actual = headBean.getMd5Sign().toUpperCase(Locale.ROOT).getBytes(utf8);

        // MessageDigest.isEqual compares byte arrays in one pass without stopping at the first
        // mismatch.
        return MessageDigest.isEqual(actual, expected);
    }
}
