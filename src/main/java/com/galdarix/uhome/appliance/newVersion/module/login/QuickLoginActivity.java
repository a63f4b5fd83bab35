/*
 * Phone-number login screen that uses an image captcha plus an SMS code. On creation it requests
 * an authorization token, stores it, then fetches a Base64 captcha image and keeps its captcha
 * token. Typing an image code enables the send label, which requests an SMS code and starts a
 * 60-second countdown. The login button validates the fields and posts the phone, SMS code,
 * captcha token and image code. On success the tokens go to shared preferences and
 * UserLoginConstant, the profile is loaded, and the screen closes with RESULT_OK. Three presenters
 * report through these view callbacks and share onFailure, the dialog field and codeRequesting.
 */
package com.galdarix.uhome.appliance.newVersion.module.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CheckTokenBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CheckTokenResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.GetImgCodeBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.GetImgCodeResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.QuickLoginBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.RegisterBody;
import com.galdarix.uhome.appliance.newVersion.module.login.constract.NewLoginConstract;
import com.galdarix.uhome.appliance.newVersion.module.login.presenter.NewLoginPresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.GetUserInfoBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.UserInfoResultBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.constrant.UserInfoConstrant;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter.UserInfoPresenter;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.AppBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.DeviceBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistCodeBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistCodeDataBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.TokenCheckBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.VerifyInfoBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.constract.NewRegistConstract;
import com.galdarix.uhome.appliance.newVersion.module.regist.presenter.NewRegistPresenter;
import com.galdarix.uhome.appliance.newVersion.result.LoginResult;
import com.galdarix.uhome.appliance.newVersion.result.RegistResult;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.HttpUtils;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.StringTool;
import com.galdarix.uhome.common.util.UmengUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.UserLoginInfoBean;
import com.galdarix.uhome.dbDevice.operate.UserLoginInfoDao;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Acts as the view for the login, SMS-code and user-info presenters; each is attached here when it
 * is first needed and detached in onDestroy.
 */
public class QuickLoginActivity extends BaseAppCompatActivity implements View.OnClickListener, NewLoginConstract.ILoginView, UserInfoConstrant.IUserInfoView, NewRegistConstract.INewRegistView {

