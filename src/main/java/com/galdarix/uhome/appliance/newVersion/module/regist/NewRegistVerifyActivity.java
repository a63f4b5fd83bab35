/*
 * Runs the second registration step: it shows an image captcha, sends an SMS code to the phone
 * number passed in through the intent, registers the account, then logs in and loads the profile.
 * Presenter callbacks drive the chain, starting with checkToken, whose checkTokenSuccess fetches
 * the captcha image. sendVerificationCode and regist build signed requests from phone, pwd and
 * captchaToken. A successful registration calls startLogin; loginSuccess stores the tokens and
 * calls getFullInfo, and getNewUserInfoSuccess sets RESULT_OK and closes the screen. The shared
 * dialog field holds whichever progress dialog the current request shows, and phone and pwd are
 * filled only by sendVerificationCode, so a code must be requested before regist.
 */
package com.galdarix.uhome.appliance.newVersion.module.regist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.login.MyLoginSuccessEvent;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CheckTokenBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CheckTokenResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.GetImgCodeBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.GetImgCodeResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginParamsBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.RegisterBody;
import com.galdarix.uhome.appliance.newVersion.module.login.constract.NewLoginConstract;
import com.galdarix.uhome.appliance.newVersion.module.login.presenter.NewLoginPresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.GetUserInfoBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.UserInfoResultBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.constrant.UserInfoConstrant;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter.UserInfoPresenter;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.AppBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.DeviceBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistCodeBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistCodeDataBody1;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistDataBody;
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
import com.galdarix.uhome.appliance.newVersion.util.netstate.NetWorkUtil;
import com.galdarix.uhome.appliance.xinxiaochubeijing.util.SensorsUtils;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.UmengUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.hs.utils.UserUtils;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.T;
import com.umeng.analytics.MobclickAgent;

import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册
 */
public class NewRegistVerifyActivity extends BaseAppCompatActivity implements NewLoginConstract.ILoginView, UserInfoConstrant.IUserInfoView, NewRegistConstract.INewRegistView {

  public static final String TAG = NewRegistVerifyActivity.class.getSimpleName();

  @BindView(R.id.regist_img_code_edit_text)
  EditText edit_img_code;//验证码输入框
  @BindView(R.id.new_regist_img_back)
  ImageView pre;//返回箭头
  @BindView(R.id.regist_img_code_image)
  ImageView img_img_code;//验证码图片
  @BindView(R.id.new_regist_send_to_phone)
  TextView send_to_phone;//发送到手机
  @BindView(R.id.regist_refresh_img_code_image)
  ImageView img_refresh_img_code;//刷新图形验证码图片
  @BindView(R.id.new_regist_verification_code)
  EditText verification_code_et;//验证码
  Context mContext;
  private String phone;//手机号
  private String pwd;//密码
  private String verification_code;//验证码
  /**
   * Sixty-second resend countdown; while it runs the send label shows seconds instead of 发送到手机,
   * which is what blocks sendVerificationCode.
   */
  MyCount myCount;
  /**
   * Reused by every request; each assignment replaces the reference, so only the most recently
   * shown dialog can be dismissed through it.
   */
  ProgressDialog dialog;

  /**
   * Set from the captcha response and sent with the SMS code request; it stays null until
   * getImgCodeSuccess runs.
   */
  private String captchaToken;
  private String imgCode;

  /**
   * loginPresenter is created in onCreate and lives for the whole screen; the other two are
   * created on first use, which is why onDestroy checks them for null.
   */
  NewLoginPresenter loginPresenter ;
  UserInfoPresenter userInfoPresenter;
  NewRegistPresenter registPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mContext = this;

    //获取图形验证码
    loginPresenter = new NewLoginPresenter();
    loginPresenter.attachView(this);
    // Starts the captcha chain: the token check result triggers the image request.
    checkToken();

