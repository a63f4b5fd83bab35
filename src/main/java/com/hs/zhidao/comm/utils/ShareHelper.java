/*
 * Forwards sharing to a class that is looked up by name at run time, with no compile-time
 * reference to it. Each call loads SHARE_CLASS, creates an instance with its no-argument
 * constructor, finds a declared method taking an Activity and four Strings, and invokes it. share
 * uses SHARE_METHOD and shareAll uses SHARE_ALL_METHOD.
 */
package com.hs.zhidao.comm.utils;

import android.app.Activity;

import java.lang.reflect.Method;

/**
 * 反射调用共用模块，代理其分享方案
 */
public class ShareHelper {
    public static final String SHARE_CLASS = "com.galdarix.uhome.appliance.newVersion.util.ShareUtils";
    public static final String SHARE_METHOD = "shareToWX";
    public static final String SHARE_ALL_METHOD = "share";

    public static void share(Activity activity, String title, String text, String imageUrl, String link) {
        try {
            Class<?> SHARE_CLS = Class.forName(SHARE_CLASS);
            // A new instance is created on every call; neither the class nor the method is cached.
            Object SHARE_OBJ = SHARE_CLS.newInstance();
            Method SHARE_METHOD_OBJ = SHARE_CLS.getDeclaredMethod(SHARE_METHOD, Activity.class, String.class, String.class, String.class, String.class);
            SHARE_METHOD_OBJ.invoke(SHARE_OBJ, activity, title, text, imageUrl, link);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareAll(Activity activity, String title, String text, String imageUrl, String link) {
        try {
            Class<?> SHARE_CLS = Class.forName(SHARE_CLASS);
            Object SHARE_OBJ = SHARE_CLS.newInstance();
            Method SHARE_METHOD_OBJ = SHARE_CLS.getDeclaredMethod(SHARE_ALL_METHOD, Activity.class, String.class, String.class, String.class, String.class);
            SHARE_METHOD_OBJ.invoke(SHARE_OBJ, activity, title, text, imageUrl, link);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
