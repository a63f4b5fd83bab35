/*
 * Runs a password reset by SMS code: the user requests a code for a phone number, waits out a
 * resend countdown, then submits the code and a new password. send and sure check the input, show
 * a progress dialog and hand a request body to a fresh ResetPwdPresenter. The presenter reports
 * back through resetCodeSuccess, resetPwdSuccess or onFailure, and each of these closes the
 * dialogs. A successful code request starts a one-second handler tick that shares the countdown
 * field and writes it, along with the send flag and the phone number, to SpUserInfoUtils. onResume
 * reads those values back so the countdown continues after the screen is left and shown again.
 */
package com.galdarix.uhome.appliance.newVersion.module.reset;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.reset.body.ResetCodeDataBody;
import com.galdarix.uhome.appliance.newVersion.module.reset.body.ResetPwdDataBody;
import com.galdarix.uhome.appliance.newVersion.module.reset.constrant.ResetConstrant;
import com.galdarix.uhome.appliance.newVersion.module.reset.presenter.ResetPwdPresenter;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.StringTool;

public class ResetPwdActivity extends BaseAppCompatActivity implements ResetConstrant.IResetPwdView {
    @BindView(R.id.resetpwd_phone_text) EditText phone_et;
    @BindView(R.id.resetpwd_code) EditText code_et;
    @BindView(R.id.resetpwd_new_pwd) EditText new_pwd_et;
    @BindView(R.id.resetpwd_comfire) EditText comfire_et;
    @BindView(R.id.resetpwd_sure)  TextView sure;
    @BindView(R.id.resetpwd_send_to_phone) TextView send;
    @BindView(R.id.resetpwd_cancel_code) ImageView cancel;
    @BindView(R.id.resetpwd_img_back) ImageView back;
    private static final String TAG = ResetPwdActivity.class.getSimpleName();
    Context mContext;
    /**
     * Message what value that marks a countdown tick; it is also the key used to cancel pending
     * ticks.
     */
    public static final int  SEND_CODE_COUNTDOWN = 2016;
    /**
     * Seconds left before a new code may be requested; written by resetCodeSuccess and onResume
     * and decremented by the handler.
     */
    int countdown;
    String phone,code,new_pwd,comfire;
    ResetPwdPresenter presenter;
    ProgressDialog dialog;
    ProgressDialog dialog_resetpwd;
    /**
     * Each tick takes one second off countdown and reposts itself only while the new value lies in
     * 1..60. Example: 60 posts ticks showing 59s, 58s and so on, and the tick that reaches 0
     * re-enables send and ends the chain. A value that drops below 0 also re-enables the button
     * and restores its initial label.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SEND_CODE_COUNTDOWN:
                    countdown--;
                    // The remaining seconds are saved on every tick so that onResume can restart
                    // from the current value rather than from 60.
                    SpUserInfoUtils.getInstance(mContext).setRestSeconds(countdown);
                    if( countdown == 0 ){
                        SpUserInfoUtils.getInstance(mContext).setIsSend(true);
                        send.setEnabled(true);
                        send.setText("重新获取");
                    }else if( countdown > 0&&countdown<=60 ){
                        send.setText(countdown+"s");
                        handler.sendEmptyMessageDelayed(SEND_CODE_COUNTDOWN,1000);
                    }else if( countdown < 0 ){
                        SpUserInfoUtils.getInstance(mContext).setIsSend(true);
                        send.setEnabled(true);
                        send.setText("发送到手机");
                    }
                    break;
            }
        }
    };



    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is used for every SpUserInfoUtils lookup, including those in the handler and
        // onResume, so it must be set here first.
        mContext=this;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override protected void initViews(Bundle savedInstanceState) {

    }

    @Override protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // The clear-code icon is shown only while the code field has focus.
        code_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                if( hasFocus ){
                    cancel.setVisibility(View.VISIBLE);
                }else {
                    cancel.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override protected void initData() {

    }

    @Override protected void onDestroy() {
        // Pending ticks are removed so the handler does not update views after the activity is
        // gone.
        handler.removeMessages(SEND_CODE_COUNTDOWN);
        super.onDestroy();
    }

    @Override protected void onResume() {
        super.onResume();
        // A persisted true flag means sending is allowed; false means a countdown was still
        // running, so the phone, the remaining seconds and the tick chain are restored.
        if( SpUserInfoUtils.getInstance(mContext).getIsSend() ){
            send.setEnabled(true);
            send.setText("发送到手机");
        }else {
            phone_et.setText(SpUserInfoUtils.getInstance(mContext).getResetRealName());
            send.setEnabled(false);
            countdown = SpUserInfoUtils.getInstance(mContext).getRestSeconds();
            send.setText(countdown+"s");
            // Removing queued ticks before posting keeps a single chain; two chains would take two
            // seconds off for each real second.
            handler.removeMessages(SEND_CODE_COUNTDOWN);
            handler.sendEmptyMessageDelayed(SEND_CODE_COUNTDOWN,1000);
        }
        // Both branches end with the button state matching the persisted flag.
        send.setEnabled(SpUserInfoUtils.getInstance(mContext).getIsSend());
    }

    @OnClick(R.id.resetpwd_sure)
    public  void sure(){
        // Phone and code are trimmed but the passwords are not, so spaces in a password count and
        // must match the confirmation exactly.
        phone = phone_et.getText().toString().trim();
        code = code_et.getText().toString().trim();
        new_pwd = new_pwd_et.getText().toString();
        comfire = comfire_et.getText().toString();
        if( phone.isEmpty() || code.isEmpty() || new_pwd .isEmpty() || comfire.isEmpty()){
            ToastUtils.showShort(this,"所填信息不能为空！");
            return;
        }
        if( !StringTool.matePhoneNumber(phone) ){
            ToastUtils.showShort(this,"请输入正确的手机号");
            return;
        }
        if( !new_pwd .equals( comfire ) ){
            ToastUtils.showShort(this,"确认密码有误");
            return ;
        }
        // Closed by resetPwdSuccess or onFailure.
        dialog_resetpwd = ProgressDialog.show(this,"提示","正在重置密码");
        // A new presenter is attached to this view for each request, so its callbacks come back to
        // the methods below.
        presenter = new  ResetPwdPresenter();
        presenter.attachView(this);
        BjDataBody bjBody = BJServerBodyUtils.getBjDataBody(new ResetPwdDataBody(phone,new_pwd, code), true);
        presenter.resetPwd("https://sso.example/v2/user/", bjBody);
    }

    @OnClick(R.id.resetpwd_send_to_phone)
    public  void send(){
        // A tap that closely follows the previous one is ignored.
        if( ClickEffectiveUtils.isFastDoubleClick() ) return;
        // A request is made only when no countdown is pending, as recorded in preferences.
        if(SpUserInfoUtils.getInstance(mContext).getIsSend() == true ) {
            phone = phone_et.getText().toString();
            // The number is stored before it is checked, so onResume may later refill the field
            // with an empty or invalid value.
            SpUserInfoUtils.getInstance(mContext).setResetRealName(phone);
            if (phone.isEmpty()) {
                ToastUtils.showShort(this, "手机号码不能为空！");
                return;
            }
            if( !StringTool.matePhoneNumber(phone) ){
                ToastUtils.showShort(this,"请输入正确的手机号");
                return;
            }
            presenter = new ResetPwdPresenter();
            presenter.attachView(this);
            BjDataBody bjBody = BJServerBodyUtils.getBjDataBody(new ResetCodeDataBody(phone), true);
            // Assigned before the request and closed in resetCodeSuccess or onFailure; those
            // callbacks assume it exists.
            dialog = ProgressDialog.show(this, "提示", "正在获取验证码");
            presenter.resetCode("https://sso.example/v2/user/", bjBody);
        }
    }

    @OnClick(R.id.resetpwd_cancel_code)
    public  void cancel(){
        code = "";
        code_et.setText(code);
    }
    @OnClick(R.id.resetpwd_img_back)
    public  void back(){  finish();}

    @Override
    public void resetCodeSuccess(String result) {
        Log.e("resetCodeSuccess",result);
        // On the server's success text, the send flag is persisted as false and the countdown
        // starts from 60, so the first tick one second later shows 59s.
        if( result.equals("成功") ){
            dialog.dismiss();
            ToastUtils.showShort(this,"获取验证码成功");
            SpUserInfoUtils.getInstance(mContext).setIsSend(false);
            send.setEnabled(false);
            countdown = 60;
            send.setText(countdown+"s");
            handler.sendEmptyMessageDelayed(SEND_CODE_COUNTDOWN,1000);

        }
        else {
            dialog.dismiss();
            ToastUtils.showShort(this,"获取验证码失败");
        }
    }

    @Override
    public void resetPwdSuccess(String result) {
        Log.e("resetPwdSuccess",result);
        // The dialog is closed before the result is checked, so it closes whatever the outcome.
        dialog_resetpwd.dismiss();
        if( result.equals("成功") ){
            ToastUtils.showShort(this,"修改密码成功");
            finish();
        }else {
            // Any other result is shown to the user as the server's own text.
            ToastUtils.showShort(this,result);
        }
    }

    @Override public void onFailure(Throwable e) {
        // The failure may come from either request, so only a dialog that was actually created is
        // dismissed.
        if( dialog != null ) dialog.dismiss();
        if( dialog_resetpwd != null ) dialog_resetpwd.dismiss();
        ToastUtils.showShort(this,"请求失败");
        Log.e(TAG,String.valueOf(e.getMessage()));
    }
}
