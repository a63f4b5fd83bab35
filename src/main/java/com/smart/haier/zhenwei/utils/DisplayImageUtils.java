package com.smart.haier.zhenwei.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.smart.haier.zhenwei.R;

/**
 * <pre>
 *   desc   : 图片加载
 * </pre>
 */
public class DisplayImageUtils {

    private static final int resId = R.drawable.default_load_zhenwei;

    private DisplayImageUtils() {
    }

    /**
     * @param source    图片资源
     * @param view      View
     * @param imgConfig 图片属性
     */
    public static void displayImage(Object source, @NonNull View view, ImageConfig imgConfig) {

        // All loading goes through the shared ImageLoaderManger instance.
        ImageLoaderManger.getInstance().display(source, view, imgConfig);
    }

    /**
     * @param source 图片资源
     * @param view   View
     */
    public static void displayImage(Object source, @NonNull View view) {

        // Passes a null config to the manager.
        displayImage(source, view, null);
    }

    /**
     * 清除 View 的图片资源
     * @param view View
     */
    public static void clear(@NonNull View view) {
        ImageLoaderManger.getInstance().clear(view);
    }

    /**
     * 暂停加载所有图片
     * @param context Context
     */
    public static void pause(Context context) {
        // Meant to be paired with resume on the same Context, so loading restarts afterwards.
        ImageLoaderManger.getInstance().pause(context);
    }

    /**
     * 恢复加载所有图片
     * @param context Context
     */
    public static void resume(Context context) {
        ImageLoaderManger.getInstance().resume(context);
    }
}