    public final static String TAG = QuickLoginActivity.class.getSimpleName();
    @BindView(R.id.quick_login_head_back)
    ImageView img_head_back;
    @BindView(R.id.quick_login_phone_edit)
    EditText edit_phone;  //手机号
    @BindView(R.id.quick_login_verification_code_edit)
    EditText edit_verification_code;  //手机验证码
    @BindView(R.id.quick_login_image_code_edit)
    EditText edit_image_code;  //图形验证码
    @BindView(R.id.quick_login_img_code_image)
    ImageView img_img_code; //图形验证码图
    @BindView(R.id.quick_login_refresh_img_code_image)
    ImageView img_refresh_img_code; //刷新图形验证码
    @BindView(R.id.quick_login_btn)
    Button btn_login;  //登录
    @BindView(R.id.quick_login_send_to_phone)
    TextView text_send_phone; //获取手机验证码
    /**
     * Created in initData with 60000 ms in total and 1000 ms ticks; onTick shows the seconds left
     * and onFinish restores the send label.
     */
    private SendPhoneCount sendPhoneCount;  //发送手机验证码计时
    private NewLoginPresenter loginPresenter;
    private NewRegistPresenter newRegistPresenter;
    /**
     * phone and imgCode are overwritten from the inputs both when an SMS code is requested and
     * when login is pressed. storageInfo and getNewUserInfoSuccess later read phone as the account
     * name.
     */
    private String phone = ""; // 输入的手机号
    private String imgCode = ""; // 输入的图形验证码
    private String verificationCode = "";
    /**
     * Set from the image-captcha response and sent back with both the SMS request and the login
     * request. It stays empty until getImgCodeSuccess runs.
     */
    private String captchaToken = "";
    /**
     * Shared by the SMS request and the login request; the callbacks dismiss whichever dialog was
     * assigned last.
     */
    private ProgressDialog dialog;//等待弹窗
    /**
     * Covers only the profile load after login; onFailure uses its showing state to tell that a
     * login has already succeeded.
     */
    private ProgressDialog dialog_info;//等待弹窗
    private UserInfoPresenter userInfoPresenter;//获取用户信息
    /**
     * Set just before the SMS request and cleared by either getRegistCodeSuccess or onFailure.
     * onFailure therefore resets the countdown only while that request is still open.
     */
    private boolean codeRequesting; // SMS code request in flight

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPresenter = new NewLoginPresenter();
        loginPresenter.attachView(this);
        // Starts the chain checkToken, checkTokenSuccess, getVerificationCode, getImgCodeSuccess,
        // which ends with the captcha image on screen.
        checkToken();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("手机快捷登录页面");
        MobclickAgent.onResume(this);
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("手机快捷登录页面");
        MobclickAgent.onPause(this);
        MobEvent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its onTick and onFinish no longer change the label after
        // the screen is gone.
        sendPhoneCount.cancel();
        loginPresenter.detachView();
        // The other two presenters are created only once an SMS code is requested or a login
        // succeeds, hence the null checks.
        if (newRegistPresenter != null) {
            newRegistPresenter.detachView();
        }
        if (userInfoPresenter != null) {
            userInfoPresenter.detachView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected void initData() {
        super.initData();
        sendPhoneCount = new SendPhoneCount(60000, 1000);
        // "HH" is the 24-hour hour, so 14:05:09 is written as "14:05:09". The
        // pattern has two spaces between date and time.
        sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        text_send_phone.setOnClickListener(this);
        // The send label's clickable state follows the image-code field: an empty field disables
        // it, any text enables it.
        edit_image_code.addTextChangedListener(imgCodeWatcher);
        btn_login.setOnClickListener(this);
        img_head_back.setOnClickListener(this);
        img_refresh_img_code.setOnClickListener(this);
    }

    /**
     * Formats the last-login time written to the local account record in getNewUserInfoSuccess.
     */
    SimpleDateFormat sdf;


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.quick_login_head_back:
                finish();
                break;
            case R.id.quick_login_refresh_img_code_image:
                // Refreshing repeats the whole token-then-captcha chain, so a new captcha token
                // replaces the old one.
                checkToken();
                break;
            case R.id.quick_login_send_to_phone:
                sendVerificationCode();
                break;
            case R.id.quick_login_btn:
                // Checks run in this order: phone empty, phone format, image code empty, SMS code
                // empty. The first failure shows a toast and sends no request. All three inputs
                // are trimmed here.
                phone = edit_phone.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtils.showShort(mContext, "手机号不能为空！");
                } else if (!StringTool.matePhoneNumber(phone)) {
                    ToastUtils.showShort(mContext, "请输入正确的手机号");
                } else {
                    imgCode = edit_image_code.getText().toString().trim();
                    verificationCode = edit_verification_code.getText().toString().trim();
                    if (imgCode.isEmpty()) {
                        ToastUtils.showShort(mContext, "图形验证码不能为空！");
                    } else if (verificationCode.isEmpty()) {
                        ToastUtils.showShort(mContext, "短信验证码不能为空！");
                    } else {
                        startLogin();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 快速登录
     */
    private void startLogin() {

        // Cancelable, so the user can dismiss it while loginWithCode is pending; otherwise
        // loginSuccess or onFailure dismisses it.
        dialog = ProgressDialog.show(this, "提示", "正在登录中");
        dialog.setCancelable(true);

        QuickLoginBody quickLoginBody = new QuickLoginBody(phone, verificationCode, captchaToken, imgCode);
        LogUtil.e(TAG, "phone=================>" + phone);
        BjDataBody body = BJServerBodyUtils.getBjDataBody(quickLoginBody, true);
        // The reply arrives in loginSuccess, or in onFailure if the request fails.
        loginPresenter.loginWithCode("https://sso.login-service.example/v3/user/", body);


    }

    /**
     * 用来查询授权码
     */
    private void checkToken() {
        CheckTokenBody body = new CheckTokenBody();
        BjDataBody bjRequestBody = BJServerBodyUtils.getBjDataBody(body, true);
        // checkTokenSuccess continues on to the captcha request; checkTokenFail leaves the screen
        // unchanged.
        loginPresenter.checkToken("https://sso.login-service.example/v3/user/", bjRequestBody);
    }


    /**
     * 获取图形验证码
     */
    private void getVerificationCode() {
        GetImgCodeBody body = new GetImgCodeBody();
        BjDataBody bjRequestBody = BJServerBodyUtils.getBjDataBody(body, true);
        // getImgCodeSuccess shows the image and records the captcha token that goes with it.
        loginPresenter.getVerificationCode("https://sso.login-service.example/v3/user/", bjRequestBody);
    }

    //输入图形验证码后才允许发送短信验证码
    TextWatcher imgCodeWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit; deleting the last character, for example, leaves length 0 and
            // greys the label out. Text typed during a countdown makes the label clickable again,
            // but sendVerificationCode still ignores taps while the label shows seconds.
            if (s.length() > 0) {
                enableSendButton();
            } else {
                disableSendButton();
            }
        }
    };

