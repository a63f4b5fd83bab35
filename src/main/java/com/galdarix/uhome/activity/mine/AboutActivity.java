/*
 * Shows the installed app version on an About screen and offers three actions: an update check, a
 * user-protocol dialog, and dialling a support number. Clicks reach onClick through the ViewInject
 * bindings. The update check hands this activity's handler to DeviceControlUtils.getNewAppBJ, and
 * the reply comes back as message 21 with a NewAppBean, or 22 on failure. The bean's version
 * number is then compared with the installed versionCode to choose between an upgrade dialog and a
 * toast.
 */
package com.galdarix.uhome.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.module.appUpdate.getNewApp.NewAppBean;
import com.galdarix.uhome.appliance.newVersion.module.appUpdate.utils.AppUpdateUtil;
import com.galdarix.uhome.appliance.newVersion.util.UserProtocolDialog;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * @Description：关于咱家
 */
public class AboutActivity extends TitleActivity {

    /**
     * Log tag, used when the upgrade dialog is skipped.
     */
    private String TAG = AboutActivity.class.getSimpleName();

    /**
     * The click attribute names the method that receives taps, so onClick must keep that name and
     * signature.
     */
    @ViewInject(id = R.id.about_version)
    TextView about_version;
//     检测更新
    @ViewInject(id = R.id.about_check,click = "onClick")
    Button about_check;
    //     免责声明
    @ViewInject(id = R.id.about_policy,click = "onClick")
    Button about_policy;
//     客服电话
    @ViewInject(id = R.id.about_tel,click = "onClick")
    Button about_tel;

    /**
     * The content view must be set before initTitle and initUI touch title, leftBtn and
     * about_version.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewById(R.layout.activity_about);
        initTitle();
        initData();
        initUI();
    }

    private void initTitle() {
        title.setText(R.string.settings_about_title_name);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        // These page-start calls pair with the page-end calls in onPause, so the page name must
        // match in both.
        MobclickAgent.onPageStart("关于页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("关于页面");
        MobclickAgent.onPause(this);
    }

    private void initData() {

    }
    /**
     * If the package lookup fails or versionName is empty, the label keeps its layout text. For
     * versionName 2.3.1, the label shows the prefix followed by 2.3.1.
     */
    private void initUI()
    {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 request no extra package data; only the version fields are read.
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = "";
        if(info!=null&&!TextUtils.isEmpty(info.versionName))
        {
            version = "馨小厨V"+ info.versionName;
            about_version.setText(version);
        }



    }

    /**
     * Dispatches by view id; any id not listed falls to default and does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_check:
                checkUpdate();
                break;
            case R.id.about_tel:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:4000-000-000"));
                // Opens the dialer with the number filled in, without placing the call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.about_policy:
                UserProtocolDialog userDialog = new UserProtocolDialog(AboutActivity.this,"协议界面",AboutActivity.this);
                userDialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * Returns immediately; the result arrives later on handler as message 21 or 22.
     */
    private void checkUpdate() {
        DeviceControlUtils.getNewAppBJ(handler);
    }
    /**
     * Created while the activity is being constructed, so handleMessage runs on that thread's
     * looper and may update views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 获取新版本信息成功
                case 21:
                    NewAppBean domain = (NewAppBean) msg.obj;
                    if (domain != null) {
                        PackageManager manager = AboutActivity.this.getPackageManager();
                        PackageInfo info = null;
                        try {
                            info = manager.getPackageInfo(AboutActivity.this.getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        //检测是否需要更新
                        if(domain!=null&&domain.getVersion_no()>info.versionCode){
                            //已经finish了不再弹出对话框
                            if(isFinishing()){
                                LogUtil.d(TAG, "已经finish了，不弹出");
                                break;
                            }
                            // The positive button passes the bean's download URL to
                            // AppUpdateUtil.upgrade; the null argument adds no listener for the
                            // second button.
                            Dialog upgradeDialog = DialogHelper.getBaseDialogWithTextAndTitle("新版本", AboutActivity.this, domain.getDiscription(), new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogUtil.e("Welcome", "调用下载 : " + domain.getUrl());
                                    AppUpdateUtil.upgrade(domain.getUrl());
                                }
                            }, null);
                            upgradeDialog.show();
                        } else {
                            ShowToast.showToast("已经是最新版本了", AboutActivity.this);
                        }
                    }

                    break;

                // 获取新版本信息失败
                case 22:
                    ShowToast.showToast("版本检测异常,请稍后再试。", AboutActivity.this);
                    break;
            }
        };
    };

}
