package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.util;

import android.text.TextUtils;

public class CookDetailSubStringUtil {
    /**
     * Cuts the name at the first ASCII or full-width opening parenthesis; empty input gives "".
     */
    public static String subStringByName(String name) {
        String newName = "";
        // TextUtils.isEmpty also treats null as empty, so null input returns "".
        if (!TextUtils.isEmpty(name)) {
            // The ASCII bracket is checked first wherever it sits: "Soup（a）(b)" gives "Soup（a）". A
            // name starting with a bracket gives "".
            if (name.contains("(")) {
                newName = name.substring(0, name.indexOf("("));
            } else if (name.contains("（")) {
                newName = name.substring(0, name.indexOf("（"));
            } else {
                newName = name;
            }
        }
        return newName;
    }
}
