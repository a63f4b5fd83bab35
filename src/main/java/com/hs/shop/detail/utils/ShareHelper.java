/*
 * Calls a share utility looked up by class name at runtime through reflection, so there is no
 * compile-time dependency on it. Each call creates a new instance with the no-argument constructor
 * and invokes a five-parameter method on it. Any failure, such as a missing class or method or an
 * exception inside the call, is caught and printed, so sharing then does nothing.
 */
package com.hs.shop.detail.utils;

import android.app.Activity;

import java.lang.reflect.Method;

public class ShareHelper {
    //分享类名
    public static final String SHARE_CLASS = "com.galdarix.uhome.appliance.newVersion.util.ShareUtils";
    public static final String SHARE_METHOD = "sharePopup";
    public static final String SHARE_ALL_METHOD = "share";

    /**
     * Invokes the popup variant of the share method.
     */
    public static void share(Activity activity,String imgPath,String title,String content, String url){
        try {
            Class<?> c = Class.forName(SHARE_CLASS);
            Object object = c.newInstance();
            Method method = c.getDeclaredMethod(SHARE_METHOD,Activity.class, String.class,String.class, String.class, String.class);
            method.invoke(object, activity, imgPath, title, content,url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as share but invokes the method named by SHARE_ALL_METHOD.
     */
    public static void shareAll(Activity activity,String imgPath,String title,String content, String url){
        try {
            Class<?> c = Class.forName(SHARE_CLASS);
            Object object = c.newInstance();
            Method method = c.getDeclaredMethod(SHARE_ALL_METHOD,Activity.class, String.class,String.class, String.class, String.class);
            method.invoke(object, activity, imgPath, title, content,url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