    /**
     * 获取短信验证码
     */
    public void sendVerificationCode() {
        // Fast repeated taps are ignored first. The label must then equal the idle text that
        // SendPhoneCount.onFinish sets, so taps while it shows a countdown such as "42s" do
        // nothing.
        if (!ClickEffectiveUtils.isFastDoubleClick()) {
            if (text_send_phone.getText().equals("发送到手机")) {
                phone = edit_phone.getText().toString();
                imgCode = edit_image_code.getText().toString().trim();

                if (phone.isEmpty()) {
                    ToastUtils.showShort(mContext, "手机号不能为空");

                } else if (!StringTool.matePhoneNumber(phone)) {
                    ToastUtils.showShort(mContext, "请输入正确的手机号");
                } else {
                    // A fresh presenter is made for each request. The previous one is detached
                    // first, so only one presenter reports back to this activity at a time.
                    if (newRegistPresenter != null) {
                        newRegistPresenter.detachView();
                    }
                    newRegistPresenter = new NewRegistPresenter();
                    newRegistPresenter.attachView(this);
                    dialog = ProgressDialog.show(this, "提示", "正在发送验证码，请稍后...");
                    // Besides the phone and the purpose string, the body carries captchaToken and
                    // imgCode from the captcha step.
                    RegistCodeDataBody registCodeDataBody = new RegistCodeDataBody(phone, "login", captchaToken, imgCode);
                    AppBody appBody = new AppBody("YOUR_APP_ID", UserLoginConstant.getAppVersion(), UserLoginConstant.getUserID(), "");
                    DeviceBody deviceBody = new DeviceBody("", "", "", "", 3.0, "", "", "", 0.0, 0.0);
                    String timestamplong = HttpUtils.getTimestamplong();
                    // The signature covers the JSON of the data body and the timestamp that also
                    // goes into TokenCheckBody, so both must use this one timestamplong value.
                    String sign = HttpUtils.genSign(new Gson().toJson(registCodeDataBody), timestamplong);
                    // The tokens come from UserLoginConstant; the authen token there was stored by
                    // checkTokenSuccess.
                    TokenCheckBody tokenCheckBody = new TokenCheckBody(UserLoginConstant.getAuthen_token(), UserLoginConstant.getAccessToken(), UserLoginConstant.getSdToken(), timestamplong, sign, UserLoginConstant.getClientId(), HttpUtils.genSequenceId(), "zh-cn", "8");
                    VerifyInfoBody token = new VerifyInfoBody(appBody, deviceBody, tokenCheckBody);
                    RegistCodeBody body = new RegistCodeBody(registCodeDataBody, token);
                    codeRequesting = true;
                    newRegistPresenter.getRegistCode("https://sso.login-service.example/v3/user/", body);
                    // The countdown starts when the request is sent, not when it succeeds. Failure
                    // paths in getRegistCodeSuccess and onFailure stop it again.
                    sendPhoneCount.start();
                    // disableSendButton greys the label, and the next line sets it orange again.
                    // During the countdown the label is therefore unclickable but orange.
                    disableSendButton();
                    text_send_phone.setTextColor(getResources().getColor(R.color.color_orange));

                }
            }
        }
    }

