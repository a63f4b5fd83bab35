/*
 * Screen for signing in with a phone number and an SMS code. Typing a valid number makes the send
 * button clickable; tapping it starts a 60-second countdown and asks CodeLoginPresenter for a
 * code. The login button checks the input and sends a code login through the same presenter. A
 * non-empty access token in the reply makes storageInfo save tokens to SpUserInfoUtils,
 * UserLoginConstant and the UserLoginInfoDao table, then getFullInfo fetches the profile through
 * UserInfoPresenter. getNewUserInfoSuccess stores the profile, sets RESULT_OK and finishes; the
 * phone field is the key shared by all these steps.
 */
package com.galdarix.uhome.appliance.newVersion.module.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CodeLoginBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CodemessageBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.constract.CodeConstract;
import com.galdarix.uhome.appliance.newVersion.module.login.presenter.CodeLoginPresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.GetUserInfoBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.UserInfoResultBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.constrant.UserInfoConstrant;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter.UserInfoPresenter;
import com.galdarix.uhome.appliance.newVersion.result.LoginResult;
import com.galdarix.uhome.appliance.newVersion.result.RegistResult;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.DES;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.StringTool;
import com.galdarix.uhome.common.util.UmengUtil;
import com.galdarix.uhome.common.view.CircleView;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.UserLoginInfoBean;
import com.galdarix.uhome.dbDevice.operate.UserLoginInfoDao;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.utils.L;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

