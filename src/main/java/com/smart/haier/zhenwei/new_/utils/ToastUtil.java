/*
 * Shows messages through one reused long-duration Toast built once on the application context.
 * Later calls only change its text before showing it through VdsAgent.
 */
package com.smart.haier.zhenwei.new_.utils;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class ToastUtil {

    private static Toast toast;

    public static void show(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setText(msg);
        }
        VdsAgent.showToast(toast);
    }

}
