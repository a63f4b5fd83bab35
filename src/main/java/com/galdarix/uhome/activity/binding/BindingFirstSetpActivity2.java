/*
 * First step of the device activation flow: a titled screen whose next button checks for a Wi-Fi
 * connection. When Wi-Fi is connected, it logs an analytics event, opens
 * BindingSecondSetpActivity2 and finishes itself. Otherwise it shows a dialog whose button opens
 * the system wireless settings. Page start and end are reported to two analytics agents in
 * onResume and onPause.
 */
package com.galdarix.uhome.activity.binding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.wifi.WifiUtil;
import com.umeng.analytics.MobclickAgent;

public class BindingFirstSetpActivity2 extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_device);
        initTitle();
        initUI();
    }

    /**
     * 设置title
     */
    private void initTitle() {
        ((TextView) (findViewById(R.id.tv_title_info))).setText(R.string.activation_device);
        View btn = findViewById(R.id.btn_left);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
                // Routes the title-bar back button through onBackPressed so it behaves the same as
                // the system back key.
                BindingFirstSetpActivity2.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        // The same page label is passed to onPageEnd in onPause.
        MobclickAgent.onPageStart("绑定第一步2");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("绑定第一步2");
        MobclickAgent.onPause(this);
    }

    private void initUI() {
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (WifiUtil.isWifiConnected(getApplicationContext())) {
                    MobEventHelper.onEvent(BindingFirstSetpActivity2.this,
                            "UM_HOME_039");
                    Intent intent = new Intent(BindingFirstSetpActivity2.this,
                            BindingSecondSetpActivity2.class);
                    startActivity(intent);
                    // Finishing removes this step from the back stack, so backing out of step two
                    // does not return here.
                    finish();
                } else {
                    // 未连接wifi
                    showHeadDialog();
                }
            }
        });
    }

    private void showHeadDialog() {
        // The dialog is created empty and given a custom layout, so its only action is the button
        // wired below.
        final AlertDialog dialog1 = new AlertDialog.Builder(this)
                .create();
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.wifi_open_dailog, null);
        View btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                // Releases after API 10 open wireless settings through the public action; on API
                // 10 and earlier the settings component is named explicitly with a VIEW action.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                } else {
                    intent = new Intent();
                    ComponentName comp = new ComponentName(
                            "com.android.settings",
                            "com.android.settings.WirelessSettings");
                    intent.setComponent(comp);
                    intent.setAction("android.intent.action.VIEW");
                }
                // Launched with request code 100, then the dialog is dismissed so it is gone when
                // the user comes back.
                startActivityForResult(intent, 100);
                dialog1.dismiss();
            }
        });
        // Zero spacing on all four sides lets the custom layout fill the dialog frame.
        dialog1.setView(view, 0, 0, 0, 0);
        VdsAgent.showDialog(dialog1);
    }
}
