package com.smart.haier.zhenwei.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请. requestPermissions answers at once when everything is granted, otherwise this
 * screen (no layout of its own) asks, shows the reasons of refused required permissions and asks
 * again. Each answer is a {@link PermissionResult} posted on EventBus and sent as the broadcast
 * {@link #ACTION_PERMISSION} with the extra "extra". States: 1 granted, 0 still asking (reason
 * shown), -1 a required permission refused, -2 refused for good ("don't ask again").
 */
public class PermissionManagerActivity extends Activity {

    public static final String ACTION_PERMISSION = "com.smart.haier.zhenwei.permission";
    private static final String EXTRA_RESULT = "extra";
    private static final String EXTRA_TAG = "tag";
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 0x101;

    private String mTag;
    private Permission[] mPermissions;

    public static void requestPermissions(Activity activity, String tag, Permission... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || deniedPermissions(activity, permissions).isEmpty()) {
            sendResult(activity, new PermissionResult(tag, PermissionResult.GRANTED));
            return;
        }
        Intent intent = new Intent(activity, PermissionManagerActivity.class);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    private static List<Permission> deniedPermissions(Activity activity, Permission[] permissions) {
        List<Permission> denied = new ArrayList<>();
        for (Permission permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission.permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static void sendResult(Activity activity, PermissionResult result) {
        EventBus.getDefault().post(result);
        Intent intent = new Intent(ACTION_PERMISSION);
        intent.putExtra(EXTRA_RESULT, result);
        activity.sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTag = getIntent().getStringExtra(EXTRA_TAG);
        Parcelable[] parcelables = getIntent().getParcelableArrayExtra(EXTRA_PERMISSIONS);
        if (parcelables == null) {
            finish();
            return;
        }
        mPermissions = new Permission[parcelables.length];
        for (int i = 0; i < parcelables.length; i++) {
            mPermissions[i] = (Permission) parcelables[i];
        }
        if (savedInstanceState == null) {
            request();
        }
    }

    private void request() {
        List<Permission> denied = deniedPermissions(this, mPermissions);
        String[] names = new String[denied.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = denied.get(i).permission;
        }
        ActivityCompat.requestPermissions(this, names, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<Permission> refusedRequired = new ArrayList<>();
        for (Permission permission : deniedPermissions(this, mPermissions)) {
            if (permission.required) {
                refusedRequired.add(permission);
            }
        }
        if (refusedRequired.isEmpty()) {
            finishWith(PermissionResult.GRANTED);
            return;
        }
        StringBuilder reasons = new StringBuilder();
        boolean canAskAgain = false;
        for (Permission permission : refusedRequired) {
            if (reasons.indexOf(permission.reason) < 0) {
                if (reasons.length() > 0) {
                    reasons.append('\n');
                }
                reasons.append(permission.reason);
            }
            canAskAgain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission.permission);
        }
        if (canAskAgain) {
            sendResult(this, new PermissionResult(mTag, PermissionResult.ASKING));
            new AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setMessage(reasons)
                    .setCancelable(false)
                    .setPositiveButton("重新申请", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishWith(PermissionResult.DENIED);
                        }
                    })
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setMessage(reasons + "\n请在设置中打开权限")
                    .setCancelable(false)
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                            finishWith(PermissionResult.DENIED_FOREVER);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishWith(PermissionResult.DENIED_FOREVER);
                        }
                    })
                    .show();
        }
    }

    private void finishWith(int state) {
        sendResult(this, new PermissionResult(mTag, state));
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 一项权限: the manifest name, whether it must be granted, and the reason shown when refused
     */
    public static class Permission implements Parcelable {
        public final String permission;
        public final boolean required;
        public final String reason;

        public Permission(String permission, boolean required, String reason) {
            this.permission = permission;
            this.required = required;
            this.reason = reason;
        }

        protected Permission(Parcel in) {
            permission = in.readString();
            required = in.readByte() != 0;
            reason = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(permission);
            dest.writeByte((byte) (required ? 1 : 0));
            dest.writeString(reason);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Permission> CREATOR = new Creator<Permission>() {
            @Override
            public Permission createFromParcel(Parcel in) {
                return new Permission(in);
            }

            @Override
            public Permission[] newArray(int size) {
                return new Permission[size];
            }
        };
    }

    /**
     * 申请结果: the requester's tag and the state
     */
    public static class PermissionResult implements Parcelable {
        public static final int GRANTED = 1;
        public static final int ASKING = 0;
        public static final int DENIED = -1;
        public static final int DENIED_FOREVER = -2;

        public final String tag;
        public final int permissionState;

        public PermissionResult(String tag, int permissionState) {
            this.tag = tag;
            this.permissionState = permissionState;
        }

        protected PermissionResult(Parcel in) {
            tag = in.readString();
            permissionState = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tag);
            dest.writeInt(permissionState);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PermissionResult> CREATOR = new Creator<PermissionResult>() {
            @Override
            public PermissionResult createFromParcel(Parcel in) {
                return new PermissionResult(in);
            }

            @Override
            public PermissionResult[] newArray(int size) {
                return new PermissionResult[size];
            }
        };
    }
}
