/*
 * Copies a list of strings into a new ArrayList and never returns null.
 */
package com.galdarix.uhome.common.util;

import java.util.ArrayList;
import java.util.List;

public class CollectionUtils {

    public static ArrayList<String> getArrayListByList(List<String> strings) {
        ArrayList<String> s = new ArrayList<>();
        // Null or empty input returns the empty list created just above.
        if (strings == null || strings.isEmpty()) {
            return s;
        } else {
            for (String s1 : strings) {
                s.add(s1);
            }
        }
        return s;
    }
}
