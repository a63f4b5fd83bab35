/*
 * Static helpers that format cent amounts as money strings, render second or millisecond
 * timestamps as date-time text, and convert dp to pixels.
 */
package com.shop.cart.utils;

import android.content.Context;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonShopUtil {
    // 两位小数
    public static String convertMoney(long paramInt) {
        DecimalFormat localDecimalFormat = new DecimalFormat("#0.00");
        localDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // 除以100
        return localDecimalFormat.format(paramInt / 100.0);
    }


    public static String timeConvert(long paramLong) {
        String format = "yyyy-MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Values longer than 10 digits are treated as milliseconds and cut to seconds, so
        // 12345678901 becomes 12345678. Shorter values are taken as seconds already.
        long l = Long.toString(paramLong).length() > 10
                ? Long.valueOf(paramLong) / 1000L
                : Long.valueOf(paramLong);
        return sdf.format(new Date(l * 1000L));
    }

    /**
     * dp转换为px
     */
    public static int dp2px(Context paramContext, float paramFloat) {
        // Without a context, the dp value is returned unscaled.
        if (paramContext == null) {
            return (int) paramFloat;
        }

        float screenDensity = paramContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, so 10dp at density 1.5 gives
        // 15.
        return (int) (paramFloat * screenDensity + 0.5F);

    }


    public static String convertDouble(double value) {
        // Uses DecimalFormat's default HALF_EVEN rounding, unlike the explicit HALF_UP in
        // convertMoney.
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(value);//返回String类型
    }
}
