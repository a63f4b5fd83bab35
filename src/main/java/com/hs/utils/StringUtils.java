package com.hs.utils;

public class StringUtils {

    /**
     * Null becomes "".
     */
    public static String avoidNull(String s) {
        return s == null ? "" : s;
    }
}
