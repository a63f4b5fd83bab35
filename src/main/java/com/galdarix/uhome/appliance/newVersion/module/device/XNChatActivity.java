/*
 * Customer-service screen titled "one-tap customer service" with two buttons: one starts an
 * Ntalker chat through XNHelper, the other opens FeedbacksChat. onCreate turns on video in Ntalker
 * and requests the phone-state, audio and camera permissions, logging each result. clickEvent
 * checks the network first, then opens the chosen channel and records an analytics event that
 * names it.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import cn.xiaoneng.uiapi.Ntalker;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.helper.XNHelper;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.appliance.newVersion.util.netstate.NetWorkUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.feedbacks.FeedbacksChat;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class XNChatActivity extends BaseTitleActivity {

    @Override
    public int getContentViewId() {
        return R.layout.xn_customer_server;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitleText("一键客服");
        Ntalker.getInstance().setShowVideo(true);
        // requestEach emits one Permission per requested name; the results are only logged, so a
        // denial does not stop the screen.
        RxPermissions.getInstance(this)
                .requestEach(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                ).subscribe(new Action1<Permission>() {

            @Override
            public void call(Permission permission) {
                Log.e(TAG, "call: permission.granted=" + permission.granted);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
    }


    @OnClick({R.id.dialog_ok_call, R.id.dialog_ok_kefu})
    public void clickEvent(View v) {
        // With no network it shows a "network unavailable" toast and returns, so neither channel
        // opens and no event is sent.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            ToastUtils.show(mContext, "网络不可用", Toast.LENGTH_SHORT);
            return;
        }
        // Holds the channel label for the event; it stays empty if the id matches neither button.
        String ation = "";
        switch (v.getId()) {
            case R.id.dialog_ok_call:// 在线呼叫
                ation = "在线呼叫";
                // Passes the application context and the fixed text "fridge call".
                XNHelper.getInstance().startChat(mContext.getApplicationContext(), "冰箱呼叫");
                break;
            case R.id.dialog_ok_kefu:
                ation = "在线客服";
                startActivity(new Intent(mContext, FeedbacksChat.class));
                break;
            default:
                break;

        }
        // Sends the FASTAFTERSALES event with the values "fridge", an empty string and the channel
        // label; for example, a tap on dialog_ok_call sends "online call".
        MobEventHelper.onEvent(mContext, MobEventStringUtils.FASTAFTERSALES, new String[]{"冰箱", "", ation});

    }

}
