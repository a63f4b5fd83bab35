/*
 * Wraps runtime permission handling: handlePermission asks for one permission through
 * RxPermissions, and checkPermission reports whether it is currently granted.
 */
package com.galdarix.uhome.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class PermissionHelper {

    public static void handlePermission(Context mContext, String permission) {
        RxPermissions rxPermissions = RxPermissions.getInstance(mContext);
        // The subscriber ignores the result, so the outcome has to be read afterwards, for example
        // with checkPermission.
        rxPermissions.request(permission).subscribe(new Action1() {
            @Override
            public void call(Object o) {

            }
        });
    }

    public static boolean checkPermission(Context context, String permission) {
        boolean result = true;
        // Any state other than PERMISSION_GRANTED counts as not granted.
        if (ContextCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED) {
            result = false;
        }
        return result;
    }
}
