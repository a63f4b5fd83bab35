package com.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * Toast helper class
 */
public class TUtil {
    public TUtil() {
    }

    /**
     * The short and long variants differ only in duration; s and l take text, while sr and lr take
     * a string resource id.
     */
    public static void s(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void l(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void sr(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void lr(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    /**
     * If you want to customize a view that appears inside a Toast, do the following:
     * <p>
     * Create a view, either by inflating an XML layout or by creating a View object in your Java code
     * Pass the root View object into setView(View).
     * If you followed the tutorial for creating custom layouts, then you can inflate the layout from a XML resource.
     */
    //we can set our tosat location
    //the shortLayout is for that we system provide a layout to us
    public static Toast svr(Context context, int layoutId, GravityUtil gravityUtil) {
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        // With no parent passed, layout attributes on the root element of the inflated layout are
        // not applied.
        View v = LayoutInflater.from(context).inflate(layoutId, null);
        toast.setView(v);
        try {
            // If gravity was never set, getGravity throws before setGravity runs. The offsets are
            // then ignored too, and the toast keeps its default position. A null gravityUtil is
            // not caught.
            toast.setGravity(gravityUtil.getGravity(), gravityUtil.getxOffset(), gravityUtil.getyOffset());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The toast is shown before it is returned, and the caller can keep it to cancel it early.
        toast.show();
        return toast;
    }

    public static Toast lvr(Context context, int layoutId, GravityUtil gravityUtil) {
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        View v = LayoutInflater.from(context).inflate(layoutId, null);

        toast.setView(v);
        try {
            toast.setGravity(gravityUtil.getGravity(), gravityUtil.getxOffset(), gravityUtil.getyOffset());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        toast.show();
        return toast;
    }

    //you can set this toast as onwnrselves view
    public static Toast sv(Context context,View view,GravityUtil gravityUtil) {
        // This follows the same steps as svr, but the caller supplies the view instead of a layout
        // id.
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        try {
            toast.setGravity(gravityUtil.getGravity(), gravityUtil.getxOffset(), gravityUtil.getyOffset());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        toast.show();
        return toast;
    }

    public static Toast lv(Context context, View view, GravityUtil gravityUtil) {
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        try {
            toast.setGravity(gravityUtil.getGravity(), gravityUtil.getxOffset(), gravityUtil.getyOffset());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        toast.show();
        return toast;
    }
}
