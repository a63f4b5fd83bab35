/*
 * Drives the phone-number login screen. It loads an image captcha, requests an SMS code, submits
 * the login, then loads the user's profile and closes the host activity. onActivityCreated builds
 * the login presenter and calls checkToken. Its success stores an auth token and requests the
 * captcha, whose captchaToken is later sent with both the SMS request and the login request. A
 * successful login stores tokens in SpUserInfoUtils and UserLoginConstant, and getFullInfo starts
 * a profile request whose callback saves the profile and finishes the activity. The attempt
 * counter, the two progress dialogs and the phone/imgCode snapshots are shared across these
 * callbacks.
 */
package com.galdarix.uhome.appliance.newVersion.module.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CheckTokenBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CheckTokenResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.GetImgCodeBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.GetImgCodeResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.QuickLoginBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.QuickLoginBody1;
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
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistCodeDataBody1;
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
import com.galdarix.uhome.appliance.newVersion.util.UserProtocolDialog;
import com.galdarix.uhome.appliance.xinxiaochubeijing.util.SensorsUtils;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.StringTool;
import com.galdarix.uhome.common.util.UmengUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.UserLoginInfoBean;
import com.galdarix.uhome.dbDevice.operate.UserLoginInfoDao;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.hs.utils.UserUtils;
import com.orhanobut.logger.Logger;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 快速注册登录Fragment页面
 */

