/*
 * Runs the phone-number registration screen: it fetches an image captcha, requests an SMS code,
 * checks the form, submits the registration and then logs the new user in. On create it asks the
 * login presenter to check the token; checkTokenSuccess stores the authentication token and asks
 * for the captcha, whose result supplies the bitmap and the captchaToken that the SMS request
 * carries. Sending a code starts a 60-second MyCount that also blocks resends while it runs. A
 * successful registration chains startLogin, loginSuccess, storageInfo and getFullInfo, and
 * getNewUserInfoSuccess then sets RESULT_OK and closes the screen. A TextWatcher on the password
 * field drives a three-bar strength meter through progressAnimate, whose isAnimateLock flag lets
 * only one bar animation run at a time.
 */
package com.galdarix.uhome.appliance.newVersion.module.regist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.galdarix.uhome.activity.main.regist.UserAgreementActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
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
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistCodeDataBody;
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
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.StringTool;
import com.galdarix.uhome.common.util.UmengUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.orhanobut.logger.Logger;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.T;
import com.umeng.analytics.MobclickAgent;

import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

/**
 * Acts as the view for three presenters: login and captcha callbacks, user-info callbacks, and the
 * registration and SMS-code callbacks.
 */
public class NewRegistMainActivityCopy extends BaseAppCompatActivity implements NewLoginConstract.ILoginView, UserInfoConstrant.IUserInfoView, NewRegistConstract.INewRegistView {

    /**
     * Request code for the agreement screen; onActivityResult ticks the agreement box only when
     * this code comes back with RESULT_OK.
     */
    public static final int AGREE_REGIST_REQUEST = 1002;
    public static final int SEND_CODE_COUNTDOWN = 2016;
    public static final String TAG = NewRegistMainActivity.class.getSimpleName();
    @BindView(R.id.new_regist_img_back)
    ImageView pre;
    @BindView(R.id.new_regist_phone)
    EditText phone_et;
    @BindView(R.id.new_regist_pwd)
    EditText pwd_et;
    @BindView(R.id.new_regist_comfire_pwd)
    EditText repeat_pwd_et;
    @BindView(R.id.new_regist_isRead)
    ImageView isread_iv;
    @BindView(R.id.new_regist_send_to_phone)
    TextView send_to_phone;
    @BindView(R.id.new_regist_verification_code)
    EditText verification_code_et;
    @BindView(R.id.new_regist)
    TextView regist;
    @BindView(R.id.new_regist_agreement)
    TextView agreement;
    @BindView(R.id.regist_img_code_edit_text)
    EditText edit_img_code;
    @BindView(R.id.regist_img_code_image)
    ImageView img_img_code;
    @BindView(R.id.regist_refresh_img_code_image)
    ImageView img_refresh_img_code;
    /**
     * Set to this activity in onCreate and used as the context for toasts and stored preferences.
     */
    Context mContext;
    //用户是否已阅读并同意协议
    boolean isread = true;
    /**
     * Created and attached in onCreate, so it is non-null for the activity's whole life; the token
     * check, captcha, login and registerTXF calls all go through it.
     */
    NewLoginPresenter loginPresenter;
    /**
     * Read from the form by sendVerificationCode and regist; startLogin and storageInfo reuse the
     * phone and password from the last regist call.
     */
    String phone;
    String pwd;
    String repeat_pwd;
    String verification_code;
    /**
     * Set by getImgCodeSuccess and sent with the SMS-code request so the server can pair the typed
     * image code with the captcha it issued; null until a captcha has loaded.
     */
    String captchaToken;
    String imgCode;

    /**
     * Created in initData; sendVerificationCode starts it, and the SMS-code callbacks end it early
     * on failure.
     */
    MyCount myCount;
    NewRegistPresenter registPresenter;
    /**
     * Reassigned by every step that shows a progress dialog, so each callback dismisses whichever
     * dialog was shown last.
     */
    ProgressDialog dialog;
    UserInfoPresenter userInfoPresenter;

    @BindView(R.id.progress_password_low)
    ProgressBar mProgressPwdLow;
    @BindView(R.id.progress_password_medium)
    ProgressBar mProgressPwdMedium;
    @BindView(R.id.progress_password_height)
    ProgressBar mProgressPwdHeight;

