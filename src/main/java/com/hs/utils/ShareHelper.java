/*
 * Calls share methods on a class looked up by name at runtime, so this module compiles without
 * that class; each call builds a fresh instance with its no-argument constructor and finds the
 * method by name and a signature of an Activity plus four Strings.
 */
package com.hs.utils;

import android.app.Activity;

import java.lang.reflect.Method;

/**
 * 通过反射调用 ShareUtils 的分享方法
 */
public class ShareHelper {

    /**
     * Fully qualified name of the class loaded by reflection; it must match a class present at
     * runtime.
     */
    public static final String SHARE_CLASS = "com.galdarix.uhome.appliance.newVersion.util.ShareUtils";

    public static final String SHARE_WX_METHOD = "shareToWX";

    public static final String SHAR_METHOD = "share";

    public static void share2WX(Activity activity, String link, String title, String description,
                                String imageUrl) {
        try {
            Class<?> clazz = Class.forName(SHARE_CLASS);
            Object shareUtilsInstance = clazz.newInstance();
            // getDeclaredMethod finds methods declared on that class itself, public or not, but
            // not inherited ones; a non-public one would still fail in invoke without
            // setAccessible.
            Method invoke_share = clazz.getDeclaredMethod(SHARE_WX_METHOD, Activity.class, String.class, String.class,
                    String.class, String.class);
            invoke_share.invoke(shareUtilsInstance, activity, link, title, description, imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void share(Activity activity, String l2, String t2, String d3,
                             String imageUrl) {
        try {
            Class<?> clazz = Class.forName(SHARE_CLASS);
            Object shareUtilsInstance = clazz.newInstance();
            // Same lookup as share2WX, but for the method named by SHAR_METHOD.
            Method invoke_share = clazz.getDeclaredMethod(SHAR_METHOD, Activity.class, String.class, String.class,
                    String.class, String.class);
            invoke_share.invoke(shareUtilsInstance, activity, l2, t2, d3, imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
