/*
 * Shows a "new version" dialog and opens the download address through a VIEW intent. startActivity
 * puts the address and a must-update flag into extras, and onCreate reads them back to build the
 * dialog. When the flag is set there is no cancel button, and cancelling the dialog ends the whole
 * process rather than just this screen. The positive button's listener is attached only after
 * VdsAgent.showDialog, replacing the dialog's own click handling so that pressing it does not
 * dismiss the dialog.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class UpdateActivity extends BaseActivity {

    private String url;
    
    private boolean isMustUpdate;

    /**
     * overridePendingTransition(0,0) turns off the open animation. It can only be called on an
     * Activity, so other contexts get the default transition.
     */
    public static void startActivity(Context context,String url,boolean isMustUpdate){
        Intent intent = new Intent(context,UpdateActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("is_must_update",isMustUpdate);
        context.startActivity(intent);
        if (context instanceof Activity){
            ((Activity) context).overridePendingTransition(0,0);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        isMustUpdate = getIntent().getBooleanExtra("is_must_update",false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("新版本");
        // A forced update gets no negative button, so the user can leave only through the cancel
        // listener below.
        if (isMustUpdate){
            builder.setMessage("更新至新版本!");
        }else{
            builder.setMessage("是否要更新至新版本?");
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    dialog.dismiss();
                    finish();
                    overridePendingTransition(0,0);
                }
            });
        }
        builder.setPositiveButton("更新",null);
        final AlertDialog dialog = builder.create();
        // Touching outside no longer cancels, but the back key still does and still reaches
        // onCancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // For a forced update, cancelling kills this process and exits the VM instead of
                // returning to the previous screen.
                if (isMustUpdate){
                    dialog.dismiss();
                    finish();
                    Process.killProcess(Process.myPid());    //获取PID
                    System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出
                }else{
                    dialog.dismiss();
                    finish();
                    overridePendingTransition(0,0);
                }
            }
        });
        VdsAgent.showDialog(dialog);
        // getButton returns the button only once the dialog is shown, which is why this comes
        // after showDialog. Replacing its OnClickListener keeps the dialog open after the browser
        // is launched, so returning to the app still shows it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent= new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
    }

}
