/*
 * Bind screen whose button starts the whole flow: it sets up the Bluetooth manager, checks
 * location permission, turns Bluetooth on if needed and then asks BleHelperUtil to connect, while
 * a progress dialog is shown. An RxBus listener waits for a BaseEvent of type DEVICE_BIND_SUCCESS
 * carrying "success" and then closes the dialog. Each tap replaces the previous bus subscription,
 * and onDestroy releases the last one. Cancelling the system request to enable Bluetooth closes
 * the screen.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.util.BluetoothDeviceManager;
import com.vise.baseble.utils.BleUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class ActivateDeviceActivity extends BaseTitleActivity implements View.OnClickListener {
    private Button btn_bind;
    /**
     * At most one live subscription is kept: initDate unsubscribes the old one before subscribing
     * again, and onDestroy releases whatever is left.
     */
    private Subscription rxSubscribe;
    /**
     * Set by showDialog and set back to null by hideProgress, so a second hideProgress call does
     * nothing.
     */
    private ProgressDialog waitingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activate_device_activity;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        initView();
    }

    private void initView() {
        btn_bind = (Button) findViewById(R.id.btn_bind);
        btn_bind.setOnClickListener(this);
    }

    /**
     * Runs on every tap of the bind button. The permission and Bluetooth checks are started first;
     * the dialog and the success listener are set up afterwards.
     */
    private void initDate() {
        BluetoothDeviceManager instance = BluetoothDeviceManager.getInstance();
        instance.init(activity);

        checkBluetoothPermission();


        showDialog();
        // Drops the listener from an earlier tap so repeated taps don't stack several listeners
        // that each try to close the dialog.
        if (rxSubscribe != null && !rxSubscribe.isUnsubscribed()) {
            rxSubscribe.unsubscribe();
        }
        rxSubscribe = RxBus.getDefault().toObservable(BaseEvent.class).subscribe(new Action1<BaseEvent>() {
            @Override
            public synchronized void call(BaseEvent event) {
                // Only a DEVICE_BIND_SUCCESS event whose object is the String "success" closes the
                // dialog; other types and other strings are ignored. The object is cast to String
                // before the comparison, so it must be a String for this check to run.
                if (event.getType() == BaseEvent.DEVICE_BIND_SUCCESS && ((String) event.getObject()).equals("success")) {
                    hideProgress();//激活成功
                }
            }
        });

    }



    /**
     * From API 23 on, coarse location is a runtime permission. It is requested through
     * AndPermission only when not already granted, and a grant leads to enableBluetooth. A denial
     * does nothing, so the progress dialog stays up until the user cancels it. Below API 23
     * Bluetooth is enabled directly.
     */
    private void checkBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            int checkACCESS_COARSE_LOCATION;
            checkACCESS_COARSE_LOCATION = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
            //权限是否已经 授权 GRANTED---授权  DINIED---拒绝

            if (checkACCESS_COARSE_LOCATION != PackageManager.PERMISSION_GRANTED) {
                AndPermission.with(activity).permission(Manifest.permission.ACCESS_COARSE_LOCATION).onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        enableBluetooth();
                    }
                }).onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                }).start();
            } else {
                enableBluetooth();
            }
        } else {
            enableBluetooth();
        }
    }

    /**
     * If Bluetooth is off, BleUtil is asked to enable it with request code 1, the same code
     * onActivityResult checks before calling this method again. If it is already on, toasts report
     * BLE support and state, and only an enabled adapter leads to startConnect, which is given the
     * application context rather than this activity.
     */
    private void enableBluetooth() {
        //判断Android设备是否开启了蓝牙功能
        if (!BleUtil.isBleEnable(activity)) {

            //第一次打开蓝牙，打开成功后才能去进行扫描
            BleUtil.enableBluetooth(activity, 1);
        } else {
            boolean supportBle = BleUtil.isSupportBle(activity);
            boolean bleEnable = BleUtil.isBleEnable(activity);
            if (supportBle) {
                VdsAgent.showToast(Toast.makeText(activity, "设备支持蓝牙", Toast.LENGTH_SHORT));
            } else {
                VdsAgent.showToast(Toast.makeText(activity, "设备不支持蓝牙", Toast.LENGTH_SHORT));
            }
            if (bleEnable) {
                VdsAgent.showToast(Toast.makeText(activity, "开启 成功", Toast.LENGTH_SHORT));
                BleHelperUtil.getInstance(HaierApp.getContext()).startConnect();
            } else {
                VdsAgent.showToast(Toast.makeText(activity, "开启 失败", Toast.LENGTH_SHORT));
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK with request code 1 retries enableBluetooth. RESULT_CANCELED for any request
        // code finishes the screen.
        if (resultCode == RESULT_OK) {
            // 若点击确定按钮 操作
            if (requestCode == 1) {
                enableBluetooth();
            }
        } else if (resultCode == RESULT_CANCELED) {
            // 若点击取消按钮操作
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (rxSubscribe != null && !rxSubscribe.isUnsubscribed()) {
            rxSubscribe.unsubscribe();
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_bind:
                initDate();
                break;
        }
    }


    /**
     * A new dialog is built on every call and replaces the field. A dialog still showing from an
     * earlier tap is then no longer reachable through hideProgress, though it remains cancelable.
     */
    private void showDialog() {
        waitingDialog = new ProgressDialog(this);
        waitingDialog.setMessage("正在绑定,请稍后...");
        waitingDialog.setIndeterminate(true);
        waitingDialog.setCancelable(true);
        // waitingDialog is declared as ProgressDialog, so this test always passes and the VdsAgent
        // branch is the one taken.
        if (waitingDialog instanceof ProgressDialog) {
            VdsAgent.showDialog(waitingDialog);
        } else {
            waitingDialog.show();
        }
    }


    /**
     * Dismisses only when the dialog's base context is an Activity that is neither finishing nor
     * destroyed, or is not an Activity at all. The field is cleared whenever it was non-null,
     * showing or not.
     */
    public void hideProgress() {
        if (waitingDialog != null) {
            if (waitingDialog.isShowing()) {
                // A dialog built with this activity wraps it in a ContextWrapper, so
                // getBaseContext normally gives back this activity.
                Context baseContext = ((ContextWrapper) waitingDialog.getContext()).getBaseContext();
                if(baseContext instanceof Activity) {
                    if(!((Activity) baseContext).isFinishing() && !((Activity) baseContext).isDestroyed()) {
                        waitingDialog.dismiss();
                    }
                }else{
                    waitingDialog.dismiss();
                }
            }
            waitingDialog = null;
        }
    }
}
