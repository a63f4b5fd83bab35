package com.hs.shop.order.widget;

public class TimeUtil {

    /**
     * Splits a count of milliseconds, as OrderDetailResponse.decrTime leaves the pay limit, into
     * {days, hours, minutes, seconds}.
     */
    public static long[] compute(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        return new long[]{days, hours, minutes, secs};
    }
}
