/* Stand-in for the utdid utilities (com.ta.utdid2.android.utils; the served utdid jar lacks them). */
package com.ta.utdid2.android.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
