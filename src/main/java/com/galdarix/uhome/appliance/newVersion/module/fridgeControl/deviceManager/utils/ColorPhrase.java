package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a text in two colours: the parts between the separator pair (for "{}", "{" opens and
 * "}" closes) get the inner colour, the rest the outer colour; the separators are dropped.
 */
public class ColorPhrase {
    private final CharSequence pattern;
    private char separatorOpen = '{';
    private char separatorClose = '}';
    private int innerColor = Color.BLACK;
    private int outerColor = Color.BLACK;

    private ColorPhrase(CharSequence pattern) {
        this.pattern = pattern == null ? "" : pattern;
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    public ColorPhrase withSeparator(String separator) {
        if (separator == null || separator.length() != 2) {
            throw new IllegalArgumentException("separator must be 2 characters");
        }
        separatorOpen = separator.charAt(0);
        separatorClose = separator.charAt(1);
        return this;
    }

    public ColorPhrase innerColor(int color) {
        innerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        outerColor = color;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean inner = false;
        int start = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == separatorOpen && !inner || c == separatorClose && inner) {
                append(builder, pattern.subSequence(start, i), inner ? innerColor : outerColor);
                inner = !inner;
                start = i + 1;
            }
        }
        append(builder, pattern.subSequence(start, pattern.length()), inner ? innerColor : outerColor);
        return builder;
    }

    private static void append(SpannableStringBuilder builder, CharSequence part, int color) {
        if (part.length() == 0) {
            return;
        }
        int from = builder.length();
        builder.append(part);
        builder.setSpan(new ForegroundColorSpan(color), from, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