@Instrumented
public class QuickLoginFragment extends Fragment implements View.OnClickListener, NewLoginConstract.ILoginView, UserInfoConstrant.IUserInfoView,
        NewRegistConstract.INewRegistView {
    /**
     * Used as the log tag in the LogUtil calls below.
     */
    public static final String TAG = QuickLoginFragment.class.getSimpleName();
    /**
     * These view fields are filled by the generated binder when onCreateView calls
     * ButterKnife.bind.
     */
    @BindView(R.id.quick_login_phone_edit)
    EditText edit_phone;
    /**
     * The captcha row and its divider are made visible by onClick once times reaches 5.
     */
    @BindView(R.id.ll_image_code)
    LinearLayout llImageCode;
    @BindView(R.id.line_image_code)
    View lineImageCode;
    @BindView(R.id.quick_login_verification_code_edit)
    EditText edit_verification_code;
    @BindView(R.id.quick_login_image_code_edit)
    EditText edit_image_code;
    @BindView(R.id.quick_login_img_code_image)
    ImageView img_img_code;
    @BindView(R.id.quick_login_refresh_img_code_image)
    ImageView img_refresh_img_code;

    @BindView(R.id.quick_login_btn)
    Button btn_login;
    @BindView(R.id.quick_login_send_to_phone)
    TextView text_send_phone;
    /**
     * Captured in onAttach. It is used for toasts, dialogs and analytics, and is finally cast to
     * NewLoginMainActivity to finish it.
     */
    private Context mContext;
    /**
     * Countdown that relabels the send-code text every second and restores the resend label when
     * it ends. It is created in initData.
     */
    private SendPhoneCount sendPhoneCount;
    private NewLoginPresenter loginPresenter;
    private UserInfoPresenter userInfoPresenter;
    /**
     * Shared by startLogin and sendVerificationCode. Whichever shows a dialog last replaces the
     * reference, and loginSuccess, getRegistCodeSuccess or onFailure dismisses it.
     */
    private ProgressDialog dialog;
    /**
     * Progress dialog for the profile load started in getFullInfo.
     */
    private ProgressDialog dialog_info;
    /**
     * RxBus subscription made in initData and released in onDestroy.
     */
    private Subscription rxSubscribe;
    private NewRegistPresenter newRegistPresenter;
    SimpleDateFormat sdf;
    /**
     * Snapshots of the inputs, taken when the user taps. Later callbacks reuse phone as the stored
     * real name and as the key for the local login record.
     */
    private String phone = "";
    private String imgCode = "";
    private String verificationCode = "";
    /**
     * Set by getImgCodeSuccess. It is sent as an empty string if no captcha has loaded yet.
     */
    private String captchaToken = "";
    /**
     * Number of startLogin calls on this fragment instance. It starts at 0.
     */
    private int times;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_quick_login, container, false);
        // This must run before initListeners, which dereferences the bound views.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters. initData creates sendPhoneCount and the RxBus subscription,
        // initListeners needs the views bound in onCreateView, and checkToken calls
        // loginPresenter, so the presenter must be created and attached first.
        initData();
        initListeners();
        loginPresenter = new NewLoginPresenter();
        loginPresenter.attachView(this);
        checkToken();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is set here, before onCreateView and onActivityCreated use it.
        mContext = context;
    }

    @Override
    public void onResume() {
        // The page-start call here and the page-end call in onPause use the same page name, so the
        // visit is measured between resume and pause.
        VdsAgent.onFragmentResume(this);
        super.onResume();
        MobclickAgent.onPageStart("手机快捷登录页面");
        MobclickAgent.onResume(mContext);
        MobEvent.onResume(mContext);

    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        MobclickAgent.onPageEnd("手机快捷登录页面");
        MobclickAgent.onPause(mContext);
        MobEvent.onPause(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops later protocol events from calling startLogin on a destroyed
        // fragment.
        if (rxSubscribe != null && !rxSubscribe.isUnsubscribed()) {
            rxSubscribe.unsubscribe();
        }
        // Cancelling stops onTick from writing to text_send_phone after the fragment is gone.
        sendPhoneCount.cancel();
        loginPresenter.detachView();
        // The register and user-info presenters are only created on demand, so they may still be
        // null here. loginPresenter always exists after onActivityCreated.
        if (newRegistPresenter != null) {
            newRegistPresenter.detachView();
        }
        if (userInfoPresenter != null) {
            userInfoPresenter.detachView();
        }
    }

    public void initData() {
        // 60000 ms in total with a 1000 ms step. onTick shows whole seconds by truncating, so
        // 42700 ms left shows as "42s".
        sendPhoneCount = new SendPhoneCount(60000, 1000);
        // The HH field is the 24-hour hour. This formatter is used only for the last-login time
        // written in getNewUserInfoSuccess.
        sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        // Only a StringEvent of type READ_HAIER_PROCOCOL whose payload equals the label given to
        // UserProtocolDialog in onClick triggers startLogin. All other events are ignored.
        rxSubscribe = RxBus.getDefault().toObservable(BaseEvent.class).subscribe(new Action1<BaseEvent>() {
            @Override
            public synchronized void call(BaseEvent event) {
                if (event.getType() == BaseEvent.READ_HAIER_PROCOCOL) {
                    if (event instanceof BaseEvent.StringEvent) {
                        if (((String) event.getObject()).equals("快速登录")) {
                            startLogin();
                        }
                    }
                }
            }
        });
    }


    //*********************************************************************界面数据初始化


    protected void initListeners() {
        // The two click targets, the refresh icon and the captcha-field watcher are wired here.
        // The login phone field and the SMS-code field have no listeners.
        text_send_phone.setOnClickListener(this);
        edit_image_code.addTextChangedListener(imgCodeWatcher);
        btn_login.setOnClickListener(this);
        img_refresh_img_code.setOnClickListener(this);
    }

    /**
     * 图形验证码输入框
     */
    TextWatcher imgCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty captcha text makes the send-code label clickable, and clearing the
            // text makes it unclickable. This runs independently of the countdown, so typing can
            // change the clickability that sendVerificationCode set.
            if (s.length() > 0) {
                enableSendButton();
            } else {
                disableSendButton();
            }
        }
    };

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the analytics agent before dispatch.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.quick_login_refresh_img_code_image:
                // Refreshing repeats the whole chain, from checkToken to checkTokenSuccess to
                // getVerificationCode to getImgCodeSuccess, which yields a new image and a new
                // captchaToken.
                checkToken();
                break;
            case R.id.quick_login_send_to_phone:
                sendVerificationCode();
                break;
            case R.id.quick_login_btn:
                // The phone is trimmed here but not in sendVerificationCode.
                phone = edit_phone.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtils.showShort(mContext, "手机号不能为空！");
                    return;
                }
                if (!StringTool.matePhoneNumber(phone)) {
                    ToastUtils.showShort(mContext, "请输入正确的手机号");
                    return;
                }
                verificationCode = edit_verification_code.getText().toString().trim();
                // The first five taps that reach startLogin see times 0 to 4 and need only the SMS
                // code. From the sixth on, times is at least 5, so the captcha row is shown and
                // the captcha text is checked before the SMS code.
                if (times >= 5) {
                    llImageCode.setVisibility(View.VISIBLE);
                    lineImageCode.setVisibility(View.VISIBLE);
                    imgCode = edit_image_code.getText().toString().trim();
                    if (imgCode.isEmpty()) {
                        ToastUtils.showShort(mContext, "图形验证码不能为空！");
                        return;
                    }
                    if (verificationCode.isEmpty()) {
                        ToastUtils.showShort(mContext, "短信验证码不能为空！");
                        return;
                    }
                } else {
                    if (verificationCode.isEmpty()) {
                        ToastUtils.showShort(mContext, "短信验证码不能为空！");
                        return;
                    }
                }
                // Login starts directly only when the protocol-acceptance key is stored. Otherwise
                // the dialog is shown, and startLogin runs later through the RxBus subscription in
                // initData.
                if (GlobalSPUtil.contains(mContext, "user_procotol", "user_key")) {
                    startLogin();
                } else {
                    UserProtocolDialog dialog = new UserProtocolDialog(getContext(), "快速登录", getActivity());
                    VdsAgent.showDialog(dialog);
                }
                break;
        }
    }

    //*********************************************************************登录
    private void startLogin() {
        // A cancellable dialog lets the user dismiss it without waiting for loginSuccess or
        // onFailure.
        dialog = ProgressDialog.show(mContext, "提示", "正在登录中");
        dialog.setCancelable(true);
        // The request body depends on the attempt count. From 5 on, QuickLoginBody carries phone,
        // SMS code, captchaToken and imgCode. Below 5, QuickLoginBody1 carries phone, SMS code
        // and captchaToken.
        if (times >= 5) {
            QuickLoginBody loginBody = new QuickLoginBody(phone, verificationCode, captchaToken, imgCode);
            LogUtil.e(TAG, "phone=================>" + phone);
            BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(loginBody, true);
            loginPresenter.loginWithCode("https://sso.appliance-cloud.example/v3/user/", bjDataBody);
        } else {
            QuickLoginBody1 loginBody = new QuickLoginBody1(phone, verificationCode, captchaToken);
            LogUtil.e(TAG, "phone=================>" + phone);
            BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(loginBody, true);
            loginPresenter.loginWithCode("https://sso.appliance-cloud.example/v3/user/", bjDataBody);
        }
        // Incremented after the request is sent and never reset here. After five calls, every
        // later attempt takes the first branch.
        times++;
    }

    //*********************************************************************检测裕泰平台和博金token是否有效
    private void checkToken() {
        CheckTokenBody body = new CheckTokenBody();
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(body, true);
        loginPresenter.checkToken("https://sso.appliance-cloud.example/v3/user/", bjDataBody);
    }

    //*********************************************************************获图形验证码
    private void getVerificationCode() {
        GetImgCodeBody body = new GetImgCodeBody();
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(body, true);
        loginPresenter.getVerificationCode("https://sso.appliance-cloud.example/v3/user/", bjDataBody);
    }

    //用户获取短信验证码
    public void sendVerificationCode() {
        // Taps that follow the previous tap too quickly are dropped.
        if (ClickEffectiveUtils.isFastDoubleClick()) {
            return;
        }
        // The method only acts while the label shows one of its two idle texts. During the
        // countdown the label reads like "37s", so taps do nothing.
        if (text_send_phone.getText().toString().equals("发送到手机") || text_send_phone.getText().toString().equals("重新发送")) {
            phone = edit_phone.getText().toString();
            imgCode = edit_image_code.getText().toString().trim();
            if (phone.isEmpty()) {
                ToastUtils.showShort(mContext, "手机号不能为空");
                return;
            }
            if (!StringTool.matePhoneNumber(phone)) {
                ToastUtils.showShort(mContext, "请输入正确的手机号");
                return;
            }
            // A new presenter is made for each send. The previous one is detached first, so only
            // the latest request reports back.
            if (newRegistPresenter != null) {
                newRegistPresenter.detachView();
            }
            newRegistPresenter = new NewRegistPresenter();
            newRegistPresenter.attachView(this);
            dialog = ProgressDialog.show(mContext, "提示", "正在发送验证码，请稍后...");
            RegistCodeDataBody1 body;
            // With captcha text typed, RegistCodeDataBody adds imgCode. Otherwise
            // RegistCodeDataBody1 sends only phone, the "login" type and captchaToken.
            if (!TextUtils.isEmpty(imgCode)) {
                body = new RegistCodeDataBody(phone, "login", captchaToken, imgCode);
            } else {
                body = new RegistCodeDataBody1(phone, "login", captchaToken);
            }
            AppBody appBody = new AppBody("YOUR_APP_ID", UserLoginConstant.getAppVersion(), UserLoginConstant.getUserID(), "");
            DeviceBody deviceBody = new DeviceBody("", "", "", "", 3.0, "", "", "", 0.0, 0.0);
            // The signature covers the Gson JSON of the inner body only, with this timestamp. The
            // same timestamp goes into TokenCheckBody, so body must not change after sign is
            // computed.
            String timestamp = HttpUtils.getTimestamplong();
            String sign = HttpUtils.genSign(new Gson().toJson(body), timestamp);
            TokenCheckBody tokenCheckBody = new TokenCheckBody(UserLoginConstant.getAuthen_token(), UserLoginConstant.getAccessToken(), UserLoginConstant.getSdToken(), timestamp, sign, UserLoginConstant.getClientId(), HttpUtils.genSequenceId(), "zh-cn", "8");
            VerifyInfoBody body0 = new VerifyInfoBody(appBody, deviceBody, tokenCheckBody);
            Logger.d(body0.toString());
            RegistCodeBody registCodeBody = new RegistCodeBody(body, body0);
            newRegistPresenter.getRegistCode("https://sso.appliance-cloud.example/v3/user/", registCodeBody);
            // The countdown starts and the label is disabled as soon as the request is issued, not
            // when it returns. getRegistCodeSuccess undoes this on any non-success answer.
            sendPhoneCount.start();
            disableSendButton();
            text_send_phone.setTextColor(getResources().getColor(R.color.white));
        }
    }


    /**
     * 验证码登录的 回调
     *
     * @param bodyDataBean
     */
    @Override
    public void loginSuccess(LoginDataResultBody bodyDataBean) {
        // The dialog dismissed here is the one shown by startLogin.
        MobEventHelper.onEventWithoutPro(mContext, "logSuccess");
        dialog.dismiss();
        // Success requires a non-empty access token. Otherwise a non-empty server message is
        // shown, with messages containing "对象" replaced by an account-not-found toast. With no
        // message at all, a wrong-code toast is shown.
        if (bodyDataBean != null && bodyDataBean.getAccess_token() != null && !bodyDataBean.getAccess_token().equals("")) {
            ToastUtils.showShort(mContext, "登录成功");
            RegisterBody registerBody = new RegisterBody(bodyDataBean.getUser_id());
            // The user id is registered with the separate HttpConstant.PERSON_BASE endpoint. Its
            // result does not affect the rest of this method.
            loginPresenter.registerTXF(HttpConstant.PERSON_BASE, registerBody);
            // storageInfo writes the tokens and then starts the profile request, which ends by
            // finishing the activity.
            storageInfo(bodyDataBean);
            LogUtil.e(TAG, "QuickLoginActivity==============>" + bodyDataBean);
            // The broadcast is sent with the extra msg=login under this action string, so
            // receivers registered for that action learn of the login.
            Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.mymallFragment.Receiver");
            intent.putExtra("msg", "login");
            mContext.sendBroadcast(intent);
        } else if (bodyDataBean != null && bodyDataBean.getMessage() != null && !bodyDataBean.getMessage().equals("")) {
            if (bodyDataBean.getMessage().contains("对象")) {
                ToastUtils.showShort(mContext, "账号不存在!");
            } else {
                ToastUtils.showShort(mContext, bodyDataBean.getMessage());
            }
        } else {
            ToastUtils.showShort(mContext, "验证码错误,请重新登录");
        }
    }

    //**********************************************************************登录成功后，把数据保存至本地/全局变量
    private void storageInfo(LoginDataResultBody resultBean) {
        LogUtil.e(TAG, "storageInfo");
        // If the phone differs from the stored real name, the previous user's stored data is
        // cleared before the new values are written. A repeat login with the same phone keeps the
        // existing stored fields.
        if (!phone.equals(SpUserInfoUtils.getInstance(mContext).getRealName())) {
            SpUserInfoUtils.getInstance(mContext).clearSpUserinfo();
        }
        // getToken is stored as the SD token and getAccess_token as the access token, both here
        // and in UserLoginConstant below.
        SpUserInfoUtils.getInstance(mContext).setSDToken(resultBean.getToken());
        SpUserInfoUtils.getInstance(mContext).setToken(resultBean.getAccess_token());
        SpUserInfoUtils.getInstance(mContext).setUserid(resultBean.getUser_id());
        MobEvent.bindUserId(mContext, resultBean.getU_open_id());
        SpUserInfoUtils.getInstance(mContext).setUOpenId(resultBean.getU_open_id());
        SpUserInfoUtils.getInstance(mContext).setRealName(phone);
        SpUserInfoUtils.getInstance(mContext).setLogin(true);
        // The remember flag is read from LoginMainActivity's static field, not from this screen.
        SpUserInfoUtils.getInstance(mContext).setRemember(LoginMainActivity.remember);
        SpUserInfoUtils.getInstance(mContext).setRefreshToken(resultBean.getRefresh_token());
        UserLoginConstant.setLogin(true);
        UserLoginConstant.setUserId(resultBean.getU_open_id());
        UserLoginConstant.setAccessToken(resultBean.getAccess_token());
        UserLoginConstant.setSdToken(resultBean.getToken());
        UserLoginConstant.setNew_userid(resultBean.getUser_id());
        UserLoginConstant.setRealName(phone);
        UserLoginConstant.setSdToken(resultBean.getToken());
        UserLoginConstant.setRefresh_token(resultBean.getRefresh_token());
        // getFullInfo reads UserLoginConstant.new_userid, so it must run after setNew_userid
        // above.
        getFullInfo();
        DeviceManagerHelper.getInstance().getServerDevcieAndInitSDKDevice(mContext);
    }

    /**
     * 获取个人信息
     */
    private void getFullInfo() {
        LogUtil.e("getFullInfo");
        // Each call makes a new presenter. The field keeps only the latest one, which onDestroy
        // detaches.
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attachView(this);
        GetUserInfoBody userInfoBody = new GetUserInfoBody(UserLoginConstant.new_userid);
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(userInfoBody, true);
        userInfoPresenter.getNewUserInfo("https://sso.appliance-cloud.example/v3/user/", bjDataBody);
        // This second dialog is dismissed in getNewUserInfoSuccess or onFailure.
        dialog_info = ProgressDialog.show(mContext, "提示", "正在登录中");
        dialog_info.setCancelable(true);
    }

    /**
     * 裕泰平台 博金AUTHEN_TOKEN获取成功的 回调
     *
     * @param resultBean
     */

    @Override
    public void checkTokenSuccess(CheckTokenResultBody resultBean) {
        // The captcha request is chained here, so it is made only after the token check succeeds.
        // If the check fails, no image loads and captchaToken keeps its previous value.
        UserLoginConstant.setAuthen_token(resultBean.getAuthen_token());
        getVerificationCode();
    }

    @Override
    public void checkTokenFail() {

    }

    @Override
    public void getImgCodeSuccess(GetImgCodeResultBody resultBean) {
        // captcha_image is a Base64 string, decoded with default flags into bytes and then into a
        // Bitmap. If the bytes are not a decodable image, decodeByteArray returns null and the
        // ImageView is cleared.
        String captcha_image = resultBean.getCaptcha_image();//图片数据
        // This token is attached to later SMS-code and login requests to link them to the shown
        // image.
        captchaToken = resultBean.getCaptcha_token();//验证码获取的唯一标示
        byte[] decodedString = Base64.decode(captcha_image, Base64.DEFAULT);
        Bitmap decodeByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        img_img_code.setImageBitmap(decodeByte);
    }

    @Override
    public void getImgCodeFail() {

    }

    //**********************************************************************获取完个人信息后的回调
    @Override
    public void getNewUserInfoSuccess(LoginResult<UserInfoResultBody> resultBean) {
        // dialog_info is the one shown by getFullInfo.
        UserInfoResultBody data = resultBean.getData();
        dialog_info.dismiss();
        RxBus.getDefault().send("Login Success");
        LogUtil.e(TAG, "个人信息=========================》" + data.toString());
        // An empty sex value is stored as "2". Any other value, for example "1", is stored as
        // given by the check below.
        if (String.valueOf(data.getUser_sex()).equals("")) {
            SpUserInfoUtils.getInstance(mContext).setSex("2");
        }
        SpUserInfoUtils.getInstance(mContext).setHeadimg(data.getUser_face_image());
        SpUserInfoUtils.getInstance(mContext).setNickName(data.getUser_nick_name());
        SpUserInfoUtils.getInstance(mContext).setBirthday(data.getUser_birthday());
        if (!String.valueOf(data.getUser_sex()).equals("")) {
            SpUserInfoUtils.getInstance(mContext).setSex(data.getUser_sex());
        }
        SpUserInfoUtils.getInstance(mContext).setCity(data.getUser_city());
        SpUserInfoUtils.getInstance(mContext).setUDGOpenId(data.getOpenId());
        UserLoginConstant.setNickName(data.getUser_nick_name());
        UserLoginConstant.setAvater(data.getUser_face_image());
        // The locally stored login record for this phone, if any, gets the new avatar and a
        // last-login time. No record is created when none exists.
        UserLoginInfoBean userLoginInfoBean = UserLoginInfoDao.queryUserByRealName(phone);
        if (userLoginInfoBean != null) {
            userLoginInfoBean.setAvater(data.getUser_face_image());
            userLoginInfoBean.setLastTime(sdf.format(new Date(System.currentTimeMillis())));
            UserLoginInfoDao.updateData(userLoginInfoBean);
        }
        if (data.getUser_nick_name() != null) {
            AppZhenWei.setUser(UserLoginConstant.getNew_userid(), data.getUser_nick_name(), UserLoginConstant.getUserID());
        }
        // Sensors login is reported only when UserUtils also considers the user logged in.
        if (UserUtils.isUserLogined()) {
            SensorsUtils.login();
        }
        UmengUtil.deviceMessageUpload(mContext.getApplicationContext(), true);

        ((NewLoginMainActivity) mContext).finish();

    }

    @Override
    public void updateNewUserInfoSuccess(RegistResult registResult) {

    }

    @Override
    public void updateHeadSuccess(String s) {

    }

    /**
     * A single handler serves failures from the login, register and user-info requests. It closes
     * whichever of the two dialogs is open and records a login-failure analytics event.
     */
    @Override
    public void onFailure(Throwable throwable) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialog_info != null && dialog_info.isShowing()) {
            dialog_info.dismiss();
        }
        // The send label is re-enabled only when captcha text was entered.
        if (!TextUtils.isEmpty(imgCode)){
            enableSendButton();
        }

        Map<String, String> map = new HashMap<>();
        map.put("faildReason", "验证码登录失败");
        MobEventHelper.onEventMap(mContext, "logFaild", map);
    }

    @Override
    public void registSuccess(String s) {

    }

    /**
     * 获取短信验证码的 回调
     */
    @Override
    public void getRegistCodeSuccess(String resultBean) {
        // The dialog dismissed here is the one shown by sendVerificationCode.
        dialog.dismiss();
        if (resultBean != null && !resultBean.equals("")) {
            // Only the exact string "成功" counts as success. Text containing "已被占用" shows a
            // user-exists toast, any other text is shown as is, and null or empty shows a failure
            // toast. Every non-success path cancels the countdown and calls onFinish directly,
            // restoring the resend label at once.
            if (resultBean.equals("成功")) {
                ToastUtils.showShort(mContext, "获取验证码成功！");
            } else {
                if (resultBean.contains("已被占用")) {
                    ToastUtils.showShort(mContext, "该用户已存在！");
                    sendPhoneCount.cancel();
                    sendPhoneCount.onFinish();
                } else {
                    ToastUtils.showShort(mContext, resultBean);
                    sendPhoneCount.cancel();
                    sendPhoneCount.onFinish();
                }
            }
        } else {
            ToastUtils.showShort(mContext, "获取验证码失败！");
            sendPhoneCount.cancel();
            sendPhoneCount.onFinish();
        }
    }

    /**
     * This is an inner class, so it can reach text_send_phone and the enable helper of this
     * fragment.
     */
    public class SendPhoneCount extends CountDownTimer {

        public SendPhoneCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // This runs when the 60 s elapse, and also when getRegistCodeSuccess calls it directly
            // after a failed send.
            enableSendButton();
            text_send_phone.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            text_send_phone.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * Only clickability changes here. The text colour set in sendVerificationCode stays as it is.
     */
    private void enableSendButton() {
        if (text_send_phone != null) {
            text_send_phone.setClickable(true);
        }
    }

    private void disableSendButton() {
        if (text_send_phone != null) {
            text_send_phone.setClickable(false);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Visibility changes are forwarded to the analytics agent, like resume, pause and clicks.
        VdsAgent.onFragmentHiddenChanged(this,hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
