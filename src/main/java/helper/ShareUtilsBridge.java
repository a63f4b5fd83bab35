/*
 * Shares content by calling a class named only as a string, so it is resolved at run time. Each
 * method loads it, creates a new instance with its no-argument constructor and invokes a method
 * taking an Activity and four Strings, passing the caller's arguments in order. Any failure,
 * including a missing class or method, is printed and swallowed, so callers get no result or
 * error.
 */
package helper;

import android.app.Activity;

import java.lang.reflect.Method;

public class ShareUtilsBridge {
    public static final String SHARE_UTILS_CLASS_NAME = "com.galdarix.uhome.appliance.newVersion.util.ShareUtils";
    public static final String SHARE_TO_WX_METHOD = "shareToWX";
    public static final String SHARE_METHOD = "share";

    public static void shareToWeChat(Activity activity,String imgUrl, String title, String description, String shareUrl) {
        try {
            //通过类名字符串类的实例
            Class<?> ownerClass = Class.forName(SHARE_UTILS_CLASS_NAME);
            Object owenrObject = ownerClass.newInstance();
            // Parameter types must match the declared signature exactly and in this order;
            // getDeclaredMethod finds only methods declared by that class itself.
            Method met = ownerClass.getDeclaredMethod(SHARE_TO_WX_METHOD, Activity.class,String.class, String.class, String.class, String.class);
            //执行类的方法
            met.invoke(owenrObject, activity,imgUrl, title, description, shareUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareContent(Activity activity, String imgUrl, String title, String description, String shareUrl) {
        try {
            //通过类名字符串类的实例
            Class<?> ownerClass = Class.forName(SHARE_UTILS_CLASS_NAME);
            Object owenrObject = ownerClass.newInstance();
            Method met = ownerClass.getDeclaredMethod(SHARE_METHOD, Activity.class,String.class, String.class, String.class, String.class);
            //执行类的方法
            met.invoke(owenrObject, activity,imgUrl, title, description, shareUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
