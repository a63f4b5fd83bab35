/*
 * Phone-number registration screen: phone, password, repeated password, SMS code and an agreement
 * toggle. Sending a code checks the phone and wraps a code request with signed verification data.
 * It sends the request through a new NewRegistPresenter and starts a 60-second countdown on the
 * send button. Registering checks every field, then sends a signed RegistBody the same way. The
 * replies come back through registSuccess, getRegistCodeSuccess and onFailure. These dismiss the
 * progress dialog, and on failure they reset the countdown. Views are bound through the
 * ButterKnife annotations. myCount is created in initData, so that must have run before a code is
 * sent.
 */
package com.galdarix.uhome.appliance.newVersion.module.regist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galdarix.uhome.activity.main.regist.UserAgreementActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.AppBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.DeviceBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistCodeBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistCodeDataBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistDataBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.TokenCheckBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.VerifyInfoBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.constract.NewRegistConstract;
import com.galdarix.uhome.appliance.newVersion.module.regist.presenter.NewRegistPresenter;
import com.galdarix.uhome.appliance.newVersion.util.HttpUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.StringTool;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

public class RegistMainActivity extends BaseAppCompatActivity implements NewRegistConstract.INewRegistView {

    @BindView(R.id.new_regist_img_back)
    ImageView pre; // 返回

    @BindView(R.id.new_regist_phone)
    EditText phone_et; // 手机号

    @BindView(R.id.new_regist_pwd)
    EditText pwd_et; // 密码

    @BindView(R.id.new_regist_comfire_pwd)
    EditText repeat_pwd_et; // 确认密码

    @BindView(R.id.new_regist_isRead)
    ImageView isread_iv; //是否阅读协议

    @BindView(R.id.new_regist_send_to_phone)
    TextView send_to_phone; // 发送验证码到手机

    @BindView(R.id.new_regist_verification_code)
    EditText verification_code_et; // 验证码

    @BindView(R.id.new_regist)
    TextView regist; // 注册按钮

    @BindView(R.id.new_regist_agreement)
    TextView agreement;

    /**
     * Starts true, so the agreement counts as accepted until the user toggles it off. An OK result
     * from the agreement page sets it back to true.
     */
    boolean isread = true;

    /**
     * These are re-read from the input fields on every click, so they always reflect the latest
     * input.
     */
    String phone;
    String pwd;
    String repeat_pwd;
    String verification_code;

    /**
     * Its ticks rewrite the send button's text, and that text is what decides whether a new code
     * can be requested.
     */
    MyCount myCount;
    public static final int SEND_CODE_COUNTDOWN = 2016;
    /**
     * Matched in onActivityResult to recognise the return from the agreement page.
     */
    public static final int AGREE_REGIST_REQUEST = 1002;//同意服务协议请求码
    Context mContext;
    /**
     * Replaced with a newly created and attached instance for each code request and each
     * registration.
     */
    NewRegistPresenter registPresenter;//注册的presenter
    /**
     * Assigned only just before a request. The result callbacks dismiss it without a null check.
     */
    ProgressDialog dialog;

    @OnClick(R.id.new_regist_img_back)
    public void back() {
        RegistMainActivity.this.finish();
    }

