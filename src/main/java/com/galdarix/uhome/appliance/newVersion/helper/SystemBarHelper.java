/*
 * On API 19 and later, makes the status bar translucent and paints a tint view behind both the
 * status bar and the navigation bar; earlier releases are left unchanged. applyKitKatTranslucency
 * sets the window flag first, then hands the Activity to SystemBarTintManager.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class SystemBarHelper {
    public static void applyKitKatTranslucency(Activity activity,
                                               @ColorInt int colorId) {
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(activity, true);
            SystemBarTintManager tintManager = new SystemBarTintManager(
                    activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            // colorId is an ARGB color value, per @ColorInt, not a resource id; the same color
            // goes to both bars.
            tintManager.setTintColor(colorId);
        }
    }

    @TargetApi(19)
    private static void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The flag change reaches the window only once the params are passed back through
        // setAttributes.
        win.setAttributes(winParams);
    }
}
