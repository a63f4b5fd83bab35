package com.smart.haier.zhenwei.utils;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.view.View;

/**
 * <pre>
 *   desc   : 颜色渐变工具类
 * </pre>
 */
public class ColorChangeUtils {

    private ColorChangeUtils() {

    }

    /**
     * 滚动变换View背景颜色的渐变色(仅改变透明度)
     * @param maxDistance 最大变换阈值
     * @param bgColor     渐变色
     * @param distance    滚动的距离
     * @param view        view
     */
    public static void scrollChangeViewBackgroundColorAlpha(float maxDistance, @ColorInt int bgColor, float distance, View view) {

        if (maxDistance <= 0 && bgColor <= 0) {
            return;
        }
        float fraction = calcFraction(maxDistance, distance);
        view.setBackgroundColor(changeAlpha(bgColor, fraction));
    }

    /**
     * 滚动变换View背景颜色值的渐变色
     * @param maxDistance  最大变换阈值
     * @param startColor   起始颜色
     * @param endColor     结束颜色
     * @param distance     滚动的距离
     * @param view         view
     */
    public static void scrollChangeViewBackgroundColor(float maxDistance, @ColorInt int startColor, @ColorInt int endColor, float distance, View view) {

        // Skipped when maxDistance is not positive, which also keeps calcFraction from dividing by
        // zero, or when either color is 0.
        if (maxDistance <= 0 || startColor == 0 || endColor == 0) {
            return;
        }
        float fraction = calcFraction(maxDistance, distance);

        view.setBackgroundColor(caculateColor(startColor, endColor, fraction));
    }

    /**
     * 计算阈值
     * @param maxDistance  最大变换阈值
     * @param distance     滚动的距离
     * @return fraction
     */
    private static float calcFraction(float maxDistance, float distance) {

        // Clamped to the range 0 to 1; for example, maxDistance 200 with distance 50 gives 0.25,
        // and -10 gives 0.
        float fraction = distance / maxDistance;
        fraction = fraction < 0 ? 0 : fraction;
        fraction = fraction > 1 ? 1 : fraction;
        return fraction;
    }

    /**
     * 更改颜色的 alpha
     * @param color    原始color
     * @param fraction 阈值
     * @return 处理过后的color
     */
    public static int changeAlpha(int color, float fraction) {

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // The alpha is scaled and truncated; for example, alpha 255 at fraction 0.5 gives 127. RGB
        // stays unchanged.
        return Color.argb((int) (Color.alpha(color) * fraction), red, green, blue);
    }

    /**
     * 颜色(16进制)值的渐变，从 startColor 渐变到 endColor 的过渡色
     * @param startColor 渐变色的开始
     * @param endColor   渐变色的结束
     * @param fraction   渐变的阈值
     * @return int 型颜色值
     */
    public static int caculateColor(int startColor, int endColor, float fraction) {

        // Colors are padded to eight hex digits; for example,
        // 0x0AFF0000 becomes "#0aff0000".
        String currentColor = caculateColor(String.format("#%08x", startColor), String.format("#%08x", endColor), fraction);

        return Color.parseColor(currentColor);
    }

    /**
     * 计算颜色（#AARRGGBB）值的渐变，从 startColor 渐变到 endColor 的过渡色
     * @param startColor 渐变色的开始
     * @param endColor   渐变色的结束
     * @param fraction   渐变的阈值
     * @return 16进制的颜色值
     */
    public static String caculateColor(String startColor, String endColor, float fraction) {

        // Input must be "#AARRGGBB"; a shorter string makes substring or parseInt throw.
        int startAlpha = Integer.parseInt(startColor.substring(1, 3), 16);
        int startRed = Integer.parseInt(startColor.substring(3, 5), 16);
        int startGreen = Integer.parseInt(startColor.substring(5, 7), 16);
        int startBlue = Integer.parseInt(startColor.substring(7), 16);

        int endAlpha = Integer.parseInt(endColor.substring(1, 3), 16);
        int endRed = Integer.parseInt(endColor.substring(3, 5), 16);
        int endGreen = Integer.parseInt(endColor.substring(5, 7), 16);
        int endBlue = Integer.parseInt(endColor.substring(7), 16);

        int currentAlpha = (int) ((startAlpha + (endAlpha - startAlpha) * fraction));
        int currentRed = (int) ((startRed + (endRed - startRed) * fraction));
        int currentGreen = (int) ((startGreen + (endGreen - startGreen) * fraction));
        int currentBlue = (int) ((startBlue + (endBlue - startBlue) * fraction));

        return "#" + getHexString(currentAlpha) + getHexString(currentRed)
                + getHexString(currentGreen) + getHexString(currentBlue);

    }

    /**
     * 将10进制颜色分量值转换成16进制
     * @param value 颜色分量值
     * @return 补齐两位的 Hex String
     */
    public static String getHexString(int value) {
        // Pads to two digits so channels stay aligned; for example, 10 becomes "0a".
        String hexString = Integer.toHexString(value);
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        }
        return hexString;
    }
}
