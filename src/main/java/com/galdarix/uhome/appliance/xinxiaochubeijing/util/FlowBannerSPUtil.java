package com.galdarix.uhome.appliance.xinxiaochubeijing.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.smart.haier.zhenwei.application.App;

/**
 * Remembers, per column (category id), the challenge banner image the user closed, so the same
 * banner is not shown again.
 */
public class FlowBannerSPUtil {

    private static final String SP_NAME = "flow_banner";

    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The closed banner's URL for the column, or "" when none was closed.
     */
    public static String getBannerUrl(int categoryId) {
        return sp().getString(String.valueOf(categoryId), "");
    }

    public static void putBannerUrl(int categoryId, String url) {
        sp().edit().putString(String.valueOf(categoryId), url).apply();
    }
}