public class Login_CodeActivity extends Activity implements View.OnClickListener, CodeConstract.CodeView, UserInfoConstrant.IUserInfoView {
    private static final String TAG = "Login_CodeActivity";
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.et_pho)
    EditText et_pho;//手机号
    @BindView(R.id.ed_phonecode)
    EditText ed_phonecode;//验证码
    @BindView(R.id.tv_messagecode)
    TextView tv_messagecode;//获取验证码按钮
    @BindView(R.id.but_codelogin_btn)
    Button but_codelogin_btn;//登录按钮
    @BindView(R.id.my_newhead_back)
    ImageView my_newhead_back;//返回按钮
    @BindView(R.id.iv_code_loginHead)
    CircleView iv_code_loginHead;
    /**
     * Both presenters report back through the CodeView and IUserInfoView callbacks this activity
     * implements.
     */
    CodeLoginPresenter codeloginpresenter;//获取验证码，验证码登录
    UserInfoPresenter userInfoPresenter;//登录后根据返回的UID获取用户信息
    /**
     * There are two dialogs because login and the profile fetch each show one; onFailure dismisses
     * whichever exists.
     */
    ProgressDialog dialog;//登录时的进度条
    ProgressDialog dialog_info;//获取用户信息
    /**
     * Set on focus loss and again when login starts; storageInfo and getNewUserInfoSuccess use it
     * as the account key.
     */
    String phone = "";//登录的手机号
    /**
     * A single bean is reused and refilled on each successful login before it is written to the
     * table.
     */
    UserLoginInfoBean infoBean;
    /**
     * Formats the last-login time saved in getNewUserInfoSuccess, with two spaces between the date
     * and the time.
     */
    SimpleDateFormat sdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_phon_login);
        // Binding must come before initview, which attaches listeners to the bound views.
        ButterKnife.bind(this);
        initview();
    }

    @OnFocusChange(R.id.et_pho)
    void focusEdit(boolean hasFocus) {
        // When the field loses focus, the typed number is looked up in the stored accounts and
        // that account's avatar is shown; no match leaves the image as it was.
        if (!hasFocus){
            phone = et_pho.getText().toString();
            UserLoginInfoBean mUserSpinnerBean = UserLoginInfoDao.queryUserByRealName(phone);
            if (mUserSpinnerBean!=null){
                String avater = mUserSpinnerBean.getAvater();
                ImageLoader.getInstance().displayImage(avater, iv_code_loginHead);
                LogUtil.d("Login_CodeActivity","==phone="+mUserSpinnerBean.getAvater());
            }

        }
    }

    private void initview() {
        codeloginpresenter = new CodeLoginPresenter();
        // attachView lets the presenter's results come back to codeSuccess, codelogin and
        // onFailure.
        codeloginpresenter.attachView(this);
        tv_messagecode.setOnClickListener(this);
        but_codelogin_btn.setOnClickListener(this);
        my_newhead_back.setOnClickListener(this);
        et_pho.addTextChangedListener(watcher);
        infoBean = new UserLoginInfoBean();
        sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The send button becomes clickable only for non-empty text that
            // StringTool.matePhoneNumber accepts once trimmed.
            if (s.length()>0&& StringTool.matePhoneNumber(s.toString().trim())){
                enableSendCode();
            }else {
                disableSendCode();
            }
            // Emptying the phone field also clears the code and resets the avatar to the default
            // drawable.
            if (s.length() <= 0) {
                ed_phonecode.setText("");
                iv_code_loginHead.setImageResource(R.drawable.zhongyuan);
            }

        }
    };
    /**
     * It runs 60000 ms with 1000 ms ticks; with 45300 ms left, integer division shows "45秒".
     * onFinish re-enables the button.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_messagecode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tv_messagecode.setEnabled(true);
            tv_messagecode.setText("发送到手机");
        }
    };


    //开始获取验证码
    public void getmessage() {
        String mobile = et_pho.getText().toString().trim();
        // The "login" tag marks this code request as being for sign-in.
        CodemessageBody codemessageBody = new CodemessageBody(mobile, "login");
        BjDataBody startLoginPostJson = BJServerBodyUtils.getBjDataBody(codemessageBody, true);
        Log.e("Login_CodeActivity", "startLogin: " + startLoginPostJson.toString());
        codeloginpresenter.getcodemessage("https://sso.example/v2/user/", startLoginPostJson);

    }

    //验证码登录
    public void codelogin() {
        phone = et_pho.getText().toString().trim();
        String code = ed_phonecode.getText().toString().trim();
        // The checks run in order: empty number, bad format, empty code. The first one that fails
        // shows a toast and nothing is sent.
        if (phone.isEmpty()) {
            ToastUtils.showShort(Login_CodeActivity.this, "手机号不能为空");
        } else if (!StringTool.matePhoneNumber(phone)) {
            ToastUtils.showShort(Login_CodeActivity.this, "请输入正确的手机号");
        } else if (code.isEmpty()) {
            ToastUtils.showShort(Login_CodeActivity.this, "验证码不能为空");
        } else {
            // The dialog is shown before the request; the codelogin callback or onFailure
            // dismisses it.
            dialog = ProgressDialog.show(Login_CodeActivity.this, "提示", "正在登录中");
            dialog.setCancelable(true);
            // Only the phone and the code are filled in; the four other fields are sent as empty
            // strings.
            CodeLoginBody codeLoginBody = new CodeLoginBody(phone, code, "", "", "", "");
            BjDataBody startLoginPostJson = BJServerBodyUtils.getBjDataBody(codeLoginBody, true);
            Log.e("Login_CodeActivity", "startLogin");
            codeloginpresenter.codelogin("https://sso.example/v2/user/", startLoginPostJson);
        }
    }

    @Override
    public void codeSuccess(LoginResult taobaoresult) {
        // A server code of 200 shows the success toast; any other code shows the server's own
        // message. The countdown is not reset either way.
        if (taobaoresult.getCode() == 200) {
            ToastUtils.showShort(Login_CodeActivity.this, "获取验证码成功！");
        } else {
            ToastUtils.showShort(Login_CodeActivity.this, taobaoresult.getMessage());

        }
    }

    @Override
    public void codelogin(LoginDataResultBody loginDataResultBody) {
        // An access token that is not empty counts as success; the login dialog is dismissed on
        // both branches.
        if (!loginDataResultBody.getAccess_token().equals("")) {
            dialog.dismiss();
            ToastUtils.showShort(Login_CodeActivity.this, "登录成功");
            // storageInfo runs before the broadcast and ends by starting the profile fetch, so the
            // screen stays open until that fetch returns.
            storageInfo(loginDataResultBody);
            Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.mymallFragment.Receiver");
            intent.putExtra("msg", "login");
            // setPackage limits the broadcast to receivers in this app.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            LogUtil.e("Login_CodeActivity", "LoginMainActivity==============> login success");
        } else {
            dialog.dismiss();
            // A server message containing "对象" is replaced by the account-not-found text; any
            // other message is shown as it is.
            if (loginDataResultBody.getMessage().contains("对象")) {
                ToastUtils.showShort(Login_CodeActivity.this, "账号不存在!");
            } else {
                ToastUtils.showShort(Login_CodeActivity.this, loginDataResultBody.getMessage());

            }
            // The code field is cleared so the user can type a new code and retry.
            ed_phonecode.setText("");

        }
    }

    @Override
    public void onFailure( Throwable e) {
            // Each dialog is null-checked because a failure can arrive before that dialog was ever
            // created.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (dialog_info != null) {
                dialog_info.dismiss();
            }
            ToastUtils.showShort(Login_CodeActivity.this, getResources().getString(R.string.error_n2));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.my_newhead_back:
                Login_CodeActivity.this.finish();
                break;
            case R.id.tv_messagecode:
                String pho_code = et_pho.getText().toString().trim();
                // The number is checked again here. setEnabled(false) together with the timer
                // blocks repeat taps until onFinish, whatever enableSendCode does to clickability
                // in the meantime.
                if (!pho_code.isEmpty() && StringTool.matePhoneNumber(pho_code)) {
                    tv_messagecode.setEnabled(false);
                    timer.start();
                    getmessage();
                } else {
                    disableSendCode();
                }
                break;
            case R.id.but_codelogin_btn:
                codelogin();
                break;
        }
    }

    /**
     * 存储相关登陆信息
     *
     * @param loginDataResultBody
     */
    private void storageInfo(LoginDataResultBody loginDataResultBody) {
        LogUtil.e(TAG, "storageInfo");
        String realName = SpUserInfoUtils.getInstance(Login_CodeActivity.this).getRealName();
        // If a different account than the stored one logs in, its stored user info is cleared
        // before the new values are written.
        if (!phone.equals(realName)){
            SpUserInfoUtils.getInstance(Login_CodeActivity.this).clearSpUserinfo();
        }
        //登录成功后保存ACCESSTOKEN,SDAccessToken,USERID数据
        SpUserInfoUtils.getInstance(Login_CodeActivity.this).setSDToken(loginDataResultBody.getToken());
        SpUserInfoUtils.getInstance(Login_CodeActivity.this).setToken(loginDataResultBody.getAccess_token());
        SpUserInfoUtils.getInstance(Login_CodeActivity.this).setUserid(loginDataResultBody.getUser_id());
        SpUserInfoUtils.getInstance(Login_CodeActivity.this).setUOpenId(loginDataResultBody.getU_open_id());
        SpUserInfoUtils.getInstance(Login_CodeActivity.this).setRealName(phone);
        SpUserInfoUtils.getInstance(Login_CodeActivity.this).setLogin(true);
        // A code login has no password, so remember is switched off and an empty password is
        // stored.
        SpUserInfoUtils.getInstance(Login_CodeActivity.this).setRemember(false);
        SpUserInfoUtils.getInstance(Login_CodeActivity.this).setPwd("");

        //在登录状态统一管理对象里存储值
        UserLoginConstant.setLogin(true);
        // UserLoginConstant's userId takes u_open_id, while new_userid takes user_id; the push
        // alias below is read through getUserID.
        UserLoginConstant.setUserId(loginDataResultBody.getU_open_id());
        UserLoginConstant.setAccessToken(loginDataResultBody.getAccess_token());
        UserLoginConstant.setSDAccessToken(loginDataResultBody.getToken());
        UserLoginConstant.setNew_userid(loginDataResultBody.getUser_id());
        UserLoginConstant.setRealName(phone);
        //登录成功后通过RxBus发送通知
        RxBus.getDefault().send("Login Success");
        // The alias registration result is only logged; login goes on whatever it returns.
        JPushInterface.setAlias(getApplicationContext(), UserLoginConstant.getUserID(), new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                Logger.d("s=" + s);
            }
        });
        UserLoginConstant.setPwd("");

        //将用户名密码存入数据库表里
        //设置密码
        infoBean.setAccessToken(loginDataResultBody.getAccess_token());
        infoBean.setUserId(loginDataResultBody.getUser_id());
        infoBean.setRealName(phone);
        infoBean.setPwd("");
        // Any existing row for this phone is deleted before the bean is inserted, so the table
        // holds one row per phone number.
        UserLoginInfoBean bean = UserLoginInfoDao.queryUserByRealName(phone);
        if (bean == null) {
            UserLoginInfoDao.insertData(infoBean);
        } else {
            try {
                LogUtil.e(TAG,"a=================================>"+DES.decryptDES(infoBean.getPwd(), "CHANGEME"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            UserLoginInfoDao.deletData(bean);
            UserLoginInfoDao.insertData(infoBean);
        }
        // This call comes last because getFullInfo reads new_userid, which is set above.
        getFullInfo();

    }

    /**
     * 获取用户详细信息
     */
    private void getFullInfo() {
        LogUtil.e("getFullInfo");
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attachView(this);
        BjDataBody userDataBody = BJServerBodyUtils.getBjDataBody(new GetUserInfoBody(UserLoginConstant.new_userid), true);
        userInfoPresenter.getNewUserInfo("https://sso.example/v3/user/", userDataBody);
        // The info dialog is shown after the request is issued; getNewUserInfoSuccess or onFailure
        // dismisses it.
        dialog_info = ProgressDialog.show(Login_CodeActivity.this, "提示", "正在登录中");
        dialog_info.setCancelable(true);
    }

    @Override
    public void getNewUserInfoSuccess(LoginResult<UserInfoResultBody> userInfoResultBody) {
        UserInfoResultBody body = userInfoResultBody.getData();
        dialog_info.dismiss();
        LogUtil.e(TAG, "个人信息=========================》" + body.toString());
        // The sex field is set to "2" when the returned value is empty as text; otherwise the
        // check at the later line stores the returned value.
        if (String.valueOf(body.getUser_sex()).equals("")) {
            SpUserInfoUtils.getInstance(Login_CodeActivity.this).setSex("2");

        }
        SpUserInfoUtils.getInstance(Login_CodeActivity.this).setHeadimg(body.getUser_face_image());
        SpUserInfoUtils.getInstance(Login_CodeActivity.this).setNickName(body.getUser_nick_name());
        SpUserInfoUtils.getInstance(Login_CodeActivity.this).setBirthday(body.getUser_birthday());
        if (!String.valueOf(body.getUser_sex()).equals("")) {
            SpUserInfoUtils.getInstance(Login_CodeActivity.this).setSex(body.getUser_sex());
        }
        SpUserInfoUtils.getInstance(Login_CodeActivity.this).setCity(body.getUser_city());
        SpUserInfoUtils.getInstance(Login_CodeActivity.this).setUDGOpenId(body.getOpenId());
        UserLoginConstant.setNickName(body.getUser_nick_name());
        UserLoginConstant.setAvater(body.getUser_face_image());
        //数据库头像
        UserLoginInfoBean bean = UserLoginInfoDao.queryUserByRealName(phone);
        if (bean != null) {
            bean.setAvater(body.getUser_face_image());
            String format = sdf.format(new Date(System.currentTimeMillis()));
            bean.setLastTime(format);
            UserLoginInfoDao.updateData(bean);
        }
        // The user is passed to AppZhenWei only when a nick name came back.
        if (body.getUser_nick_name() != null) {
            L.d("xxcUid = " + bean.getUserId() + ", name = " + body.getUser_nick_name());
            AppZhenWei.setUser(bean.getUserId(), body.getUser_nick_name(), UserLoginConstant.getUserID());

        }
        UmengUtil.deviceMessageUpload(getApplicationContext(), true);
        // The caller gets RESULT_OK before the screen closes.
        setResult(Activity.RESULT_OK);
        Login_CodeActivity.this.finish();

    }

    @Override
    public void updateNewUserInfoSuccess(RegistResult registResult) {

    }

    @Override
    public void updateHeadSuccess(String response) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from writing to tv_messagecode after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Only clickability and text color change here; the enabled state is handled separately by
     * onClick and the timer.
     */
    private void enableSendCode(){
        tv_messagecode.setClickable(true);
        tv_messagecode.setTextColor(getResources().getColor(R.color.color_orange_message));
    }

    private void disableSendCode(){
        tv_messagecode.setClickable(false);
        tv_messagecode.setTextColor(getResources().getColor(R.color.text_gray));
    }
}
