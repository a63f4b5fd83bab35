/*
 * Calls a sharing utility by reflection: it looks up the class by name, creates it through its
 * no-argument constructor and invokes its five-argument share method. Any failure is caught and
 * only printed, so callers get no signal.
 */
package com.hs.zhidao_homepager;

import android.app.Activity;

import java.lang.reflect.Method;

/**
 * 类描述：反射调用分享功能类
 */

public class ShareHelper {

    public static final String SHARE_CLASS = "com.galdarix.uhome.appliance.newVersion.util.ShareUtils";

    public static final String SHARE_ALL_METHOD = "share";

    public static void shareAll(Activity activity, String shareContent, String title, String ext0, String extUrl) {
        try {
            Class<?> clazz = Class.forName(SHARE_CLASS);
            Object object = clazz.newInstance();
            // getDeclaredMethod finds only methods declared on that class itself, not inherited
            // ones, and the parameter types must match exactly.
            Method method = clazz.getDeclaredMethod(SHARE_ALL_METHOD, Activity.class, String.class, String.class, String.class, String.class);
            method.invoke(object, activity, shareContent, title, ext0, extUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