    @Override
    public void loginSuccess(LoginDataResultBody body) {
        // dialog here is the login progress dialog shown by startLogin.
        dialog.dismiss();
        // A non-empty access token means success. Otherwise a non-empty server message is shown,
        // and only when both are missing does the generic SMS-code error appear.
        if (body != null && body.getAccess_token() != null && !body.getAccess_token().equals("")) {
            ToastUtils.showShort(mContext, "登录成功");

            RegisterBody registerBody = new RegisterBody(body.getUser_id());
            // registerTXF is sent with the server user id before storageInfo writes the session.
            loginPresenter.registerTXF(HttpConstant.PERSON_BASE, registerBody);

            storageInfo(body);
            LogUtil.e(TAG, "QuickLoginActivity==============>login success");
            Intent intent_login = new Intent("com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.mymallFragment.Receiver");
            intent_login.putExtra("msg", "login");
            // Broadcast on the action string shown, with the extra msg set to login, for any
            // receiver registered on that action.
            sendBroadcast(intent_login);

        } else if (body != null && body.getMessage() != null && !body.getMessage().equals("")) {
            // A message that contains this substring is shown as an account-does-not-exist toast;
            // any other message is shown as received.
            if (body.getMessage().contains("对象")) {
                ToastUtils.showShort(QuickLoginActivity.this, "账号不存在!");
            }else{
                ToastUtils.showShort(QuickLoginActivity.this, body.getMessage());
            }
        } else {
            ToastUtils.showShort(mContext, "验证码错误,请重新登录");
        }

    }

    /**
     * 存储用户信息
     *
     * @param body
     */
    private void storageInfo(LoginDataResultBody body) {
        LogUtil.e(TAG, "storageInfo");
        //判断是否登录的是新的账号
        //如果是新的就清空
        if (!phone.equals(SpUserInfoUtils.getInstance(mContext).getRealName())) {
            SpUserInfoUtils.getInstance(mContext).clearSpUserinfo();
        }

        SpUserInfoUtils.getInstance(mContext).setSDToken(body.getToken());
        SpUserInfoUtils.getInstance(mContext).setToken(body.getAccess_token());
        SpUserInfoUtils.getInstance(mContext).setUserid(body.getUser_id());
        MobEvent.bindUserId(this, body.getU_open_id());
        SpUserInfoUtils.getInstance(mContext).setUOpenId(body.getU_open_id());
        SpUserInfoUtils.getInstance(mContext).setRealName(phone);
        SpUserInfoUtils.getInstance(mContext).setLogin(true);
        // The remember flag is read from a static field of LoginMainActivity.
        SpUserInfoUtils.getInstance(mContext).setRemember(LoginMainActivity.remember);
        SpUserInfoUtils.getInstance(mContext).setRefreshToken(body.getRefresh_token());

        //同步到UserLoginConstant
        UserLoginConstant.setLogin(true);
        UserLoginConstant.setUserId(body.getU_open_id());
        UserLoginConstant.setAccessToken(body.getAccess_token());
        UserLoginConstant.setSdToken(body.getToken());
        UserLoginConstant.setNew_userid(body.getUser_id());
        UserLoginConstant.setRealName(phone);
        UserLoginConstant.setSdToken(body.getToken());
        UserLoginConstant.setRefresh_token(body.getRefresh_token());
        // getFullInfo must follow the UserLoginConstant updates above, because it builds its
        // request from new_userid.
        getFullInfo();
        DeviceManagerHelper.getInstance().getServerDevcieAndInitSDKDevice(mContext);


    }

