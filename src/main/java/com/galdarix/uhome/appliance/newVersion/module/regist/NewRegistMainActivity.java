/*
 * First registration step: the user enters a phone number and password, and regist validates both
 * before passing them as "phone" and "pwd" extras to NewRegistVerifyActivity. An 11-character
 * number accepted by matePhoneNumber triggers a server availability check through
 * PhoneVerifyPresenter. The reply arrives in phoneVerifySuccess, which sets canRegist and the
 * green or red status views, while onFailure reports network errors. The presenter and the
 * EventBus subscription are set up in onCreate and released in onDestroy, and a login-success
 * event finishes the screen. progressAnimate and visibilityChange drive a three-bar
 * password-strength display with labels.
 */
package com.galdarix.uhome.appliance.newVersion.module.regist;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.activity.main.regist.UserAgreementActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.MyLoginSuccessEvent;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter.UserInfoPresenter;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistPhoneVerifyBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.constract.NewRegistConstract;
import com.galdarix.uhome.appliance.newVersion.module.regist.presenter.PhoneVerifyPresenter;
import com.galdarix.uhome.appliance.newVersion.result.PhoneVerifyResult;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.appliance.newVersion.util.UserProtocolDialog;
import com.galdarix.uhome.appliance.newVersion.util.netstate.NetWorkUtil;
import com.galdarix.uhome.common.util.StringTool;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.smart.haier.zhenwei.utils.T;
import com.umeng.analytics.MobclickAgent;

import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 注册第一页
 */

public class NewRegistMainActivity extends BaseAppCompatActivity implements NewRegistConstract.IPhoneVerifyView{

    public static final String TAG = NewRegistMainActivity.class.getSimpleName();

    @BindView(R.id.new_regist_agreement)
    TextView agreement;
    @BindView(R.id.new_regist_phone)
    EditText phone_et;
    @BindView(R.id.new_regist_pwd)
    EditText pwd_et;
    @BindView(R.id.new_regist_comfire_pwd)
    EditText repeat_pwd_et;
    @BindView(R.id.new_regist_img_back)
    ImageView pre;
    @BindView(R.id.new_regist_isRead)
    ImageView isread_iv;

    @BindView(R.id.tv_check_phone)
    TextView tvCheckPhone;
    @BindView(R.id.img_check_phone)
    ImageView imgCheckPhone;
    /**
     * Checked and dismissed by onFailure; the dialog built in onCreate is a separate local
     * variable that shadows this name.
     */
    ProgressDialog dialog;
    /**
     * Agreement checkbox state; starts checked, is flipped by agreeRegist and is set back to true
     * by onActivityResult.
     */
    boolean isread = true;
    Context mContext;
    PhoneVerifyPresenter registPresenter;
    /**
     * Overwritten both by the phone watcher on every edit and by regist on each submit.
     */
    String phone;
    /**
     * Request code linking the agreement screen launched by userAgreement to the result handled in
     * onActivityResult.
     */
    public static final int AGREE_REGIST_REQUEST = 1002;
    /**
     * Set to true only by phoneVerifySuccess when the server reports the number available; every
     * phone edit resets it to false, so a result for an earlier number does not carry over to a
     * changed one.
     */
    private boolean canRegist = false;
    String pwd;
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
     * Each click flips isread once and swaps the checkbox icon to match the new state.
     */
    @OnClick(R.id.new_regist_isRead)
    public void agreeRegist() {
        if (isread) {
            isread=false;
            isread_iv.setImageResource(R.drawable.icon_unselected_nor);
        } else {
            isread=true;
            isread_iv.setImageResource(R.drawable.icon_selected_nor);
        }
    }


