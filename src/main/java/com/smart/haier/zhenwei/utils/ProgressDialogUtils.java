/*
 * Builds a small loading dialog without showing it. It inflates a circular progress layout and
 * styles the message and background from a toast Style object. Only the message and frame are set
 * on that object. It then wraps the view in a Dialog with the caller's theme and window animation.
 * On Lollipop and newer it also adds elevation and tints the spinner with the style's progress
 * color.
 */
package com.smart.haier.zhenwei.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.johnpersano.supertoasts.library.Style;
import com.github.johnpersano.supertoasts.library.utils.BackgroundUtils;
import com.smart.haier.zhenwei.R;

/**
 *
 *
 * 进度条dialog 封装
 *
 */

public class ProgressDialogUtils {
    private ProgressDialogUtils() {
    }

    /**
     * 生成加载dialog
     *
     * @param context 上下文
     * @param msg     展示信息
     */

    public static Dialog createLoadingDialog(Context context, String msg, @StyleRes int style, @StyleRes int animated) {

        // Inflated with a null parent, so the layout params come from setContentView below.
        View view = LayoutInflater.from(context).inflate(R.layout.supertoast_progress_circle, null);

        ProgressBar progressBar = (ProgressBar) view.findViewById(com.github.johnpersano.supertoasts.library.R.id.progress_bar);
        TextView textView = (TextView) view.findViewById(com.github.johnpersano.supertoasts.library.R.id.message);

        Style style1 = new Style();
        style1.message = msg;
        // Only message and frame are set; color, text color, text size and progress color keep
        // Style's defaults.
        style1.frame = 1;

        textView.setText(style1.message);

        textView.setTextColor(style1.messageTextColor);
        textView.setTextSize(style1.messageTextSize);


        // Both branches set the same background; the only version-specific work is the nested
        // Lollipop block.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)) {
            view.setBackgroundDrawable(BackgroundUtils.getBackground(style1,
                    style1.color));
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
                // setElevation takes pixels, so this is 3 px, not 3 dp.
                view.setElevation(3);
                progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_IN);
                progressBar.setIndeterminateTintList(ColorStateList
                        .valueOf(style1.progressBarColor));
            }

        } else {
            view.setBackgroundDrawable(BackgroundUtils.getBackground(style1,
                    style1.color));
        }

        Dialog loadingDialog = new Dialog(context, style);
        loadingDialog.getWindow()
                .setWindowAnimations(animated);
        // Outside-touch cancel starts off; callers can change it on the returned dialog.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        return loadingDialog;

    }


}