    private void getFullInfo() {

        LogUtil.e("getFullInfo");
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attachView(this);
        GetUserInfoBody body = new GetUserInfoBody(UserLoginConstant.new_userid);
        BjDataBody data = BJServerBodyUtils.getBjDataBody(body, true);
        userInfoPresenter.getNewUserInfo("https://sso.login-service.example/v3/user/", data);

        // Shown after the request is sent; getNewUserInfoSuccess or onFailure dismisses it.
        dialog_info = ProgressDialog.show(this, "提示", "正在登录中");
        // Cancelable like the login dialog. Once the user dismisses it, onFailure no longer sees
        // it showing and will not close the screen.
        dialog_info.setCancelable(true);

    }

    @Override
    public void registSuccess(String s) {

    }

    @Override
    public void getRegistCodeSuccess(String s) {
        // Clearing the flag first stops a later onFailure from resetting the countdown for this
        // finished request.
        codeRequesting = false;
        dialog.dismiss();
        // Only the exact success text keeps the countdown running. Every other reply, including
        // null or empty, stops it and calls onFinish directly, so the label returns to its idle
        // text at once.
        if (s != null && !s.equals("")) {
            if (s.equals("成功")) {
                ToastUtils.showShort(mContext, "获取验证码成功！");
            } else if (s.contains("已被占用")) {
                ToastUtils.showShort(mContext, "该用户已存在！");
                sendPhoneCount.cancel();
                sendPhoneCount.onFinish();
            } else {
                ToastUtils.showShort(mContext, s);
                sendPhoneCount.cancel();
                sendPhoneCount.onFinish();
            }
        } else {
            ToastUtils.showShort(mContext, "获取验证码失败！");
            sendPhoneCount.cancel();
            sendPhoneCount.onFinish();
        }

    }

    @Override
    public void checkTokenSuccess(CheckTokenResultBody checkTokenResultBody) {

        // Stored globally because sendVerificationCode reads it back through
        // UserLoginConstant.getAuthen_token when it builds the SMS request.
        UserLoginConstant.setAuthen_token(checkTokenResultBody.getAuthen_token());
        getVerificationCode();

    }

    @Override
    public void checkTokenFail() {

    }

    @Override
    public void getImgCodeSuccess(GetImgCodeResultBody getImgCodeResultBody) {

        String CodeImg = getImgCodeResultBody.getCaptcha_image();
        // Kept for the SMS and login requests. It belongs to this image, so each refresh replaces
        // it.
        captchaToken = getImgCodeResultBody.getCaptcha_token();
        //将Base64解码，得到字节流，再将字节流转换为图片。
        byte[] imageByteArray = Base64.decode(CodeImg, Base64.DEFAULT);
        // decodeByteArray returns null for bytes it cannot decode, and setImageBitmap(null) then
        // shows no image.
        Bitmap imageBitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
        img_img_code.setImageBitmap(imageBitmap);

    }

    @Override
    public void getImgCodeFail() {

    }