    /**
     * 切换是否同意协议
     */
    @OnClick(R.id.new_regist_isRead)
    public void agreeRegist() {
        // Flips the flag and swaps the icon to match, so the two always agree.
        if (isread) {
            isread = false;
            isread_iv.setImageResource(R.drawable.icon_unselected_nor);
        } else {
            isread = true;
            isread_iv.setImageResource(R.drawable.icon_selected_nor);

        }
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.new_regist_send_to_phone)
    public void sendVerificationCode() {
        // Ignores a tap that follows the previous one too quickly.
        if (ClickEffectiveUtils.isFastDoubleClick()) {
            return;
        }
        // The button reads "发送到手机" (send to phone) only when no countdown is running. During the
        // countdown it shows text such as "42s", so taps are ignored until the timer resets it.
        if (send_to_phone.getText().equals("发送到手机")) {
            phone = phone_et.getText().toString();
            if (phone.isEmpty()) {
                ToastUtils.showShort(mContext, "手机号不能为空");
            } else {
                if (!StringTool.matePhoneNumber(phone)) {
                    ToastUtils.showShort(mContext, "请输入正确的手机号");
                } else {

                    registPresenter = new NewRegistPresenter();
                    registPresenter.attachView(this);

                    dialog = ProgressDialog.show(this, "提示", "正在发送验证码，请稍后...");

                    //参数
                    RegistCodeDataBody registCodeDataBody = new RegistCodeDataBody(phone, "register", "", "");

                    // The verification block is built the same way for the code request and for
                    // registration. Only the signed data body differs.
                    AppBody appBody = new AppBody("YOUR_APP_ID", UserLoginConstant.getAppVersion(), UserLoginConstant.getUserID(), "");
                    DeviceBody deviceBody = new DeviceBody("", "", "", "", 3.0, "", "", "", 0.0, 0.0);


                    // genSign gets the Gson JSON of the data body and the same timestamp that goes
                    // into TokenCheckBody. Both must come from this one time value, and the data
                    // body must not change after signing.
                    String time = HttpUtils.getTimestamplong();
                    String sign = HttpUtils.genSign(new Gson().toJson(registCodeDataBody), time);
                    TokenCheckBody tokenCheckBody = new TokenCheckBody(
                            "",
                            "",
                            "",
                            time,
                            sign,
                            UserLoginConstant.getClientId(),
                            HttpUtils.genSequenceId(),
                            "zh-cn",
                            "8");
                    VerifyInfoBody verifyInfoBody = new VerifyInfoBody(appBody, deviceBody, tokenCheckBody);
                    Logger.d(verifyInfoBody.toString());
                    RegistCodeBody registCodeBody = new RegistCodeBody(registCodeDataBody, verifyInfoBody);

                    // The reply arrives through getRegistCodeSuccess or onFailure.
                    registPresenter.getRegistCode("https://sso.account-service.example/v2/user/", registCodeBody);

                    // The countdown starts right away, before any reply. The failure paths call
                    // onFinish to restore the button.
                    myCount.start();
                }
            }
        }
    }

    /**
     * 注册
     */
    @OnClick(R.id.new_regist)
    public void regist() {
        // The checks run in order and only the first failure is shown. For example, a 5-character
        // password reports the length rule even when the code field is also empty.
        phone = phone_et.getText().toString();
        pwd = pwd_et.getText().toString();
        repeat_pwd = repeat_pwd_et.getText().toString();
        verification_code = verification_code_et.getText().toString();
        if (phone.isEmpty()) {
            ToastUtils.showShort(mContext, "手机号不能为空！");
        } else if (pwd.isEmpty() || pwd.length() < 6 || pwd.length() > 15) {
            ToastUtils.showShort(mContext, "密码不能小于6位且不能大于15位！");
        } else if (repeat_pwd.isEmpty() || repeat_pwd.length() < 6 || repeat_pwd.length() > 15) {
            ToastUtils.showShort(mContext, "确认密码不能小于6位且不能大于15位！");
        } else if (verification_code.isEmpty()) {
            ToastUtils.showShort(mContext, "验证码不能为空！");
        } else if (!StringTool.matePhoneNumber(phone)) {
            ToastUtils.showShort(mContext, "请输入正确的手机号");
        } else if (!pwd.equals(repeat_pwd)) {
            ToastUtils.showShort(mContext, "两次密码不一致！");
        } else if (!isread) {
            ToastUtils.showShort(mContext, "请先阅读并同意用户协议");
        } else {


            // 判断通过，可以注册

            registPresenter = new NewRegistPresenter();
            registPresenter.attachView(this);

            dialog = ProgressDialog.show(this, "提示", "正在注册，请稍后...");

            // 参数

            RegistDataBody registDataBody = new RegistDataBody(phone, verification_code, pwd,
                    "");

            // Same verification assembly as in sendVerificationCode, but here the signature covers
            // the RegistDataBody JSON.
            AppBody appBody = new AppBody("YOUR_APP_ID", UserLoginConstant.getAppVersion(), UserLoginConstant.getUserID(), "");
            DeviceBody deviceBody = new DeviceBody("", "", "", "", 3.0, "", "", "", 0.0, 0.0);

            String time = HttpUtils.getTimestamplong();
            String sign = HttpUtils.genSign(new Gson().toJson(registDataBody), time);
            TokenCheckBody tokenCheckBody = new TokenCheckBody(
                    "",
                    "",
                    "",
                    time,
                    sign,
                    UserLoginConstant.getClientId(),
                    HttpUtils.genSequenceId(),
                    "zh-cn",
                    "8");
            VerifyInfoBody verifyInfoBody = new VerifyInfoBody(appBody, deviceBody, tokenCheckBody);
            // Note the argument order: the verification block comes first here, while
            // RegistCodeBody takes the data body first.
            RegistBody registBody = new RegistBody(verifyInfoBody, registDataBody);

            registPresenter.regist("https://sso.account-service.example/v2/user/", registBody);
        }

    }

