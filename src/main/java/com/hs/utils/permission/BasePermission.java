/*
 * Shares the runtime-permission logic between the Activity and Fragment wrappers, which supply the
 * request, rationale and host-Activity calls. A caller checks with checkPermissions, requests
 * through a subclass (which records the request code and the essential flag), then passes the
 * system result to onRequestPermissionsResult. That method keeps a per-permission flag in shared
 * preferences. A denial with no rationale marks the permission, and a later denial of a marked
 * permission opens a dialog that leads to the app's settings page.
 */
package com.hs.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.utils.App;
import com.hs.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePermission<T> {
    private static final String PERMISSION_SHARED_PREFERENCES = "PERMISSION_SHARED_PREFERENCES";
    /**
     * Set by saveState; when true, the dialog's negative button finishes the Activity.
     */
    protected boolean isEssential;
    protected int mRequestCode;

    public abstract void attach(T reference);

    public abstract void requestPermissions(@NonNull String[] permissions, int requestCode, boolean isEssential);

    public abstract boolean shouldShowRequestPermissionRationale(String permission);

    public abstract Activity getContext();

    /**
     * Returns the permissions that are not granted yet, or null if all are granted.
     */
    public String[] checkPermissions(Context appContext, @NonNull String[] permissions) {
        // Created only on the first denied permission, so an empty input, or one where every
        // permission is granted, yields null rather than an empty array.
        List<String> denied = null;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(appContext, permission) != PackageManager.PERMISSION_GRANTED) {
                if (denied == null) {
                    denied = new ArrayList<>();
                }
                denied.add(permission);
            }
        }
        String[] result;
        if (denied == null) {
            result = null;
        } else {
            result = new String[denied.size()];
            denied.toArray(result);
        }
        return result;
    }

    /**
     * Returns the denied permissions, or null if the request code does not match.
     * Permissions denied without a rationale are remembered, so that the next
     * denial sends the user to the app settings.
     */
    public String[] onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean openSettings = false;
        String[] result;
        // A result for a different request is ignored and reported as null, not as an empty array.
        if (requestCode != mRequestCode) {
            result = null;
        } else {
            List<String> denied = new ArrayList<>();
            int length = permissions.length;
            SpUtils spUtils = new SpUtils(App.get(), PERMISSION_SHARED_PREFERENCES);
            SpUtils.SpExt ext = new SpUtils.SpExt(spUtils);
            for (int i = 0; i < length; i++) {
                String permission = permissions[i];
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                    // Read before this call records anything, so a flag set in this call only
                    // takes effect on the next denial. Example: denying CAMERA with no rationale
                    // stores the flag and returns CAMERA as denied with no dialog; denying it
                    // again finds the flag and shows the dialog.
                    boolean flagged = shouldOpenSettings(permission);
                    openSettings |= flagged;
                    if (!flagged && !shouldShowRequestPermissionRationale(permission)) {
                        ext.add(permission, true);
                    }
                } else {
                    // A grant clears the flag, so a later denial starts the cycle again.
                    ext.remove(permission);
                }
            }
            // Changes are collected on ext and committed once, after the loop.
            ext.apply();
            if (openSettings) {
                openSettings();
            }
            result = new String[denied.size()];
            denied.toArray(result);
        }
        return result;
    }

    private void openSettings() {
        final Activity activity = getContext();
        // No dialog is shown when there is no host Activity, for example after detach.
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("\u63d0\u793a");
            builder.setMessage("\u7f3a\u5c11\u5fc5\u8981\u6743\u9650,\u8bf7\u70b9\u51fb\"\u5e94\u7528\u4fe1\u606f\"-\"\u6743\u9650\u7ba1\u7406\"\u4e2d\u6253\u5f00\u6240\u9700\u6743\u9650");
            builder.setPositiveButton("\u5e94\u7528\u4fe1\u606f", new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    // Opens the system app-details screen for this package through the
                    // APPLICATION_DETAILS_SETTINGS action.
                    Uri uri = Uri.parse("package:" + activity.getPackageName());
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                    activity.startActivity(intent);
                }
            });
            builder.setNegativeButton("\u9000\u51fa", new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    if (BasePermission.this.isEssential) {
                        activity.finish();
                    }
                }
            });
            // Not cancelable, so the user has to pick one of the two buttons.
            builder.setCancelable(false);
            // The builder is always an AlertDialog.Builder here, so the dialog is shown through
            // VdsAgent.showAlertDialogBuilder.
            if (!(builder instanceof AlertDialog.Builder)) {
                builder.show();
            } else {
                VdsAgent.showAlertDialogBuilder(builder);
            }
        }
    }

    public boolean shouldOpenSettings(String permission) {
        return new SpUtils(App.get(), PERMISSION_SHARED_PREFERENCES).get(permission, Boolean.valueOf(false));
    }

    protected void saveState(int requestCode, boolean isEssential) {
        this.mRequestCode = requestCode;
        this.isEssential = isEssential;
    }

    public abstract void detach();
}
