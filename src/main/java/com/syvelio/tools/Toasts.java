/*
 * Shows a short-duration toast with the message, doing nothing for a null context; display goes
 * through VdsAgent.showToast instead of toast.show when the instanceof check holds.
 */
package com.syvelio.tools;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class Toasts {

    public static void show(Context context, String message) {
        if (context != null) {
        	Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			if (toast instanceof Toast) VdsAgent.showToast(toast); else toast.show();
        }
    }
}
