/*
 * Shows long toasts from a string resource or from text, keeping one static Toast so each new
 * message cancels the one still showing.
 */
package com.zalnolio.cchelper.utils;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class ToastUtils {

    private static Toast mToast = null;

    /**
     * A null context shows nothing and leaves any current toast untouched.
     */
    public static void showToast(Context context, int resId) {
        if (context != null) {
            if (mToast != null) {
                mToast.cancel();
            }
            // Built from the application context, so the Toast kept in the static field does not
            // hold the caller's context.
            mToast = Toast.makeText(context.getApplicationContext(), resId,
                    Toast.LENGTH_LONG);
            if(mToast instanceof Toast){
				// Display goes through VdsAgent.showToast.
				VdsAgent.showToast(mToast);
			}else {
				mToast.show();
			}
        }
    }

    public static void showToast(Context context, String text) {
        if (context != null) {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(context.getApplicationContext(), text,
                    Toast.LENGTH_LONG);
            if(mToast instanceof Toast){
				VdsAgent.showToast(mToast);
			}else {
				mToast.show();
			}
        }
    }

}
