/*
 * Runs the base class's permission flow through a support Fragment held between attach and detach;
 * request and rationale calls are made on the fragment, and its host Activity shows the settings
 * dialog.
 */
package com.hs.utils.permission;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

public class FragmentPermission extends BasePermission<Fragment>{
    private Fragment mFragment;

    @Override
    public void attach(Fragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void requestPermissions(@NonNull String[] permissions, int requestCode,
                                   boolean isEssential) {
        saveState(requestCode, isEssential);
        mFragment.requestPermissions(permissions, requestCode);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return mFragment.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public Activity getContext() {
        // Null when detached or when the fragment has no host Activity; the base class then shows
        // no settings dialog.
        return mFragment == null ? null : mFragment.getActivity();
    }

    @Override
    public void detach() {
        this.mFragment = null;
    }

}