    @BindView(R.id.text_password_low)
    TextView mTextViewPwdLow;
    @BindView(R.id.text_password_medium)
    TextView mTextViewPwdMedium;
    @BindView(R.id.text_password_height)
    TextView mTextViewPwdHeight;

    @BindView(R.id.ll_pwd_tip)
    LinearLayout mLlPwdTip;
    @BindView(R.id.ll_pb)
    LinearLayout mLlPb;
    @BindView(R.id.ll_pwd_text)
    LinearLayout mLlPwdText;

    @OnClick(R.id.new_regist_img_back)
    public void back() {
        finish();
    }

    /**
     * Flips the agreement flag and swaps the tick icon to match; regist refuses to submit while
     * the flag is false.
     */
    @OnClick(R.id.new_regist_isRead)
    public void agreeRegist() {
        if (isread) {
            isread = false;
            isread_iv.setImageResource(R.drawable.icon_unselected_nor);
        } else {
            isread = true;
            isread_iv.setImageResource(R.drawable.icon_selected_nor);
        }
    }

    @OnClick(R.id.new_regist_send_to_phone)
    public void sendVerificationCode() {
        // Repeated taps within the utility's double-click window are ignored, so only one code
        // request goes out per tap burst.
        if (ClickEffectiveUtils.isFastDoubleClick()) {
            return;
        }
        // The label holds this idle text only when no countdown is running, because onTick
        // replaces it with the remaining seconds and onFinish restores it; this is what blocks a
        // resend during the 60 seconds.
        if (send_to_phone.getText().equals("发送到手机")) {
            phone = phone_et.getText().toString();
            if (phone.isEmpty()) {
                ToastUtils.showShort(mContext, "手机号不能为空");
                return;
            }
            // Trimmed so that an image code of only spaces counts as empty.
            imgCode = edit_img_code.getText().toString().trim();
            if (!StringTool.matePhoneNumber(phone)) {
                ToastUtils.showShort(mContext, "请输入正确的手机号");
                return;
            } else if (imgCode.isEmpty()) {
                ToastUtils.showShort(mContext, "请输入图片验证码");
                return;
            } else {
                // A new presenter is created and attached on each send, and the field keeps only
                // the latest one for onDestroy to detach.
                registPresenter = new NewRegistPresenter();
                registPresenter.attachView(this);
                dialog = ProgressDialog.show(this, "提示", "正在发送验证码，请稍后...");
                // The purpose string, the captcha token and the typed image code travel with the
                // phone number so the server can check the captcha before sending an SMS.
                RegistCodeDataBody bodyData = new RegistCodeDataBody(phone, "registration", captchaToken, imgCode);
                AppBody app = new AppBody("YOUR_APP_ID", UserLoginConstant.getAppVersion(), UserLoginConstant.getUserID(), "");
                DeviceBody device = new DeviceBody("", "", "", "", 3.0, "", "", "", 0.0, 0.0);
                // The same timestamp is signed below and sent in the token body, so the signature
                // and the timestamp the server sees always match.
                String timestamplong = HttpUtils.getTimestamplong();
                //根据signData生成sign
                Gson gson = new Gson();
                // The signature covers only the JSON of the data body, not the app, device or
                // token blocks.
                String signData = gson.toJson(bodyData);
                String sign = HttpUtils.genSign(signData, timestamplong);
                TokenCheckBody token = new TokenCheckBody(UserLoginConstant.getAuthen_token(), UserLoginConstant.getAccessToken(),
                        UserLoginConstant.getSdToken(), timestamplong, sign, UserLoginConstant.getClientId(), HttpUtils.genSequenceId(), "zh-cn", "8");
                VerifyInfoBody verify = new VerifyInfoBody(app, device, token);
                Logger.d(verify.toString());
                RegistCodeBody<RegistCodeDataBody> codeBodyRegistCodeBody = new RegistCodeBody<>(bodyData, verify);
                registPresenter.getRegistCode("https://sso.appliance.example/v3/user/", codeBodyRegistCodeBody);
                // The countdown starts at once, without waiting for the reply;
                // getRegistCodeSuccess stops it and restores the label if the request fails.
                myCount.start();
            }
        }
    }