    /**
     * Checks run in order and stop at the first failure: empty phone, phone rejected by
     * matePhoneNumber, password length outside 6 to 20, password lacking a letter or a digit, then
     * canRegist. Only when all pass are the phone and password sent to the next screen.
     */
    @OnClick(R.id.new_regist_next)
    public void regist() {
        phone = phone_et.getText().toString();
        pwd = pwd_et.getText().toString();

        if (phone.isEmpty()) {
            ToastUtils.showShort(mContext,"手机号不能为空！");
        } else if(!StringTool.matePhoneNumber(phone)){
            ToastUtils.showShort(mContext,"请输入正确的手机号");
        }else {
            //密码采用英文字母和数字，不少于6位不高于20位
            if(pwd.isEmpty() || pwd.length() < 6 || pwd.length() > 20){
                ToastUtils.showShort(mContext,getString(R.string.pwd_length));
            }else{
                // Each pattern must be found somewhere in the password: at least one ASCII letter
                // and at least one digit. Example: "abcdef" has no digit, so the second find
                // fails, isSimplePassword becomes true and the length message shows; "abc123"
                // matches both and goes on to the canRegist check.
                String[] pattern = {"[a-zA-Z]+","[0-9]+"};
                boolean isSimplePassword = false;
                for(String pattern1:pattern){
                    Matcher m = Pattern.compile(pattern1).matcher(pwd);
                    if(!m.find()){isSimplePassword = true;break;}
                }
                if(isSimplePassword){
                    ToastUtils.showShort(mContext,getString(R.string.pwd_length));
                }else{
                    // canRegist is also false before any check reply has arrived, so the
                    // registered-number toast appears in that case too.
                    if (canRegist) {
                        Intent intent = new Intent(this,NewRegistVerifyActivity.class);
                        intent.putExtra("phone",phone);
                        intent.putExtra("pwd",pwd);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort(mContext,"手机号已被注册");
                    }
                }
            }
        }
    }


    /**
     * Opens the agreement screen for a result; a RESULT_OK reply ticks the checkbox in
     * onActivityResult.
     */
    @OnClick(R.id.new_regist_agreement)
    public void userAgreement() {
        Intent intent = new Intent(mContext,UserAgreementActivity.class);
        startActivityForResult(intent,AGREE_REGIST_REQUEST);
    }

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before the phone watcher is added because that watcher calls
        // registPresenter as soon as an 11-character entry appears.
        registPresenter=new PhoneVerifyPresenter();
        registPresenter.attachView(this);

