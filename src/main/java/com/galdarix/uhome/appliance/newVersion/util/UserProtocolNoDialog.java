/*
 * Shows a modal dialog in which the user accepts or declines the user and privacy agreements.
 * Three text links each open PotocolActivity and pass a page address as the "weburl" extra.
 * Accepting sends an event tagged with key, stores true under "user_key" in the "user_procotol"
 * preferences, and closes the dialog. Declining closes it and then acts on key: it navigates to
 * SetupActivity, or it finishes the given activity, with or without an event. Only the
 * three-argument constructor sets key and activity, and onCreate must inflate the layout before
 * any view is looked up.
 */
package com.galdarix.uhome.appliance.newVersion.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.helper.EventHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.SetupActivity;
import com.galdarix.uhome.appliance.newVersion.module.pocotol.PotocolActivity;

public class UserProtocolNoDialog extends Dialog implements View.OnClickListener {

    private Button btn_yes;
    private Button btn_no;
    private TextView tv_title;
    private TextView tv_polocol;
    private TextView tv_yes;
    private TextView tv_bottom_yes;
    /**
     * Defaults to the empty string, which matches none of the three cases in onClick, so declining
     * then reaches the final branch.
     */
    private String key = "";
    private Activity activity;

    public UserProtocolNoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * This is the only constructor that supplies the key and the activity that the decline button
     * reads.
     */
    public UserProtocolNoDialog(@NonNull Context context, String key, Activity activity) {
        super(context);
        this.key = key;
        this.activity = activity;
    }

    protected UserProtocolNoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userprotocol_no_dialog);

        // A touch outside the dialog does not dismiss it, so the user answers through the buttons.
        setCanceledOnTouchOutside(false);
        // initView must run after setContentView, because findViewById searches the layout that
        // was just inflated.
        initView();
        initData();

    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.getPaint().setFakeBoldText(true);
        tv_polocol = (TextView) findViewById(R.id.tv_polocol);
        // Each link starts PotocolActivity from the dialog's context, and the page to load travels
        // in the "weburl" extra.
        tv_polocol.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getContext(), PotocolActivity.class);
                intent.putExtra("weburl", "http://account.example/html/privacypolicy.html");
                getContext().startActivity(intent);
            }
        });

        tv_yes = (TextView) findViewById(R.id.tv_yes);
        // tv_yes and tv_bottom_yes open the same page.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getContext(), PotocolActivity.class);
                intent.putExtra("weburl", "http://api.example/h5/user_priavcy.html");
                getContext().startActivity(intent);
            }
        });

        tv_bottom_yes = (TextView) findViewById(R.id.tv_bottom_yes);
        tv_bottom_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getContext(), PotocolActivity.class);
                intent.putExtra("weburl", "http://api.example/h5/user_priavcy.html");
                getContext().startActivity(intent);
            }
        });

        // Both buttons share this dialog's onClick, which tells them apart by view id.
        btn_yes = (Button) findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(this);
        btn_no = (Button) findViewById(R.id.btn_no);
        btn_no.setOnClickListener(this);
    }

    private void initData() {
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_yes:

                EventHelper.getInstance().sendEventObject(key, BaseEvent.READ_HAIER_PROCOCOL);
                // Saves the acceptance as a boolean true under key "user_key" in the
                // "user_procotol" store.
                GlobalSPUtil.put(getContext(), "user_procotol", "user_key", true);
                dismiss();
                break;
            case R.id.btn_no:
                // The dialog is dismissed first, so it is gone before the app navigates away or
                // the activity finishes.
                dismiss();
                // For key "首页", SetupActivity opens with the string extra isExit "true", and no
                // activity is finished here.
                if (key.equals("首页")) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), SetupActivity.class);
                    intent.putExtra("isExit", "true");
                    getContext().startActivity(intent);
                } else if (key.equals("设置界面")) {
                    EventHelper.getInstance().sendEventObject(key, BaseEvent.READ_HAIER_PROCOCOL);
                    activity.finish();
                } else if (key.equals("协议界面")) {
                    // For "协议界面", the event is sent under the "设置界面" key rather than under its own
                    // key.
                    EventHelper.getInstance().sendEventObject("设置界面", BaseEvent.READ_HAIER_PROCOCOL);
                    activity.finish();
                } else {
                    activity.finish();
                }

                break;
        }
    }
}