    /**
     * Validates the form in a fixed order and shows one toast for the first failing check; only a
     * fully valid form is sent.
     */
    @OnClick(R.id.new_regist)
    public void regist() {
        phone = phone_et.getText().toString();
        pwd = pwd_et.getText().toString();
        repeat_pwd = repeat_pwd_et.getText().toString();
        verification_code = verification_code_et.getText().toString();
        // Trimmed like in sendVerificationCode; the other fields are used untrimmed, so spaces
        // count toward the password length.
        imgCode = edit_img_code.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showShort(mContext, "手机号不能为空！");
            return;
        } else if (!StringTool.matePhoneNumber(phone)) {
            ToastUtils.showShort(mContext, "请输入正确的手机号");
            return;
        } else if (pwd.isEmpty() || pwd.length() < 6 || pwd.length() > 20) {
            ToastUtils.showShort(mContext, getString(R.string.pwd_length));
            return;
        } else if (repeat_pwd.isEmpty() || repeat_pwd.length() < 6 || repeat_pwd.length() > 20) {
            ToastUtils.showShort(mContext, getString(R.string.pwd_length));
            return;
        } else {
            // A password must contain at least one letter and at least one digit; each pattern
            // only has to match somewhere in it.
            Pattern[] patterns = new Pattern[]{
                    Pattern.compile("[a-zA-Z]+"), Pattern.compile("[0-9]+")
            };
            boolean pwdType = false;
            // pwdType becomes true as soon as one pattern finds no match, for example abcdef has
            // no digit and is rejected, while abc123 passes both.
            for (Pattern pattern : patterns) {
                if (!pattern.matcher(pwd).find()) {
                    pwdType = true;
                    break;
                }
            }
            if (pwdType) {
                ToastUtils.showShort(mContext, getString(R.string.pwd_length));
                return;
            } else if (imgCode.isEmpty()) {
                ToastUtils.showShort(mContext, "图形验证码不能为空！");
                return;
            } else if (verification_code.isEmpty()) {
                ToastUtils.showShort(mContext, "验证码不能为空！");
                return;
            } else if (!pwd.equals(repeat_pwd)) {
                ToastUtils.showShort(mContext, "两次密码不一致！");
                return;
            } else if (!isread) {
                ToastUtils.showShort(mContext, "请先阅读并同意示例协议");
                return;
            } else {
                registPresenter = new NewRegistPresenter();
                registPresenter.attachView(this);
                dialog = ProgressDialog.show(this, "提示", "正在注册，请稍后...");
                // The data body carries the phone, the SMS code and the password; it is signed
                // with the same timestamp scheme as the SMS-code request.
                RegistDataBody registBody = new RegistDataBody(phone, verification_code, pwd, "");
                AppBody app = new AppBody("YOUR_APP_ID", UserLoginConstant.getAppVersion(), UserLoginConstant.getUserID(), "");
                DeviceBody device = new DeviceBody("", "", "", "", 3.0, "", "", "", 0.0, 0.0);
                String timestamplong = HttpUtils.getTimestamplong();
                //根据signData生成sign
                Gson gson = new Gson();
                String signData = gson.toJson(registBody);
                String sign = HttpUtils.genSign(signData, timestamplong);
                TokenCheckBody token = new TokenCheckBody(UserLoginConstant.getAuthen_token(), UserLoginConstant.getAccessToken(),
                        UserLoginConstant.getSdToken(), timestamplong, sign, UserLoginConstant.getClientId(), HttpUtils.genSequenceId(), "zh-cn", "8");
                VerifyInfoBody verify = new VerifyInfoBody(app, device, token);
                RegistBody<RegistDataBody> registBodyRegistBody = new RegistBody<>(verify, registBody);
                registPresenter.regist("https://sso.appliance.example/v3/user/", registBodyRegistBody);
            }
        }
    }

    /**
     * The agreement screen's result is handled in onActivityResult under AGREE_REGIST_REQUEST.
     */
    @OnClick(R.id.new_regist_agreement)
    public void userAgreement() {
        startActivityForResult(new Intent(mContext, UserAgreementActivity.class), AGREE_REGIST_REQUEST);
    }

    /**
     * Refreshing the captcha reruns the whole token check, because the captcha request is only
     * made from checkTokenSuccess.
     */
    @OnClick(R.id.regist_refresh_img_code_image)
    public void getImageCode() {
        checkToken();
    }

    /**
     * Relies on the views being bound by the time super.onCreate returns, since the strength
     * labels and the password field are used right after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        loginPresenter = new NewLoginPresenter();
        loginPresenter.attachView(this);
        // Starts the captcha chain: checkTokenSuccess stores the token and then requests the image
        // code.
        checkToken();
        // 标记强度文字的等级：0 低，1 中，2 高
        mTextViewPwdLow.setTag(0);
        // progressAnimate reads these tags to know which label it is fading: 0 resets the whole
        // meter, 1 hides the low label, 2 hides the medium label.
        mTextViewPwdMedium.setTag(1);
        mTextViewPwdHeight.setTag(2);

        // Maps the password length to the meter: under 6 empties the low bar, 6 to 12 fills low
        // and empties medium, 13 to 18 fills medium and empties high, 19 to 20 fills high, and
        // anything longer changes nothing.
        pwd_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
                if (length < 6) {
                    progressAnimate(mProgressPwdLow, 100, 0, mTextViewPwdLow);
                } else if (length >= 6 && length <= 12) {
                    visibilityChange();
                    progressAnimate(mProgressPwdLow, 0, 100, mTextViewPwdLow);
                    progressAnimate(mProgressPwdMedium, 100, 0, mTextViewPwdMedium);
                } else if (length >= 13 && length <= 18) {
                    visibilityChange();
                    progressAnimate(mProgressPwdMedium, 0, 100, mTextViewPwdMedium);
                    progressAnimate(mProgressPwdHeight, 100, 0, mTextViewPwdHeight);
                } else if (length >= 19 && length <= 20) {
                    visibilityChange();
                    progressAnimate(mProgressPwdHeight, 0, 100, mTextViewPwdHeight);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged: the hint row shows only for 1 to 5 characters and
                // hides for an empty field or 6 or more.
                int length1 = s.toString().length();
                if (length1 > 0 && length1 < 6) {
                    if (mLlPwdTip.getVisibility() == View.GONE) {
                        mLlPwdTip.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mLlPwdTip.getVisibility() == View.VISIBLE) {
                        mLlPwdTip.setVisibility(View.GONE);
                    }
                }
                // Asks once more to empty the low bar; this does nothing when the bar is already
                // empty or another bar animation holds the lock.
                if (length1 < 6) {
                    progressAnimate(mProgressPwdLow, 100, 0, mTextViewPwdLow);
                }
            }
        });
    }

    /**
     * 发送验证码按钮倒计时
     */
    public class MyCount extends CountDownTimer {

        /**
         * Ticks on the main thread every countDownInterval milliseconds until millisInFuture has
         * passed.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Also called directly by getRegistCodeSuccess on failure; cancelling here stops further
         * ticks, so calling it directly ends the countdown and restores the idle label.
         */
        @Override
        public void onFinish() {
            myCount.cancel();
            send_to_phone.setText("发送到手机");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are shown by integer division, for example 59999 ms left shows 59s and
            // 999 ms shows 0s.
            send_to_phone.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * The layout this returns must contain every ID the view binder looks up, or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_regist_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // Sets the send button's clickability and colour from whether the image-code box is empty,
        // as the user types.
        edit_img_code.addTextChangedListener(imgCodeWatcher);
    }

    @Override
    protected void initData() {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(agreement.getText().toString());
        // Colours the last 8 characters of the agreement text blue, so that text must have at
        // least 8 characters or the span range is invalid.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), agreement.getText().length() - 8, agreement.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setText(stringBuilder);
        // 60 000 ms in 1 000 ms steps gives a 60-second countdown with one label update per
        // second.
        myCount = new MyCount(60000, 1000);
    }

    /**
     * Switches from the short-password hint to the bar and label rows; each change happens only
     * when needed.
     */
    private void visibilityChange() {
        if (mLlPwdTip.getVisibility() == View.VISIBLE) {
            mLlPwdTip.setVisibility(View.GONE);
        }
        if (mLlPb.getVisibility() == View.GONE) {
            mLlPb.setVisibility(View.VISIBLE);
        }
        if (mLlPwdText.getVisibility() == View.GONE) {
            mLlPwdText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True while a bar's value animation runs, set in its start callback and cleared in its end
     * callback; any progressAnimate call made in between returns without doing anything.
     */
    private boolean isAnimateLock = false;

    /**
     * Animates pb from fromValue to toValue over 600 ms and fades textView in or out with it; from
     * greater than to means shrinking, otherwise growing.
     */
    private void progressAnimate(final ProgressBar pb, final int fromValue, final int toValue, final TextView textView) {
        if (isAnimateLock) {
            return;
        }
        int duration = 600;
        // A shrink on a bar that is already at 0 has nothing to undo and returns; otherwise its
        // label disappears at once (duration 0) while the bar empties over 600 ms.
        if (fromValue > toValue) {
            if (pb.getProgress() > 0) {
                duration = 0;
            } else {
                return;
            }
        } else if (pb.getProgress() >= 100) {
            if (textView.getAlpha() == 0) {
                textView.animate()
                        .alpha(1)
                        .setDuration(duration)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                textView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                            }
                        }).start();
            }
            return;
        }
        // The label's alpha is toggled: a hidden label (alpha 0) fades in and any visible one
        // fades out.
        ViewPropertyAnimator textAnimator = textView.animate()
                .alpha(textView.getAlpha() == 0 ? 1 : 0);
        textAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        textAnimator.setDuration(duration);
        textAnimator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (textView.getAlpha() == 0) {
                    textView.setVisibility(View.INVISIBLE);
                }
                // Only after the low label (tag 0) has faded out on a shrink is the whole meter
                // reset: bars to 0, bar and label rows gone, and the short-password hint shown
                // again.
                if (fromValue > toValue) {
                    try {
                        // The cast fails on a label with no tag; the exception is caught so the
                        // fade still completes.
                        int index = (int) textView.getTag();
                        if (index == 0) {
                            if (mLlPb.getVisibility() == View.VISIBLE) {
                                mProgressPwdLow.setProgress(0);
                                mProgressPwdMedium.setProgress(0);
                                mProgressPwdHeight.setProgress(0);
                                mLlPb.setVisibility(View.GONE);
                            }

                            if (mLlPwdText.getVisibility() == View.VISIBLE) {
                                mTextViewPwdLow.setAlpha(0);
                                mTextViewPwdLow.setVisibility(View.INVISIBLE);
                                mTextViewPwdMedium.setAlpha(0);
                                mTextViewPwdMedium.setVisibility(View.INVISIBLE);
                                mTextViewPwdHeight.setAlpha(0);
                                mTextViewPwdHeight.setVisibility(View.INVISIBLE);
                                mLlPwdText.setVisibility(View.GONE);
                            }
                            if (mLlPwdTip.getVisibility() == View.GONE) {
                                mLlPwdTip.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (textView.getAlpha() == 0) {
                    textView.setVisibility(View.VISIBLE);
                }
                // When a higher level fills, the label of the level below is hidden, so at most
                // one strength label is visible at a time.
                if (fromValue < toValue) {
                    try {
                        int index = (int) textView.getTag();
                        if (index == 1) {
                            mTextViewPwdLow.setAlpha(0);
                            mTextViewPwdLow.setVisibility(View.INVISIBLE);
                        } else if (index == 2) {
                            mTextViewPwdMedium.setAlpha(0);
                            mTextViewPwdMedium.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The bar always animates over 600 ms, independent of the label's duration computed above.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromValue, toValue);
        valueAnimator.setDuration(600);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();//获取当前ValueAnimator的值
                pb.setProgress(animatedValue);
            }
        });
        // The lock lives on the bar animator, not the label animator, so label fades never block
        // later calls.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimateLock = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimateLock = false;
                // If the field was cleared while the bar was animating, the meter is reset here as
                // well, since no later text change will do it.
                if (TextUtils.isEmpty(pwd_et.getText().toString())) {
                    if (mLlPb.getVisibility() == View.VISIBLE) {
                        mProgressPwdLow.setProgress(0);
                        mProgressPwdMedium.setProgress(0);
                        mProgressPwdHeight.setProgress(0);
                        mLlPb.setVisibility(View.GONE);
                    }

                    if (mLlPwdText.getVisibility() == View.VISIBLE) {
                        mTextViewPwdLow.setAlpha(0);
                        mTextViewPwdLow.setVisibility(View.INVISIBLE);
                        mTextViewPwdMedium.setAlpha(0);
                        mTextViewPwdMedium.setVisibility(View.INVISIBLE);
                        mTextViewPwdHeight.setAlpha(0);
                        mTextViewPwdHeight.setVisibility(View.INVISIBLE);
                        mLlPwdText.setVisibility(View.GONE);
                    }
                    if (mLlPwdTip.getVisibility() == View.GONE) {
                        mLlPwdTip.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        valueAnimator.start();
        textAnimator.start();
    }

    /**
     * Only the exact success text from the presenter leads to auto-login with the phone and
     * password of this attempt; a password-level error gets a fixed message, any other non-empty
     * text is shown as is, and an empty text gives a generic failure.
     */
    @Override
    public void registSuccess(String s) {
        Log.e("registSuccess-->", s);
        dialog.dismiss();
        if (s.equals("成功")) {
            ToastUtils.showShort(mContext, "注册成功！");
            //注册成功执行自动登录
            startLogin();
        } else if (s.contains("failedPassword_level_illegal")) {
            ToastUtils.showShort(mContext, "密码输入不正确！");
        } else if (!s.equals("")) {
            ToastUtils.showShort(mContext, s);
        } else if (s.contains("匹配")) {
            ToastUtils.showShort(mContext, s);
        } else {
            ToastUtils.showShort(mContext, "注册失败");
        }
    }

    /**
     * On success the countdown keeps running to block resends; every failure ends it so the user
     * can ask for another code at once.
     */
    @Override
    public void getRegistCodeSuccess(String s) {
        Log.e("getRegistCodeSuccess-->", s);
        dialog.dismiss();
        // An empty reply is treated as failure; calling onFinish directly both stops the timer and
        // restores the send label.
        if (s == null || s.equals("")) {
            ToastUtils.showShort(mContext, "获取验证码失败！");
            myCount.onFinish();
        } else if (s.equals("成功")) {
            ToastUtils.showShort(mContext, "获取验证码成功！");
        } else if (s.contains("已被占用")) {
            ToastUtils.showShort(mContext, "该用户已存在！");
            // cancel before onFinish is harmless, since onFinish cancels again.
            myCount.cancel();
            myCount.onFinish();
        } else if (!s.equals("")) {
            ToastUtils.showShort(mContext, s);
            myCount.cancel();
            myCount.onFinish();
        }
    }

    /**
     * Called for any failed request; the progress dialog is closed first so the screen is never
     * left blocked.
     */
    @Override
    public void onFailure(Throwable e) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // While connected, only unknown-host and timeout errors get the network toast; any other
        // error is silent. While disconnected, every error shows it.
        if (NetWorkUtil.isNetworkConnected(getApplicationContext())) {
            if (e instanceof UnknownHostException || e instanceof TimeoutException) {
                T.showShort(getApplicationContext(), "网络异常，请检查网络");
            }
        } else {
            T.showShort(getApplicationContext(), "网络异常，请检查网络");
        }
    }

    /**
     * RESULT_OK from the agreement screen both sets the flag and shows the ticked icon, so reading
     * the agreement also accepts it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AGREE_REGIST_REQUEST && resultCode == RESULT_OK) {
            isread = true;
            isread_iv.setImageResource(R.drawable.icon_selected_nor);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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

    /**
     * The countdown is cancelled so no tick touches the label after the activity is gone; each
     * optional presenter is detached only if it was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
     * Builds the wrapped request with the shared body helper; checkTokenSuccess or checkTokenFail
     * follows.
     */
    private void checkToken() {
        CheckTokenBody checkTokenBody = new CheckTokenBody();
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(checkTokenBody, true);
        loginPresenter.checkToken("https://sso.appliance.example/v3/user/", bjDataBody);
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        GetImgCodeBody body = new GetImgCodeBody();
        BjDataBody bjData = BJServerBodyUtils.getBjDataBody(body, true);
        loginPresenter.getVerificationCode("https://sso.appliance.example/v3/user/", bjData);
    }

    /**
     * Logs in with the phone and password that were just registered; loginSuccess takes over the
     * dialog.
     */
    private void startLogin() {
        dialog = ProgressDialog.show(NewRegistMainActivityCopy.this, "提示", "正在登录中");
        dialog.setCancelable(true);
        // Only phone and password are filled; the other three login parameters are sent as empty
        // strings.
        LoginParamsBody loginParamsBody = new LoginParamsBody(phone, pwd, "", "" ,"");
        BjDataBody bjData = BJServerBodyUtils.getBjDataBody(loginParamsBody, true);
        loginPresenter.login("https://sso.appliance.example/v3/user/", bjData);
    }

    /**
     * The token is stored before the captcha request because that request is built from the stored
     * login constants.
     */
    @Override
    public void checkTokenSuccess(CheckTokenResultBody body) {
        UserLoginConstant.setAuthen_token(body.getAuthen_token());
        getVerificationCode();
    }

    @Override
    public void checkTokenFail() {
    }

    /**
     * The captcha arrives as Base64 text that is decoded to image bytes; the captcha token is kept
     * for the SMS-code request.
     */
    @Override
    public void getImgCodeSuccess(GetImgCodeResultBody body) {
        String captcha_image = body.getCaptcha_image();
        captchaToken = body.getCaptcha_token();
        byte[] decode = Base64.decode(captcha_image, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        img_img_code.setImageBitmap(bitmap);
    }

    @Override
    public void getImgCodeFail() {
        ToastUtils.showShort(mContext, "获取验证码失败！·");
    }

    /**
     * A missing or empty access token counts as a failed auto-login: the account exists, but the
     * screen closes without logging in.
     */
    @Override
    public void loginSuccess(LoginDataResultBody result) {
        if (result == null || result.getAccess_token() == null || result.getAccess_token().equals("")) {
            dialog.dismiss();
            ToastUtils.showShort(mContext, "自动登录失败！");
            finish();
        } else {
            // The user id is sent to registerTXF, and the session is stored without waiting for
            // that reply.
            RegisterBody registerBody = new RegisterBody(result.getUser_id());
            loginPresenter.registerTXF(HttpConstant.PERSON_BASE, registerBody);
            storageInfo(result);
        }
    }

    //存储登陆后的信息
    private void storageInfo(LoginDataResultBody loginBean) {
        // Writes the login result to persistent preferences and to the in-memory login constants,
        // then starts the user-info fetch.
        LogUtil.e(TAG, "storageInfo");
        //保存用户信息  sp
        if (!phone.equals(SpUserInfoUtils.getInstance(mContext).getRealName())) {
            // If another phone number was stored before, the old user's saved data is cleared
            // first so it does not mix with the new account's.
            SpUserInfoUtils.getInstance(mContext).clearSpUserinfo();
        }
        SpUserInfoUtils.getInstance(mContext).setSDToken(loginBean.getToken());
        SpUserInfoUtils.getInstance(mContext).setToken(loginBean.getAccess_token());
        SpUserInfoUtils.getInstance(mContext).setUserid(loginBean.getUser_id());

        MobEvent.bindUserId(this, loginBean.getU_open_id());
        SpUserInfoUtils.getInstance(mContext).setUOpenId(loginBean.getU_open_id());
        SpUserInfoUtils.getInstance(mContext).setRealName(phone);
        SpUserInfoUtils.getInstance(mContext).setLogin(true);

        SpUserInfoUtils.getInstance(mContext).setRefreshToken(loginBean.getRefresh_token());

        // The in-memory flag mirrors the stored one, so code that reads only the constants also
        // sees the user as logged in.
        UserLoginConstant.setLogin(true);

        UserLoginConstant.setUserId(loginBean.getU_open_id());
        UserLoginConstant.setAccessToken(loginBean.getAccess_token());
        UserLoginConstant.setSdToken(loginBean.getToken());
        UserLoginConstant.setRefresh_token(loginBean.getRefresh_token());
        UserLoginConstant.setNew_userid(loginBean.getUser_id());
        UserLoginConstant.setRealName(phone);
        UserLoginConstant.setSdToken(loginBean.getToken());
        // The login dialog is dismissed here, and getFullInfo shows a new one for the profile
        // fetch.
        dialog.dismiss();
        getFullInfo();
        ToastUtils.showShort(mContext, "登录成功");
        LogUtil.e(TAG, "NewRegistMainActivity==============>" + loginBean);
        // Tells listeners registered for this action that a login has happened, with msg set to
        // login.
        Intent broadcastIntent = new Intent("com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.mymallFragment.Receiver");
        broadcastIntent.putExtra("msg", "login");
        sendBroadcast(broadcastIntent);
    }

    /**
     * Uses the user id stored by storageInfo, so it must run after storageInfo.
     */
    private void getFullInfo() {
        LogUtil.e("getFullInfo");
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attachView(this);
        GetUserInfoBody getParamsBody = new GetUserInfoBody(UserLoginConstant.new_userid);
        BjDataBody bjData = BJServerBodyUtils.getBjDataBody(getParamsBody, true);
        userInfoPresenter.getNewUserInfo("https://sso.appliance.example/v3/user/", bjData);

        // The dialog is shown after the request is sent; getNewUserInfoSuccess dismisses it
        // through the shared field.
        dialog = ProgressDialog.show(NewRegistMainActivityCopy.this, "提示", "正在登录中");
        dialog.setCancelable(true);
    }

    /**
     * The last step of registration: it stores the profile, announces the login on the bus, sets
     * RESULT_OK and closes the screen.
     */
    @Override
    public void getNewUserInfoSuccess(LoginResult<UserInfoResultBody> resultResultBodyLoginResult) {
        UserInfoResultBody body = resultResultBodyLoginResult.getData();
        dialog.dismiss();
        RxBus.getDefault().send("Login Success");
        LogUtil.e(TAG, "个人信息=========================》" + body.toString());
        // An empty sex value is stored as 2, while any other value is stored as received by the
        // check further down.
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

        // The user is registered with that library only when a nickname exists.
        if (body.getUser_nick_name() != null) {
            L.d("xxcUid = " + UserLoginConstant.getNew_userid() +
                    ", name = " + body.getUser_nick_name());
            AppZhenWei.setUser(UserLoginConstant.getNew_userid(), body.getUser_nick_name(), UserLoginConstant.getUserID());
        }

        UmengUtil.deviceMessageUpload(this.getApplicationContext(), true);
        // RESULT_OK tells the caller that registration ended logged in; the early-exit paths
        // finish without it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateNewUserInfoSuccess(RegistResult registResult) {

    }

    @Override
    public void updateHeadSuccess(String s) {

    }

    /**
     * Kept as a field so initListeners can attach this same watcher to the image-code box.
     */
    TextWatcher imgCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            /* NOOP */
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            /* NOOP */
        }

        // The send button is clickable only while the image-code box holds at least one character,
        // matching the non-empty check in sendVerificationCode.
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                // 获取短信验证码按钮可用；
                enableSendButton();
            } else {
                // 不可用；
                disableSendButton();
            }
        }
    };

    /**
     * Orange text marks the button as usable; disableSendButton uses grey.
     */
    private void enableSendButton() {
        send_to_phone.setClickable(true);
        send_to_phone.setTextColor(getResources().getColor(R.color.color_orange));
    }

    /**
     * Blocks taps on the send button; a later non-empty image code enables it again.
     */
    private void disableSendButton() {
        send_to_phone.setClickable(false);
        send_to_phone.setTextColor(getResources().getColor(R.color.text_color_gray_8));
    }
}
