/*
 * Turns a comma-separated color string into a two-color int array.
 */
package com.hs.zhidao.comm.utils;

import android.graphics.Color;
import android.text.TextUtils;

public class GradientUtils {
    /**
     * 转换颜色
     */
    public static int[] parseColors(String colors) {
        int[] shape_colors = null;
        if (!TextUtils.isEmpty(colors)) {
            String[] colorArray = colors.split(",");
            // Returns null for empty input or fewer than two entries, and ignores any entries
            // after the second; an entry Color.parseColor cannot read makes it throw.
            if (colorArray.length >= 2) {
                shape_colors = new int[]{Color.parseColor(colorArray[0].trim()),
                        Color.parseColor(colorArray[1].trim())};
            }
        }
        return shape_colors;
    }
}