        // The bound view fields are used right after super.onCreate, so they must be bound by
        // then; mContext serves the toasts in regist and the watchers.
        mContext = this;
        // progressAnimate's listeners read these tags back (0 for the Low label, 1 Medium, 2
        // Height) to decide which labels to hide or whether to reset the whole strength display.
        mTextViewPwdLow.setTag(0);
        mTextViewPwdMedium.setTag(1);
        mTextViewPwdHeight.setTag(2);
        // Needed for onEventMainThread to receive MyLoginSuccessEvent; balanced by the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        //密码修改监听
        pwd_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                s.toString().length();
            }
        });

        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any length other than 11 hides the availability indicators. Exactly 11 digits sends
            // one server check each time the text settles at that length. Any edit clears canRegist
            // until the reply for the new number arrives.
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                phone = phone_et.getText().toString();
                canRegist = false;
                if (length != 11) {
                    tvCheckPhone.setVisibility(View.INVISIBLE);
                    imgCheckPhone.setVisibility(View.INVISIBLE);
                }
                if (length == 11) {
                    // An 11-character string that matePhoneNumber rejects only shows a toast and
                    // sends no request, leaving canRegist false.
                    if(!StringTool.matePhoneNumber(phone)){
                        ToastUtils.showShort(mContext,"请输入正确的手机号");
                    }else{
                        // The number is wrapped in a RegistPhoneVerifyBody and converted by
                        // BJServerBodyUtils before the presenter posts it; the reply comes back
                        // through phoneVerifySuccess or onFailure.
                        RegistPhoneVerifyBody requestBody = new RegistPhoneVerifyBody(phone);
                        registPresenter.registPhoneVerify("https://sso.account.example/v3/user/",BJServerBodyUtils.getBjDataBody(requestBody,true));
                    }
                }
            }
        });

        // Shown on each creation of the activity; when the object is a Dialog it goes through
        // VdsAgent.showDialog, otherwise through its own show method.
        UserProtocolDialog dialog = new UserProtocolDialog(this,"注册", this);
        if (dialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) dialog);
        } else {
            dialog.show();
        }
    }

    /**
     * A null result or null data changes nothing, so canRegist stays false as the phone watcher
     * left it and the indicators stay hidden. Otherwise availability selects the green available
     * state or the red registered state, and both indicator views become visible.
     */
    @Override
    public void phoneVerifySuccess(PhoneVerifyResult verifyResult) {
        if (verifyResult != null && verifyResult.getData()!= null) {
            if (verifyResult.getData().isAvailable()) {
                canRegist = true;
                imgCheckPhone.setBackgroundResource(R.drawable.awailable);
                tvCheckPhone.setText("可注册");
                tvCheckPhone.setTextColor(getResources().getColor(R.color.green_regist));
                imgCheckPhone.setVisibility(View.VISIBLE);
                tvCheckPhone.setVisibility(View.VISIBLE);
            } else {
                canRegist = false;
                imgCheckPhone.setBackgroundResource(R.drawable.not_awailable);
                tvCheckPhone.setText("已注册");
                tvCheckPhone.setTextColor(getResources().getColor(R.color.red_regist));
                imgCheckPhone.setVisibility(View.VISIBLE);
                tvCheckPhone.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
        SpannableStringBuilder spannable = new SpannableStringBuilder(agreement.getText().toString());
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(Color.BLUE);
        // Colors the last eight characters of the agreement text blue. The text must be at least
        // eight characters long, or the span start would be negative.
        spannable.setSpan(colorSpan,agreement.getText().length()-8,agreement.getText().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setText(spannable);
    }

    /**
     * Dismisses the progress dialog if it is showing, then shows the network toast when the device
     * is offline or the failure is an UnknownHostException or TimeoutException; any other failure
     * produces no message.
     */
    @Override
    public void onFailure(Throwable throwable) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if(!NetWorkUtil.isNetworkConnected(getApplicationContext())){
            T.showShort(getApplicationContext(),"网络异常，请检查网络");
            return;
        }
        if (throwable instanceof UnknownHostException || throwable instanceof TimeoutException) {
            T.showShort(getApplicationContext(),"网络异常，请检查网络");
            return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the agreement request returning RESULT_OK changes state; cancelling leaves isread
        // as it was.
        if(requestCode == AGREE_REGIST_REQUEST && resultCode == RESULT_OK){
            isread = true;
            isread_iv.setImageResource(R.drawable.icon_selected_nor);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //注册页面埋点
        MobclickAgent.onPageStart("注册页面");
        MobclickAgent.onResume(this);
        MobEvent.onResume(this);
        // Screen-view tracking is wrapped so that a JSON or SDK exception is only printed and
        // onResume still completes.
        try {
            JSONObject properties = new JSONObject();
            properties.put("$title", "注册页面").put("$screen_name", "com.galdarix.uhome.appliance.newVersion.module.regist.NewRegistMainActivity");
            SensorsDataAPI.sharedInstance(this).trackViewScreen(null, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //注册页面埋点
        MobclickAgent.onPageEnd("注册页面");
        MobclickAgent.onPause(this);
        MobEvent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from delivering results to this destroyed activity; the
        // unregister pairs with the register in onCreate.
        registPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * True while a ValueAnimator from progressAnimate runs; progressAnimate returns immediately
     * while it is set, so only one bar animates at a time.
     */
    private boolean isAnimateLock = false;

    /**
     * Switches from the password tip to the strength display: hides mLlPwdTip if it is visible (0
     * equals View.VISIBLE) and shows the bar and label rows if they are gone. Each step checks the
     * current state first, so repeated calls change nothing.
     */
    private void visibilityChange(){
        if(mLlPwdTip.getVisibility() == 0){
            mLlPwdTip.setVisibility(View.GONE);
        }
        if(mLlPb.getVisibility() == View.GONE){
            mLlPb.setVisibility(View.VISIBLE);
        }
        if(mLlPwdText.getVisibility() == View.GONE){
            mLlPwdText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Animates one strength bar from fromValue to toValue and fades its label alongside. A falling
     * call on a bar already at 0 does nothing. A rising call on a bar already at 100 only fades
     * the label in if it is fully transparent. Otherwise the label flips alpha, instantly when
     * falling and over 600 ms when rising.
     */
    private void progressAnimate(final ProgressBar pb , final int fromValue , final int toValue , final TextView textView){
        if(isAnimateLock){
            return;
        }
        int duration = 600;
        if(fromValue > toValue){
            if(pb.getProgress()<=0){
                return;
            }else{
                duration = 0;
            }
        }else {
            if(pb.getProgress()>=100){
                if(textView.getAlpha()==0){
                    textView.animate().alpha(1).setDuration(600).setInterpolator(new AccelerateDecelerateInterpolator())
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
        }
        final float alpha = textView.getAlpha();
        // The label fades toward the opposite of its current alpha: fully transparent goes to 1,
        // anything else goes to 0. Example: rising 0 to 100 with the label at alpha 0 fades it in
        // while the bar fills.
        final ViewPropertyAnimator viewPropertyAnimator = textView.animate().alpha(alpha==0?1:0);
        viewPropertyAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        viewPropertyAnimator.setDuration(duration);
        viewPropertyAnimator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // After a fade out the label becomes INVISIBLE, which keeps its space in the row.
                if(textView.getAlpha() == 0){
                    textView.setVisibility(View.INVISIBLE);
                }
                if(fromValue>toValue){
                    int flag = -1;
                    try {
                        // Only the Low label (tag 0) finishing a falling animation resets the
                        // whole display: all bars go to 0, all labels are hidden, both rows are
                        // gone and the tip shows again. A missing or non-integer tag throws, and
                        // the exception is only printed.
                        flag = (int)textView.getTag();
                        if(flag == 0){
                            if(mLlPb.getVisibility() == 0){
                                mProgressPwdLow.setProgress(0);
                                mProgressPwdMedium.setProgress(0);
                                mProgressPwdHeight.setProgress(0);
                                mLlPb.setVisibility(View.GONE);
                            }
                            if (mLlPwdText.getVisibility() == 0) {
                                mTextViewPwdLow.setAlpha(0);
                                mTextViewPwdLow.setVisibility(View.INVISIBLE);
                                mTextViewPwdMedium.setAlpha(0);
                                mTextViewPwdMedium.setVisibility(View.INVISIBLE);
                                mTextViewPwdHeight.setAlpha(0);
                                mTextViewPwdHeight.setVisibility(View.INVISIBLE);
                                mLlPwdText.setVisibility(View.GONE);
                            }

                           if(mLlPwdTip.getVisibility() == View.GONE){
                               mLlPwdTip.setVisibility(View.VISIBLE);
                           }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if(textView.getAlpha() == 0){
                    textView.setVisibility(View.VISIBLE);
                }
                if(fromValue<toValue){
                    int flag = -1;
                    try {
                        flag = (int)textView.getTag();
                        // While rising, the Medium label (tag 1) hides the Low label and the
                        // Height label (tag 2) hides the Medium one, so only the highest label
                        // reached stays shown.
                        if(flag==1){
                            mTextViewPwdLow.setAlpha(0);
                            mTextViewPwdLow.setVisibility(View.INVISIBLE);
                        }else if(flag == 2){
                            mTextViewPwdMedium.setAlpha(0);
                            mTextViewPwdMedium.setVisibility(View.INVISIBLE);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        // The bar's progress follows this animator, whose 600 ms duration is fixed even when the
        // label change is instant.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(fromValue,toValue);
        valueAnimator.setDuration(600);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int)animation.getAnimatedValue();
                pb.setProgress(value);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The lock covers only the bar animation. It is cleared in onAnimationEnd, which
                // also runs when the animator is cancelled.
                isAnimateLock = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimateLock = false;
                // If the password was emptied while the bar animated, the same full reset as the
                // Low-label case runs and the tip returns.
                if (TextUtils.isEmpty(pwd_et.getText().toString())) {
                    if(mLlPb.getVisibility() == View.VISIBLE){
                        mProgressPwdLow.setProgress(0);
                        mProgressPwdMedium.setProgress(0);
                        mProgressPwdHeight.setProgress(0);
                        mLlPb.setVisibility(View.GONE);
                    }
                    if(mLlPwdText.getVisibility() == View.VISIBLE){
                        mTextViewPwdLow.setAlpha(0);
                        mTextViewPwdLow.setVisibility(View.INVISIBLE);
                        mTextViewPwdMedium.setAlpha(0);
                        mTextViewPwdMedium.setVisibility(View.INVISIBLE);
                        mTextViewPwdHeight.setAlpha(0);
                        mTextViewPwdHeight.setVisibility(View.INVISIBLE);
                        mLlPwdText.setVisibility(View.GONE);
                    }
                    if(mLlPwdTip.getVisibility() == View.GONE){
                        mLlPwdTip.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        // Both animators start back to back, so the bar and its label move together.
        valueAnimator.start();
        viewPropertyAnimator.start();
    }

    /**
     * Runs on the main thread and closes this screen only when getLoginSuccess equals
     * "loginSuccess"; other values and null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyLoginSuccessEvent myLoginSuccessEvent) {
        if (myLoginSuccessEvent != null) {
            if(myLoginSuccessEvent.getLoginSuccess().equals("loginSuccess")){
                //登陆成功后关闭注册页
                finish();
            }
        }
    }
}
