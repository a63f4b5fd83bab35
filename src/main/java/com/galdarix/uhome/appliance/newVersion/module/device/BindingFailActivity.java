/*
 * Shows a failure page after device binding, choosing one of seven panels from the error
 * description text passed in the launching intent. onCreate sets the title and fills in the
 * panel's text, then records the description on a shared error holder. The retry controls on every
 * panel go to BindingOneStepActivity and close this page. A tutorial link opens
 * BindingFailConfigRouterActivity, and a customer-service link opens chat or login depending on
 * the stored access token. onResume and onPause report page start and end to analytics.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.util.netstate.NetWorkUtil;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.binding.WifiDomain;
import com.galdarix.uhome.feedbacks.FeedbacksChat;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.wifi.WifiUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 绑定失败统一页面
 */

public class BindingFailActivity extends BaseTitleActivity {

    /**
     * These fields are filled when the views are bound and nulled again when they are unbound.
     */
    @BindView(R.id.layout_fail_new)
    View layout_fail_new;
    @BindView(R.id.layout_fail_new1)
    View layout_fail_new1;
    @BindView(R.id.layout_fail_new2)
    View layout_fail_new2;
    @BindView(R.id.layout_fail_new3)
    View layout_fail_new3;
    @BindView(R.id.layout_fail_new4)
    View layout_fail_new4;
    @BindView(R.id.layout_fail_new5)
    View layout_fail_new5;
    @BindView(R.id.layout_fail_new6)
    View layout_fail_new6;
    @BindView(R.id.fail_new2_tv1)
    TextView fail_new2_tv1;
    @BindView(R.id.fail_new2_tv2)
    TextView fail_new2_tv2;
    @BindView(R.id.fail_new4_tv)
    TextView fail_new4_tv;
    @BindView(R.id.fail_new6_tv)
    TextView fail_new6_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The panel fields are used right below, so this relies on the base class having already
        // inflated the layout and bound the views.
        super.onCreate(savedInstanceState);
        // This is the default title; the first two branches replace it.
        mActionBar.setTitleText(R.string.title_connection_exception);
        // Each comparison calls equals on the literal, so a null description falls through to the
        // fallback branch.
        String errorDes = getStringExtra();
        // The extra is only needed by the password-error branch, which checks it for null.
        WifiDomain domain = getParcelableExtra(WifiDomain.class);
        // The chain compares the exact description text, and the first match decides which single
        // panel is shown.
        if ("smartconfig没有收到smartlink的确认包".equals(errorDes)) {
            mActionBar.setTitleText("未收到SmartLink包");
            layout_fail_new1.setVisibility(View.VISIBLE);
        } else if ("连接超时,未搜索到设备".equals(errorDes)) {
            mActionBar.setTitleText("未发现设备");
            layout_fail_new2.setVisibility(View.VISIBLE);
            fail_new2_tv1.setText(AppHelper.getTextWithColor(R.string.str_binding_no_found_1,
                    R.color.orange, R.color.text_black));
            fail_new2_tv2.setText(AppHelper.getTextWithColor(R.string.str_binding_no_found_2,
                    R.color.orange, R.color.text_black));
        } else if ("模块没有搜索到指定的路由器SSID".equals(errorDes)
                || "目标路由器的信号太弱".equals(errorDes)) {
            layout_fail_new3.setVisibility(View.VISIBLE);
        } else if ("与目标路由器的认证密码错误".equals(errorDes)) {
            layout_fail_new4.setVisibility(View.VISIBLE);
            // Without a WifiDomain, the text from the layout stays as it is.
            if (domain != null) {
                // The network name and password fill the placeholders of the formatted
                // password-failure string.
                fail_new4_tv.setText(AppHelper.getFormatString(R.string.str_binding_fail_psd,
                        domain.ssid, domain.passwd));
            }
        } else if ("没有绑定key".equals(errorDes)) {
            layout_fail_new5.setVisibility(View.VISIBLE);
        } else if (NetWorkUtil.isOpenGPRS(mContext) && "uSDK接口执行超时错误".equals(errorDes)) {
            layout_fail_new6.setVisibility(View.VISIBLE);
            fail_new6_tv.setText(AppHelper.getTextWithColor(R.string.str_binding_no_found_3,
                    R.color.red, R.color.text_black));
        } else {
            // Any description not listed above, including null, shows the generic failure panel.
            layout_fail_new.setVisibility(View.VISIBLE);
        }

        // Appending the empty string turns a null description into the text "null" rather than
        // storing null.
        ErrorBean.getInstance().setError_info(errorDes + "");
        HttpAsynTask.getInstance().setDeviceErrorInfo(ErrorBean.getInstance());
    }

    @Override
    public int getContentViewId() {
        // This is the layout that must contain every id bound to this activity.
        return R.layout.activity_connection_fail;
    }

    @OnClick({R.id.tv_fc_no_devices_ex, R.id.btn_retry_new, R.id.btn_retry_new1, R.id.btn_retry_new2,
            R.id.btn_retry_new5, R.id.btn_retry_new6,
            R.id.tv_retry_new3, R.id.tv_retry_new4,
             R.id.tv_click_note})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_retry_new:
            case R.id.btn_retry_new1:
            case R.id.btn_retry_new2:
            case R.id.tv_retry_new3:
            case R.id.tv_retry_new4:
            case R.id.btn_retry_new5:
            case R.id.btn_retry_new6:
                // Each of the seven retry ids restarts binding with the same extra, and finish
                // removes this page so that going back skips it.
                startBuilder(BindingOneStepActivity.class).buildExtra("重新绑定").build();
                finish();
                break;
            case R.id.tv_click_note:
                // No finish here, so going back from the tutorial returns to this page.
                startBuilder(BindingFailConfigRouterActivity.class).build();
                break;
            case R.id.tv_fc_no_devices_ex:
                customer();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("绑定失败页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("绑定失败页面");
        MobclickAgent.onPause(this);
    }


    /**
     * 在线客服点击事件
     */
    private void customer() {

        // When no network is available, the click does nothing.
        if (WifiUtil.isNetworkAvailable(this)) {
            String access = UserLoginConstant.getAccessToken();
            // A non-empty access token opens the chat screen after logging the click event; an
            // empty token sends the user to login instead.
            if (!access.isEmpty()) {
                //在线客服
                ClickEffectiveUtils.onEvent(this, "1005000004");
                Intent intent = new Intent();
                intent.setClass(this, FeedbacksChat.class);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, LoginMainActivity.class));
            }
        }
    }
}
