/*
 * Base popup for the answer screens: it sizes itself to its content and shows centred over the
 * activity's decor view. While it is open, the whole activity window is dimmed. show() sets the
 * window alpha to 0.7 and dismiss() returns it to 1, so the window stays dimmed unless dismiss()
 * runs.
 */
package com.hs.answer.dialog;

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
    private View mParent;
    public PopDialog(Activity activity) {
        super(activity);
        mContext = activity;
        // The decor view is captured once here, so the activity's window must already exist when
        // the popup is built.
        mParent = activity.getWindow().getDecorView();
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void show() {
        setWindowAlpha(0.7f);
        View parent = mParent;
        // PopDialog is a PopupWindow, so the else branch runs and the call goes through
        // VdsAgent.showAtLocation, centred with no offset.
        if (!(this instanceof PopupWindow)) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) this, parent, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void dismiss() {
        setWindowAlpha(1f);
        super.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = alpha;
        mContext.getWindow().setAttributes(params);
    }
}
