/*
 * A dialog that asks the user to accept the user agreement and privacy policy. Two text links open
 * PotocolActivity with a page address in the "weburl" extra. The yes button posts a protocol-read
 * event carrying key, passes an accepted flag to GlobalSPUtil and closes the dialog. The no button
 * opens a UserProtocolNoDialog with the same key and activity, then closes this dialog. key and
 * activity are set only by the three-argument constructor; the other two constructors leave key
 * empty and activity null.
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
import com.galdarix.uhome.appliance.newVersion.module.pocotol.PotocolActivity;

public class UserProtocolDialog extends Dialog implements View.OnClickListener {
    private Button btn_yes, btn_no;
    private Activity activity;
    private TextView tv_title, tv_context, tv_clause, tv_policy;
    /**
     * Rebuilt on every press of the no button, replacing any earlier instance.
     */
    private UserProtocolNoDialog userProtocolNoDialog;
    /**
     * Passed in the yes event and to the follow-up dialog. It stays empty unless the key
     * constructor is used.
     */
    private String key = "";

    public UserProtocolDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public UserProtocolDialog(@NonNull Context context, String key, Activity activity) {
        super(context);
        this.key = key;
        this.activity = activity;
    }

    protected UserProtocolDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userprotocol_dialog);
        // Blocks only taps outside the dialog. The back key can still cancel it, because
        // setCancelable is never called here.
        setCanceledOnTouchOutside(false);
        // Must come after setContentView, because initView looks up views in that layout.
        initView();
    }

    private void initView() {
        tv_context = (TextView) findViewById(R.id.tv_context);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // Fake bold on the paint makes the title look bold without a bold font.
        tv_title.getPaint().setFakeBoldText(true);
        tv_policy = (TextView) findViewById(R.id.tv_policy);
        tv_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Started from the dialog's Context. This dialog is not dismissed here, so it is
                // still showing when the user comes back.
                Intent intent01 = new Intent(getContext(), PotocolActivity.class);
                intent01.putExtra("weburl", "http://account.example/html/privacypolicy.html");
                getContext().startActivity(intent01);
            }
        });
        tv_clause = (TextView) findViewById(R.id.tv_clause);
        tv_clause.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent02 = new Intent(getContext(), PotocolActivity.class);
                intent02.putExtra("weburl", "http://api.example/h5/user_privacy.html");
                getContext().startActivity(intent02);
            }
        });
        btn_yes = (Button) findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(this);
        btn_no = (Button) findViewById(R.id.btn_no);
        btn_no.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_yes:
                // Sends the event with key, then passes true for "user_key" in the "user_procotol"
                // store to GlobalSPUtil. Both happen before the dialog is dismissed.
                EventHelper.getInstance().sendEventObject(key, BaseEvent.READ_HAIER_PROCOCOL);
                GlobalSPUtil.put(getContext(), "user_procotol", "user_key", true);
                dismiss();

                break;
            case R.id.btn_no:
                // The follow-up dialog gets the same key and activity. It is shown before this one
                // is dismissed, so it is already up when this one closes.
                userProtocolNoDialog = new UserProtocolNoDialog(getContext(), key, activity);
                // True for the newly built dialog, so it goes to VdsAgent.showDialog.
                if (userProtocolNoDialog instanceof Dialog) {
                    VdsAgent.showDialog(userProtocolNoDialog);
                } else {
                    userProtocolNoDialog.show();
                }
                dismiss();
                break;

        }
    }
}