    /**
     * 查看协议
     */
    @OnClick(R.id.new_regist_agreement)
    public void userAgreement() {
        // Started for a result, so an OK result from the agreement page marks the agreement as
        // accepted.
        Intent intent = new Intent(mContext, UserAgreementActivity.class);
        startActivityForResult(intent, AGREE_REGIST_REQUEST);
    }

    @Override
    protected void onCreate(Bundle mSavedInstanceState) {
        super.onCreate(mSavedInstanceState);
        // Kept for the toasts and the Intent built in the click handlers.
        mContext = this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_main;
    }

    @Override
    protected void initViews(Bundle mSavedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle mSavedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        SpannableStringBuilder style = new SpannableStringBuilder(agreement.getText().toString());
        // Colours the last 8 characters of the label blue. For a 20-character label the span
        // covers 12 to 20. The label text must be at least 8 characters long.
        style.setSpan(new ForegroundColorSpan(Color.BLUE), (agreement.getText().length() - 8), agreement.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setText(style);
        // 60000 ms in total with a tick every 1000 ms, so the button counts down from about 59s.
        myCount = new MyCount(60 * 1000, 1000);
    }

    @Override
    public void registSuccess(String regist) {
        Log.e("registSuccess-->", regist);
        // Only the exact reply "成功" (success) counts as registered and closes the page. Any other
        // text is shown as a failure and the form stays open.
        if (regist.equals("成功")) { // 注册成功
            dialog.dismiss();
            ToastUtils.showShort(mContext, "注册成功！");
            RegistMainActivity.this.finish();
        } else {
            dialog.dismiss();
            ToastUtils.showShort(mContext, "注册失败");
        }

    }

    @Override
    public void getRegistCodeSuccess(String regist_code) {

        Log.e("getRegistCodeSuccess-->", regist_code);
        // Dismissed before the reply is examined, so every outcome closes the dialog.
        dialog.dismiss();


        if (regist_code.equals("成功")) { //请求成功
            ToastUtils.showShort(mContext, "获取验证码成功！");
        } else if (regist_code.contains("已被占用")) {
            ToastUtils.showShort(mContext, "该用户已存在！");
            // Calling onFinish directly cancels the timer and restores the send text, so the user
            // can request again at once.
            myCount.onFinish();
        } else {
            dialog.dismiss();
            ToastUtils.showShort(mContext, "获取验证码失败！");
            myCount.onFinish();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // Used for network errors from either request, so it also resets the countdown when
        // registration fails.
        dialog.dismiss();
        ToastUtils.showShort(mContext, "网络异常，请稍后重试");
        myCount.onFinish();
    }

    /**
     * Inner class so it can reach the activity's myCount and send_to_phone fields.
     */
    public class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Cancelling matters when onFinish is called by hand, because it stops the ticks that
            // would otherwise keep overwriting the button text.
            myCount.cancel();
            send_to_phone.setText("发送到手机");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 42500 ms remaining shows "42s".
            send_to_phone.setText(millisUntilFinished / 1000 + "s");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a confirmed return from the agreement page ticks the box. Backing out leaves isread
        // unchanged.
        if (requestCode == AGREE_REGIST_REQUEST && resultCode == RESULT_OK) { //同意了协议
            isread = true;
            isread_iv.setImageResource(R.drawable.icon_selected_nor);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        // "用户注册" (user registration) is the page name for the analytics SDK. It must match the
        // onPageEnd call in onPause.
        MobclickAgent.onPageStart("用户注册"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("用户注册");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no later tick writes to the button of a destroyed activity.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }
}
