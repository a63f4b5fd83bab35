/*
 * Base popup that centres itself and fades the whole host activity window to 0.7 alpha while
 * shown, then puts it back to 1.0 on dismiss. Subclasses supply the content. Callers use show() to
 * centre on the activity's decor view, or show(View) to centre on another view's window.
 */
package com.hs.life_main.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;

public class PopDialog extends PopupWindow {

    private Activity mContext;

    public PopDialog(Activity context) {
        mContext = context;
        mParent = context.getWindow().getDecorView();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background, so only the content view's own drawing is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }

    //在指定视图上居中显示
    public void show(View view) {
        setWindowAlpha(0.7F);
        VdsAgent.showAtLocation(this,view, Gravity.CENTER, 0, 0);
    }

    //居中显示
    public void show() {
        setWindowAlpha(0.7F);
        View parent = mParent;
        VdsAgent.showAtLocation(this,parent,Gravity.CENTER, 0, 0);
    }

    /**
     * Subclass button handlers call this, so closing the popup from them restores full opacity.
     */
    @Override
    public void dismiss() {
        setWindowAlpha(1.0f);
        super.dismiss();
    }

    private View mParent;

    //设置背景透明度
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = alpha;
        mContext.getWindow().setAttributes(params);

    }

}
