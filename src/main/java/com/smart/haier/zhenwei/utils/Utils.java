package com.smart.haier.zhenwei.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.WindowManager;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 通用工具
 */
public class Utils {

    /**
     * 金额前加 "￥ " (the coupon card draws the sign apart from the amount at the space), 保留两位小数
     */
    public static String add$(double money) {
        return "￥ " + String.format(Locale.CHINA, "%.2f", money);
    }

    public static String add$(String money) {
        return "￥ " + money;
    }

    public static String Int2String(int i) {
        return String.valueOf(i);
    }

    public static String Long2String(long l) {
        return String.valueOf(l);
    }

    /**
     * 不是数字时返回 0
     */
    public static int String2Int(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 日期 "MM月dd日"
     */
    public static String dateFormatDay(long time) {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(time);
    }

    /**
     * time 之后第 days 天的日期 "MM月dd日"
     */
    public static String getDayAdd(long time, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return dateFormatDay(calendar.getTimeInMillis());
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * WebView 的 BrowserFrame 持有的 WindowManager 回调, 设置 / 清空 (null) 以免泄漏 Activity
     */
    public static void setConfigCallback(WindowManager windowManager) {
        try {
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);
            if (configCallback == null) {
                return;
            }
            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, windowManager);
        } catch (Exception e) {
            // not on this platform version
        }
    }
}
