package com.hs.shop.order;

import java.util.Locale;

public class DataFormatUtil {

    /**
     * A price with two decimals, e.g. 12.5 gives "12.50".
     */
    public static String formatPrice2(double price) {
        return String.format(Locale.CHINA, "%.2f", price);
    }
}
