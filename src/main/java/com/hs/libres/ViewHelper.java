/*
 * Static shortcuts for routine view work: typed lookup of a view by id, one click listener for
 * several views, a shared refresh colour scheme, and showing or hiding several views at once.
 */
package com.hs.libres;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

public class ViewHelper {

    /**
     * 用于findViewById 简化代码
     */
    public static <T extends View> T f(Activity act,
                                       @IdRes int viewId){
        // The result type is inferred from the caller's assignment, so an id that points to a
        // different view class fails with ClassCastException at the call site.
        return  act.findViewById(viewId);
    }

    /**
     * 用于view.findViewById 简化代码
     */
    public static <T extends View> T f(View view,
                                       @IdRes int viewId){
        return  view.findViewById(viewId);
    }

    /**
     * 设置点击事件
     * @param listener
     * @param views
     * 可变参数
     *
     */
    public static void click(View.OnClickListener listener, View...views){
        // Null or empty varargs return at once without touching any listener.
        if(views==null||views.length==0){
            return;
        }

        for (View view : views) {
            view.setOnClickListener(listener);
        }

    }

    /**
     * 统一刷新控件颜色
     * @param refresh
     */
    public static void setRefreshColor(SwipeRefreshLayout refresh){
        // Each value is an ARGB int with full alpha (0xff prefix), and the refresh spinner cycles
        // through the four in this order.
        refresh.setColorSchemeColors(0xff33b5e5, 0xffff4444, 0xffffbb33, 0xff99cc00);

    }

    /**
     * View的显示，隐藏，不占位
     * @param flag
     * @param views
     */
    public static void setVisable(Boolean flag, View... views){
        if(views==null||views.length==0){
            return;
        }
        for (View view : views) {
            // The flag is a boxed Boolean, so a null flag throws NullPointerException on unboxing;
            // hiding uses GONE, so hidden views take no layout space.
            if(flag){
                view.setVisibility(View.VISIBLE);
            }else{
                view.setVisibility(View.GONE);
            }
        }
    }
}