    //对验证码进行实时监听
    TextWatcher mTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {


        // The send button is clickable only while the captcha field has text; emptying the field
        // disables it again.
        if (s.length() > 0) {

          enableSendButton();

        } else {

          disableSendButton();
        }
      }
    };
    edit_img_code.addTextChangedListener(mTextWatcher);

  }

  private void getFullInfo() {
    LogUtil.e("getFullInfo");

    userInfoPresenter = new UserInfoPresenter();
    userInfoPresenter.attachView(this);
    GetUserInfoBody fullInfoBody = new GetUserInfoBody(UserLoginConstant.new_userid);
    BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(fullInfoBody, true);
    userInfoPresenter.getNewUserInfo("https://sso.example/v3/user/", bjDataBody);
    // Replaces the login dialog that storageInfo has just dismissed; getNewUserInfoSuccess
    // dismisses this one.
    dialog = ProgressDialog.show(this, "提示", "正在登录中");
    dialog.setCancelable(true);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_new_regist_verify;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {


  }

  @Override
  protected void initToolbar(Bundle savedInstanceState) {

  }

  @Override
  protected void initData() {

    // 60000 ms in total with a tick every 1000 ms; it is created here but not started until a code
    // is sent.
    myCount = new MyCount(60000, 1000);

  }

  //返回
  @OnClick(R.id.new_regist_img_back)
  public void back() {

    finish();
  }

  //发送验证码到手机
  @OnClick(R.id.new_regist_send_to_phone)
  public void sendVerificationCode() {

    // Drops a second tap that comes too soon after the last one.
    if (ClickEffectiveUtils.isFastDoubleClick()) {
      return;
    }

    // The label reads 发送到手机 only when no countdown is running, so taps during the 60 s wait do
    // nothing.
    if (send_to_phone.getText().equals("发送到手机")) {

      // phone and pwd come from the previous screen and are reused later by regist, startLogin and
      // storageInfo.
      phone = getIntent().getStringExtra("phone");
      pwd = getIntent().getStringExtra("pwd");

      registPresenter = new NewRegistPresenter();
      registPresenter.attachView(this);
      dialog = ProgressDialog.show(this, "提示", "正在发送验证码，请稍后...");


      //获取验证码
      RegistCodeDataBody1 data = new RegistCodeDataBody1(phone, "registration",captchaToken);
      AppBody appBody = new AppBody("YOUR_APP_ID",
              UserLoginConstant.getAppVersion(),
              UserLoginConstant.getUserID(), "");

      DeviceBody deviceBody = new DeviceBody("", "", "", "", 3.0, "", "", "", 0.0, 0.0);

      // The signature covers the JSON of data together with this timestamp, so the same
      // currentTime goes into TokenCheckBody and data must not change after signing.
      String  currentTime = HttpUtils.getTimestamplong();
      String dataBodyJson = new Gson().toJson(data);
      String sign = HttpUtils.genSign(dataBodyJson, currentTime);

      TokenCheckBody tokenCheckBody = new TokenCheckBody(UserLoginConstant.getAuthen_token(), UserLoginConstant.getAccessToken(), UserLoginConstant.getSdToken(), currentTime, sign, UserLoginConstant.getClientId(), HttpUtils.genSequenceId(), "zh-cn", "8");
      VerifyInfoBody verifyInfoBody = new VerifyInfoBody(appBody, deviceBody, tokenCheckBody);

      RegistCodeBody body = new RegistCodeBody(data, verifyInfoBody);
      // The countdown starts as soon as the request is sent, before any reply;
      // getRegistCodeSuccess stops it if the request fails.
      registPresenter.getRegistCode("https://sso.example/v3/user/", body);

      //验证码倒计时
      myCount.start();
    }
  }

  //注册
  @OnClick(R.id.new_regist_verify)
  public void regist() {

    verification_code = verification_code_et.getText().toString();

    // An empty code shows a toast and sends nothing.
    if (verification_code.isEmpty()) {

      ToastUtils.showShort(mContext, "验证码不能为空！");

    } else {


      //请求注册接口
      registPresenter = new NewRegistPresenter();
      registPresenter.attachView(this);
      dialog = ProgressDialog.show(this, "提示", "正在注册，请稍后...");

      // phone and pwd are the values read in sendVerificationCode; the last field is sent empty.
      RegistDataBody data = new RegistDataBody(phone, verification_code, pwd, "");

      AppBody appBody = new AppBody("YOUR_APP_ID",
              UserLoginConstant.getAppVersion(),
              UserLoginConstant.getUserID(), "");

      DeviceBody deviceBody = new DeviceBody("", "", "", "", 3.0, "", "", "", 0.0, 0.0);

      String  currentTime = HttpUtils.getTimestamplong();
      String dataBodyJson = new Gson().toJson(data);
      // Signed the same way as the SMS request, over this request's data JSON and a fresh
      // timestamp.
      String sign = HttpUtils.genSign(dataBodyJson, currentTime);
      TokenCheckBody tokenCheckBody = new TokenCheckBody(UserLoginConstant.getAuthen_token(), UserLoginConstant.getAccessToken(), UserLoginConstant.getSdToken(), currentTime, sign, UserLoginConstant.getClientId(), HttpUtils.genSequenceId(), "zh-cn", "8");
      VerifyInfoBody verifyInfoBody = new VerifyInfoBody(appBody, deviceBody, tokenCheckBody);

      RegistBody body = new RegistBody(verifyInfoBody,data);
      registPresenter.regist("https://sso.example/v3/user/", body);
    }
  }

  //刷新图形验证码
  @OnClick(R.id.regist_refresh_img_code_image)
  public void getImageCode() {
    checkToken();
  }

  /**
   * 注册成功
   *
   * @param registResult
   */
  @Override
  public void registSuccess(final String registResult) {
    Log.e("registSuccess-->", registResult);
    dialog.dismiss();
    // Only the exact reply 成功 counts as success and goes on to log in with the same phone and pwd;
    // a password-level error gets its own message, and any other non-empty text is shown as it is.
    if (registResult.equals("成功")) {

      //不用传事件进去
      MobEventHelper.onEventWithoutPro(mContext, "registerSuccess");
      ToastUtils.showShort(mContext, "注册成功！");

      startLogin();

    } else if (registResult.contains("failedPassword_level_illegal")) {

      ToastUtils.showShort(mContext, "密码输入不正确！");

    } else if (!registResult.equals("")) {

      ToastUtils.showShort(mContext, registResult);

    } else if (registResult.contains("匹配")) {

        ToastUtils.showShort(mContext, registResult);

    } else {

      ToastUtils.showShort(mContext, "注册失败");

    }
  }

  /**
   * 启动登录
   */
  private void startLogin() {
    // Cancelable, so the user can close it; storageInfo dismisses it on success and loginSuccess
    // dismisses it on failure.
    dialog = ProgressDialog.show(this, "提示", "正在登录中");
    dialog.setCancelable(true);
    LoginParamsBody paramsBody = new LoginParamsBody(phone, pwd, "", "", "");
    LogUtil.e(TAG, "paramsBody=================>");
    BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(paramsBody, true);
    loginPresenter.login("https://sso.example/v3/user/", bjDataBody);
  }

  /**
   * 登陆成功
   * @param body
   */
  @Override
  public void loginSuccess(LoginDataResultBody body) {
    // A missing or empty access token counts as a failed login and closes the screen. On success
    // the screen closes once the profile load returns.
    if (null != body && body.getAccess_token() != null && !body.getAccess_token().equals("")) {

      RegisterBody rBody = new RegisterBody(
              body.getUser_id()
      );
      // Sends the new user id to the PERSON_BASE endpoint before the tokens are stored locally.
      loginPresenter.registerTXF(HttpConstant.PERSON_BASE, rBody);

      storageInfo(body);
      // Posted after storageInfo, so subscribers that read the stored values find them already
      // set.
      EventBus.getDefault().post(new MyLoginSuccessEvent("loginSuccess"));

    } else {
      dialog.dismiss();
      ToastUtils.showShort(mContext, "自动登录失败！");
      finish();
    }
  }

  /**
   * 保存数据
   */
  private void storageInfo(LoginDataResultBody body) {
    LogUtil.e(TAG, "storageInfo");

    // A phone that differs from the stored name means another account, so its saved data is
    // cleared before the new tokens are written; for the same phone the old values are overwritten
    // field by field.
    if (!phone.equals(SpUserInfoUtils.getInstance(mContext).getRealName())) {
      SpUserInfoUtils.getInstance(mContext).clearSpUserinfo();
    }

    // Each value goes both to shared preferences and to the static UserLoginConstant, so code
    // reading either one sees the new login.
    SpUserInfoUtils.getInstance(mContext).setSDToken(body.getToken());

    SpUserInfoUtils.getInstance(mContext).setToken(body.getAccess_token());

    SpUserInfoUtils.getInstance(mContext).setUserid(body.getUser_id());


    MobEvent.bindUserId(this, body.getU_open_id());

    SpUserInfoUtils.getInstance(mContext).setUOpenId(body.getU_open_id());
    SpUserInfoUtils.getInstance(mContext).setRealName(phone);
    SpUserInfoUtils.getInstance(mContext).setLogin(true);
    SpUserInfoUtils.getInstance(mContext).setRefreshToken(body.getRefresh_token());
    UserLoginConstant.setLogin(true);
    UserLoginConstant.setUserId(body.getU_open_id());
    UserLoginConstant.setAccessToken(body.getAccess_token());
    UserLoginConstant.setSdToken(body.getToken());
    UserLoginConstant.setRefresh_token(body.getRefresh_token());
    UserLoginConstant.setNew_userid(body.getUser_id());
    UserLoginConstant.setRealName(phone);
    UserLoginConstant.setSdToken(body.getToken());
    //更新个人信息
    dialog.dismiss();
    // getFullInfo opens its own dialog after the login dialog has been closed just above.
    getFullInfo();

    ToastUtils.showShort(mContext, "登录成功");

    LogUtil.e(TAG, "NewRegistMainActivity==============>");
    // Broadcast with msg login, so a receiver listening for this action can refresh for the new
    // user.
    Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.mymallFragment.Receiver");
    intent.putExtra("msg", "login");
    sendBroadcast(intent);

  }

  @Override
  protected void onResume() {
    super.onResume();
    // The page start and end calls pair onResume with onPause, so the time spent on this screen is
    // tracked.
    MobclickAgent.onPageStart("注册页面");
    MobclickAgent.onResume(this);
    MobEvent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("注册页面");
    MobclickAgent.onPause(this);
    MobEvent.onPause(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // loginPresenter is always set by onCreate, so it is detached without a null check.
    loginPresenter.detachView();
    if (myCount != null) {
      myCount.cancel();
    }
    if (registPresenter != null) {
      registPresenter.detachView();
    }
    if (userInfoPresenter != null) {
      userInfoPresenter.detachView();
    }
  }

  /**
   * 检查token
   */
  private void checkToken() {
    // Also runs on each tap of the refresh image, so every refresh fetches a new auth token and
    // then a new captcha.
    CheckTokenBody bodyParams = new CheckTokenBody();
    BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(bodyParams, true);
    loginPresenter.checkToken("https://sso.example/v3/user/", bjDataBody);
  }

  /**
   * 检查token成功
   */
  @Override
  public void checkTokenSuccess(CheckTokenResultBody result) {
    // The auth token is stored before the captcha request, and later goes into every signed
    // TokenCheckBody.
    UserLoginConstant.setAuthen_token(result.getAuthen_token());
    getVerificationCode();
  }

  /**
   * A failed check shows nothing and loads no captcha; tapping refresh retries the whole chain.
   */
  @Override
  public void checkTokenFail() {

  }

  /**
   * 获取验证码
   */
  private void getVerificationCode() {
    GetImgCodeBody getImgCodeBody = new GetImgCodeBody();
    BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(getImgCodeBody, true);
    loginPresenter.getVerificationCode("https://sso.example/v3/user/", bjDataBody);
  }

  @Override
  public void getNewUserInfoSuccess(LoginResult<UserInfoResultBody> result) {
    UserInfoResultBody data = result.getData();
    dialog.dismiss();
    RxBus.getDefault().send("Login Success");

    LogUtil.e(TAG, "个人信息=========================》"+data.toString());

    // An empty sex value is saved as 2.
    if (String.valueOf(data.getUser_sex()).equals("")) {
      SpUserInfoUtils.getInstance(mContext).setSex("2");
    } else {
      SpUserInfoUtils.getInstance(mContext).setSex(data.getUser_sex());
    }

    SpUserInfoUtils.getInstance(mContext).setHeadimg(data.getUser_face_image());

    SpUserInfoUtils.getInstance(mContext).setNickName(data.getUser_nick_name());

    SpUserInfoUtils.getInstance(mContext).setBirthday(data.getUser_birthday());

    SpUserInfoUtils.getInstance(mContext).setCity(data.getUser_city());

    SpUserInfoUtils.getInstance(mContext).setUDGOpenId(data.getOpenId());

    UserLoginConstant.setNickName(data.getUser_nick_name());

    UserLoginConstant.setAvater(data.getUser_face_image());

    // The nickname is passed on only when it is present.
    if (data.getUser_nick_name() != null) {
      L.d("xxcUid = " + UserLoginConstant.getNew_userid() + ", name = " + data.getUser_nick_name());
      AppZhenWei.setUser(UserLoginConstant.getNew_userid(), data.getUser_nick_name(), UserLoginConstant.getUserID());//第二个参数是你APP的username
    }


    if (UserUtils.isUserLogined()) {
      SensorsUtils.login();
    }

    UmengUtil.deviceMessageUpload(getApplicationContext(), true);
    // RESULT_OK tells the caller that the user is now registered and logged in.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void updateNewUserInfoSuccess(RegistResult result) {

  }

  @Override
  public void updateHeadSuccess(String url) {

  }


  /**
   * 获取验证码成功
   */
  @Override
  public void getRegistCodeSuccess(String registCodeResult) {

    Log.e("getRegistCodeSuccess-->", registCodeResult);
    dialog.dismiss();
    // The exact reply 成功 keeps the countdown running, a 已被占用 reply means the phone is already
    // taken, and any other text is shown as it is. Both failure cases cancel the timer and call
    // onFinish, so the label returns to 发送到手机 and sending can be retried.
    if (registCodeResult != null && !registCodeResult.equals("")) {

      if (registCodeResult.equals("成功")) {

        ToastUtils.showShort(mContext, "获取验证码成功！");

      } else if (registCodeResult.contains("已被占用")) {

        ToastUtils.showShort(mContext, "该用户已存在！");
        myCount.cancel();
        myCount.onFinish();

      } else if (!registCodeResult.equals("")) {

        ToastUtils.showShort(mContext, registCodeResult);
        myCount.cancel();
        myCount.onFinish();
      }

    } else {
      ToastUtils.showShort(mContext, "获取验证码失败！");
      // A null or empty reply also resets the label; onFinish cancels the timer itself.
      myCount.onFinish();
    }
  }

  @Override
  public void getImgCodeSuccess(GetImgCodeResultBody data) {
    String message = data.getCaptcha_image();
    // Saved before decoding, so the next SMS request carries the token of the image now shown.
    captchaToken = data.getCaptcha_token();

    // The image arrives as Base64 text; decodeByteArray returns null for bytes it cannot read,
    // which leaves the view blank.
    byte[] bytes = Base64.decode(message, Base64.DEFAULT);
    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    img_img_code.setImageBitmap(bitmap);
  }

  @Override
  public void getImgCodeFail() {
    ToastUtils.showShort(mContext, "获取验证码失败！·");
  }

  @Override
  public void onFailure(Throwable e) {//异常

    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();

    }
    // The network message appears only when the device is offline or for unknown-host and timeout
    // errors; other failures just close the dialog.
    if (!NetWorkUtil.isNetworkConnected(getApplicationContext()) || e instanceof UnknownHostException || e instanceof TimeoutException) {
      T.showShort(getApplicationContext(), "网络异常，请检查网络");

    }
  }

  //60秒倒计时
  public class MyCount extends CountDownTimer {

    public MyCount(long millisInFuture, long countDownInterval) {

      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {

      // Cancels the activity's timer, which is this instance, so onFinish can also be called by
      // hand to stop the countdown and reset the label.
      myCount.cancel();
      send_to_phone.setText("发送到手机");
    }

    @Override
    public void onTick(long millisUntilFinished) {

      // Integer division of the remaining time: 42500 ms left shows 42s.
      send_to_phone.setText(millisUntilFinished / 1000 + "s");
    }
  }

  /**
   * 获取验证码开启
   */
  private void enableSendButton() {
    // The TextWatcher toggles this, so the button follows whether the captcha field has text.
    send_to_phone.setClickable(true);
  }

  /**
   * 获取验证码禁用
   */
  private void disableSendButton() {
    send_to_phone.setClickable(false);
  }

}
