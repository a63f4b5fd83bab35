/*
 * Startup screen that requests location, phone-state and storage permissions through
 * PermissionManagerActivity and waits for the outcome on EventBus. The screen registers with
 * EventBus before making the request, so a result posted right away still reaches the subscriber,
 * and it unregisters in onDestroy. A result is matched to this screen by the tag passed with the
 * request. GRANTED opens XinXiaochuMainActivity, ASKING changes nothing, and every other state
 * closes the screen.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.smart.haier.zhenwei.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends BaseActivity {

    /**
     * Sent with the permission request and returned in each PermissionResult, so results meant for
     * other screens can be told apart.
     */
    private String tag = "WelcomeActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_zhenwei);
        EventBus.getDefault().register(this);
        PermissionManagerActivity.requestPermissions(this, tag,
                new PermissionManagerActivity.Permission(Manifest.permission.ACCESS_COARSE_LOCATION,true, "我们需要定位权限来\"匹配离您最近的配送仓库\""),
                new PermissionManagerActivity.Permission(Manifest.permission.ACCESS_FINE_LOCATION,true, "我们需要定位权限来\"匹配离您最近的配送仓库\""),
                new PermissionManagerActivity.Permission(Manifest.permission.READ_PHONE_STATE,true, "我们需要定位权限来\"匹配离您最近的配送仓库\""),
                new PermissionManagerActivity.Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,true, "我们需要存储权限来\"保存应用相关配置\"")
        );
    }

    /**
     * Delivered on the main thread, so startActivity and finish can be called directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPermissionResult(PermissionManagerActivity.PermissionResult permissionResult) {
        // Results with any other tag are ignored and leave this screen open.
        if (permissionResult.tag.equals(tag)) {
            switch (permissionResult.permissionState) {
                case PermissionManagerActivity.PermissionResult.DENIED_FOREVER:
                    finish();
                    break;
                case PermissionManagerActivity.PermissionResult.GRANTED:
                    // 跳转主页
                    startActivity(new Intent(this, XinXiaochuMainActivity.class));
                    finish();
                    break;
                // A request still in progress keeps the screen open until a later event arrives
                // with a final state.
                case PermissionManagerActivity.PermissionResult.ASKING:
                    break;
                case PermissionManagerActivity.PermissionResult.DENIED:
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