    @Override
    public void getNewUserInfoSuccess(LoginResult<UserInfoResultBody> resultBody) {
        UserInfoResultBody body = resultBody.getData();

        // Dismissing dialog_info here also means a later onFailure will not see it showing and
        // will not close the screen a second time.
        dialog_info.dismiss();

        // Listeners on the default RxBus receive this string as the login notification.
        RxBus.getDefault().send("Login Success");  //通知登录成功

        LogUtil.e(TAG, "个人信息=========================》" + body.toString());
        //性别为空时设置默认值
        if (String.valueOf(body.getUser_sex()).equals("")) {
            SpUserInfoUtils.getInstance(mContext).setSex("2");
        }
        SpUserInfoUtils.getInstance(mContext).setHeadimg(body.getUser_face_image());
        SpUserInfoUtils.getInstance(mContext).setNickName(body.getUser_nick_name());
        SpUserInfoUtils.getInstance(mContext).setBirthday(body.getUser_birthday());
        if (!String.valueOf(body.getUser_sex()).equals("")) {
            SpUserInfoUtils.getInstance(mContext).setSex(body.getUser_sex());
        }
        SpUserInfoUtils.getInstance(mContext).setCity(body.getUser_city());

        SpUserInfoUtils.getInstance(mContext).setUDGOpenId(body.getOpenId());

        UserLoginConstant.setNickName(body.getUser_nick_name());
        UserLoginConstant.setAvater(body.getUser_face_image());

        // If a saved local account exists for this phone, it gets the new avatar and the current
        // time formatted by sdf.
        UserLoginInfoBean temp = UserLoginInfoDao.queryUserByRealName(phone);
        if (temp != null) {
            temp.setAvater(body.getUser_face_image());
            temp.setLastTime(sdf.format(new Date(System.currentTimeMillis())));
            UserLoginInfoDao.updateData(temp);
        }
        // AppZhenWei gets the server user id, the nickname and the UserLoginConstant user id, but
        // only when a nickname was returned.
        if (body.getUser_nick_name() != null) {
            AppZhenWei.setUser(UserLoginConstant.getNew_userid(), body.getUser_nick_name(), UserLoginConstant.getUserID());
        }

        UmengUtil.deviceMessageUpload(getApplicationContext(), true);
        // This and a failed profile load in onFailure return RESULT_OK to the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateNewUserInfoSuccess(RegistResult resultBody1) {

    }

    @Override
    public void updateHeadSuccess(String result) {
    }

    @Override
    public void onFailure(Throwable e) {
        // Shared failure callback for all presenters; the null check covers failures before any
        // dialog was created. A failed profile load after login dismisses dialog_info and closes.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Resets the countdown only while an SMS request is open, so failures of the captcha,
        // login or profile requests leave a running countdown alone.
        if (codeRequesting) {
            codeRequesting = false;
            sendPhoneCount.cancel();
            sendPhoneCount.onFinish();
        }
        // dialog_info is shown only after a login has succeeded, so a failure at this step still
        // ends the screen as logged in.
        if (dialog_info != null && dialog_info.isShowing()) {
            dialog_info.dismiss();
            setResult(RESULT_OK);
            finish();
        }
        // imgCode holds the image code from the last send or login attempt. If one was entered,
        // the send label is made clickable again.
        if (!TextUtils.isEmpty(imgCode)) {
            enableSendButton();
        }

    }

    /**
     * 控制验证码点击
     */
    private void enableSendButton() {
        // Both helpers leave the label alone when it is not bound.
        if (text_send_phone != null) {
            text_send_phone.setClickable(true);
            // 设置按钮可点击字体颜色
            text_send_phone.setTextColor(getResources().getColor(R.color.color_orange));
        }
    }

    private void disableSendButton() {
        if (text_send_phone != null) {
            text_send_phone.setClickable(false);
            text_send_phone.setTextColor(getResources().getColor(R.color.text_color_gray_8));  //不可点击颜色
        }
    }

    /**
     * An inner, non-static class, so its callbacks can reach the activity's label and
     * enableSendButton.
     */
    public class SendPhoneCount extends CountDownTimer {

        /**
         * @param millisInFuture    总时间 ms
         * @param countDownInterval 间隔时间
         */
        public SendPhoneCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The failure paths also call this directly after cancel, to reset the label at once.
            enableSendButton();
            text_send_phone.setText("发送到手机");

        }

        @Override
        public void onTick(long l) {
            // Integer division truncates; for example, 59400 ms left shows "59s".
            text_send_phone.setText(l / 1000 + "s");// 设置倒计时
        }
    }


}
