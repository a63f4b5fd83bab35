/*
 * Runs the base class's permission flow against one Activity held between attach and detach:
 * requests and rationale queries go through ActivityCompat, and the same Activity hosts the
 * settings dialog.
 */
package com.hs.utils.permission;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

public class ActivityPermission extends BasePermission<Activity>{
    private Activity mActivity;

    @Override
    public void attach(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void requestPermissions(@NonNull String[] permissions, int requestCode,
                                   boolean isEssential) {
        // Saved before the request so that onRequestPermissionsResult can match the code the
        // system returns.
        saveState(requestCode, isEssential);
        ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
    }

    @Override
    public Activity getContext() {
        return mActivity;
    }

    @Override
    public void detach() {
        this.mActivity = null;
    }

}
