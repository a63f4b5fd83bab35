package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 按分隔符给文字上色：分隔符（如 "{}"）括起的部分用 innerColor，其余用 outerColor
 */
public class ColorPhrase {

    private final String pattern;
    private String separator = "{}";
    private int innerColor = 0xFFE3C000;
    private int outerColor = 0xFF666666;

    private ColorPhrase(String pattern) {
        this.pattern = pattern;
    }

    public static ColorPhrase from(String pattern) {
        return new ColorPhrase(pattern);
    }

    /** 两个字符的分隔符，第一个开始、第二个结束 */
    public ColorPhrase withSeparator(String separator) {
        this.separator = separator;
        return this;
    }

    public ColorPhrase innerColor(int color) {
        this.innerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        this.outerColor = color;
        return this;
    }

    public CharSequence format() {
        char start = separator.charAt(0);
        char end = separator.charAt(1);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean inner = false;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == start || c == end) {
                inner = c == start;
                continue;
            }
            builder.append(c);
            builder.setSpan(new ForegroundColorSpan(inner ? innerColor : outerColor),
                    builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
