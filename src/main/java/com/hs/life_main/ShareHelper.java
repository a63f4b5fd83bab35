/*
 * Forwards share requests to a sharing utility that is found by class name at run time, so no
 * compile-time reference to it is needed. Each method loads that class, creates a fresh instance,
 * looks up a declared method by name and exact parameter types, and invokes it with the caller's
 * arguments. Any failure, such as a missing class, a signature mismatch or an exception thrown by
 * the target, is caught and only printed, so callers get no sign that sharing did not happen.
 */
package com.hs.life_main;

import android.app.Activity;

import java.lang.reflect.Method;

public class ShareHelper {
    /**
     * Resolved with Class.forName; all three share methods depend on this name.
     */
    public static final String SHARE_CLASS = "com.galdarix.uhome.appliance.newVersion.util.ShareUtils";
    public static final String SHARE_METHOD = "shareToWX";
    public static final String SHARE_ALL_SHAREPOPUP = "sharePopup1";
    public static final String SHARE_ALL_METHOD = "share";


    public static void share(Activity activity,
                             String title,
                             String content,
                             String path,
                             String imgUrl){

        Class<?> clazz;

        try {
            clazz = Class.forName(SHARE_CLASS);

            // A new instance is built on every call, which needs an accessible no-argument
            // constructor.
            Object ins = clazz.newInstance();
            String pName = "shareToWX";
            // The literal equals SHARE_METHOD. The parameter types must match the target's
            // declaration exactly, and the method must be declared on that class itself, because
            // getDeclaredMethod does not search superclasses.
            Method shareToWX = clazz.getDeclaredMethod(pName,
                    Activity.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class);
            shareToWX.invoke(ins,
                    activity,
                    title,
                    content,
                    path,
                    imgUrl);

        } catch (Exception e) {
            // An exception thrown inside the target arrives wrapped in InvocationTargetException
            // and is printed and dropped here like the rest.
            e.printStackTrace();
        }
    }


    // 全部分享 路径
    public static void shareAll(Activity activity,
                                String title,
                                String content,
                                String sourceUrl,
                                String image,
                                String H5url){

        Class<?> clazz;

        try {
            clazz = Class.forName(SHARE_CLASS);

            Object ins = clazz.newInstance();
            String pName = SHARE_ALL_SHAREPOPUP;

            // Looks up the six-parameter popup method by SHARE_ALL_SHAREPOPUP; the last three
            // strings are passed in the order source URL, image, H5 URL.
            Method shareToWX = clazz.getDeclaredMethod(pName,
                    Activity.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class);
            shareToWX.invoke(ins,
                    activity,
                    title,
                    content,
                    sourceUrl,
                    image,
                    H5url);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** 闹钟分享单独走这一套*/
    public static final String SHARECLOCKDIALIOG="shareClockDialiog";

    public static void shareClock(Activity activity,
                                  String title,
                                  String discription,
                                  String path,
                                  String imgUrl,
                                  String saleId,
                                  String saleRecipeId,
                                  String bussinessType,
                                  String sourceSystem){

        Class<?> clazz;
        try {
            clazz = Class.forName(SHARE_CLASS);
            Object ins = clazz.newInstance();
            String pName = SHARECLOCKDIALIOG;
            Method shareMethod = clazz.getDeclaredMethod(pName,
                    Activity.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    String[].class);
            // The four sale values travel as one String[] in the fixed order saleId, saleRecipeId,
            // bussinessType, sourceSystem, matching the String[].class parameter, so the target
            // must read them by that index order.
            shareMethod.invoke(ins,
                    activity,
                    title,
                    discription,
                    path,
                    imgUrl,
                    new String[]{saleId,saleRecipeId,bussinessType,sourceSystem});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
