/*
 * Checks user input with regular expressions. Each method returns false for null or empty input,
 * and otherwise compiles its pattern on every call. The ^ and $ anchors make find() match the
 * whole string.
 */
package com.welrerio.haier.refrigerator.comm.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringTool {

    public static boolean matePhoneNumber(String p) {

        if (TextUtils.isEmpty(p)) {
            return false;
        }
        // Accepts 11 digits: a leading 1, a two-digit prefix from the listed set, then eight more
        // digits.
        String regExp = "^[1]([3][0-9]{1}|45|47|50|51|52|53|55|56|57|58|59|70|77|78|80|81|82|83|84|85|86|87|88|89|85|86)[0-9]{8}$";
        Pattern p1 = Pattern.compile(regExp);
        Matcher m = p1.matcher(p);
        return m.find();

    }
    
    public static boolean mateEmail(String p) {

        if (TextUtils.isEmpty(p)) {
            return false;
        }
        String regExp = "^[\\w.!#$%&'*+/=?^`{|}~-]+@([\\w-]+\\.)+[a-zA-Z][\\w-]+$";
        Pattern p1 = Pattern.compile(regExp);
        Matcher m = p1.matcher(p);
        return m.find();

    }
    
    /**
     * 6-80 位使用字母开头或许数字开头
     */
    public static boolean matePassword(String p) {

        if (TextUtils.isEmpty(p)) {
            return false;
        }
        // Accepts only ASCII letters and digits, in any order, with a length of 6 to 80.
        String regExp = "^[0-9A-Za-z]{6,80}$";
        Pattern p1 = Pattern.compile(regExp);
        Matcher m = p1.matcher(p);
        return m.find();

    }


    public static boolean mateMaxLength(String p) {

        if (TextUtils.isEmpty(p)) {
            return false;
        }
        // True only if every character lies in U+4E00 to U+9FA5; no length limit is applied.
        String regExp = "^[\u4E00-\u9FA5]+$";
        Pattern p1 = Pattern.compile(regExp);
        Matcher m = p1.matcher(p);
        return m.find();

    }


}
