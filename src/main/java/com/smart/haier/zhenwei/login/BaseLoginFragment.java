/*
 * Base screen for phone-number login flows: it inflates a shared layout, validates the phone field
 * and the code field, and passes valid input to subclasses through doClickCommit and the
 * overridable clickGetSmsCode and clickBtnPositive hooks. Requesting a code starts a 60-second
 * countdown on the code label, which smsCodeResult(false) or onDestroyView stops. showEditDialog
 * opens a reused password dialog whose positive button runs DialogClickListener; that listener
 * validates the password, hides the buttons behind a progress view and calls clickBtnPositive.
 * Presenter results arrive through the LoginContract.View methods, and a LoginSuccess bus event
 * finishes the host activity.
 */
package com.smart.haier.zhenwei.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.model.LoginSuccess;
import com.smart.haier.zhenwei.ui.fragment.BaseFragment;
import com.smart.haier.zhenwei.ui.view.ProgressView;
import com.smart.haier.zhenwei.utils.RxViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public abstract  class BaseLoginFragment extends BaseFragment implements LoginContract.View {

    TextInputLayout mTextInputLayoutFirst;

    TextInputEditText mEditFirst;

    TextInputLayout mTextInputLayoutSecond;

    TextInputEditText mEditSecond;

    TextView mTextGetCode;

    Button mBtnCommit;
    TextView mTextForgetPassword;

    /**
     * True while a countdown runs; startCountDown checks it so that a second tap does not start a
     * second timer chain.
     */
    private boolean isStartCountDown;
    /**
     * Countdown length in seconds; count is reset to it whenever a countdown starts or ends.
     */
    private static final int sCount = 60;
    private int count = sCount;
    /**
     * Incremented on each countdown start; every posted tick captures its own value and does
     * nothing once a newer countdown has begun, so a stop followed by a quick restart leaves only
     * one chain ticking.
     */
    private int countDownId;
    private EditTextWatcher mTextWatcherFirst;
    private EditTextWatcher mTextWatcherSecod;
    private EditTextWatcher mTextWatcherDialog;
    /**
     * Built lazily by the first showEditDialog call and reused afterwards; onDestroyView dismisses
     * it and clears it, so the next view builds a new one.
     */
    AlertDialog mDialog;
    private Button mBtnPositive;
    private Button mBtnNegative;
    ProgressView mDialogProgressView;
    TextInputLayout mDialogTextInputLayout;

    /**
     * Shared positive-button action; it holds the phone and code passed to the latest
     * showEditDialog call.
     */
    private DialogClickListener mDialogClickListener = new DialogClickListener();

    LoginContract.Presenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration here and unregistration in onDestroy keep the fragment subscribed for its
        // whole lifetime, including while its view is being recreated.
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_zhenwei, container, false);
        // findViewById must run first because baseInit and initView read the fields it sets;
        // initView runs last, so subclass settings override the base defaults.
        findViewById(view);
        baseInit();
        initView();
        return view;
    }

    private void findViewById(View view) {
        mTextInputLayoutFirst = (TextInputLayout) view.findViewById(R.id.text_input_layout_first);
        mEditFirst = (TextInputEditText) view.findViewById(R.id.edit_first);
        mTextInputLayoutSecond = (TextInputLayout) view.findViewById(R.id.text_input_layout_second);
        mEditSecond = (TextInputEditText) view.findViewById(R.id.edit_second);
        mTextGetCode = (TextView) view.findViewById(R.id.text_get_code);
        mBtnCommit = (Button) view.findViewById(R.id.btn_commit);
        mTextForgetPassword = (TextView) view.findViewById(R.id.text_forget_password);
        mEditSecond.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                VdsAgent.onFocusChange(this, v, hasFocus);
                // The host must be LoginActivity or BaseLoginActivity; any other host makes the
                // cast in the else branch throw.
                if (hasFocus) {
                    if (getActivity() instanceof LoginActivity){
                        ((LoginActivity)getActivity()).onUp();
                    }else{
                        ((BaseLoginActivity)getActivity()).onUp();
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the flag is cleared, so the next pending tick sees it, restores the label and stops
        // reposting.
        stopCountDown();
        if (mEditFirst != null) {
            mEditFirst.removeTextChangedListener(mTextWatcherFirst);
        }
        if (mDialogTextInputLayout != null) {
            mDialogTextInputLayout.getEditText().removeTextChangedListener(mTextWatcherDialog);
        }
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
            mBtnNegative = null;
            mBtnPositive = null;
            // A fresh listener drops the phone and code that were held for the dismissed dialog.
            mDialogClickListener = new DialogClickListener();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void baseInit() {
        mEditFirst.setInputType(InputType.TYPE_CLASS_PHONE);
        // The 11-character limit matches the exact length that validatePhone requires.
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        mEditFirst.setFilters(filters);
        // A new watcher is built when the layout has changed after view recreation, because the
        // watcher clears errors on the layout it was constructed with.
        if (mTextWatcherFirst == null || mTextWatcherFirst.textInputLayout != mTextInputLayoutFirst) {
            mTextWatcherFirst = new EditTextWatcher(mTextInputLayoutFirst);
        }
        // The watcher may already be registered, so removing it before adding keeps it registered
        // only once.
        mEditFirst.removeTextChangedListener(mTextWatcherFirst);
        mEditFirst.addTextChangedListener(mTextWatcherFirst);
        mEditSecond.setInputType(InputType.TYPE_CLASS_NUMBER);
        RxViewUtils.click(mTextGetCode, o -> clickGetSmsCode());
        RxViewUtils.click(mBtnCommit, o -> clickCommit());
    }

    private void clickGetSmsCode() {
        // The countdown starts before the request is sent, so a failed request depends on
        // smsCodeResult(false) to stop it.
        String phoneNumber = mEditFirst.getText().toString();
        if (validatePhone(phoneNumber)) {
            startCountDown();
            clickGetSmsCode(phoneNumber);
        }
    }

    /**
     * Hook with no behaviour in the base class; subclasses send the code request here.
     */
    void clickGetSmsCode(String phoneNumber) {

    }

    void clickCommit() {
        String phoneNumber = mEditFirst.getText().toString();
        // The code field is checked only when the phone passes, so at most one field shows an
        // error per tap.
        if (validatePhone(phoneNumber)) {
            String smsCode = mEditSecond.getText().toString();
            if (validateSmsCodeOrPassword(smsCode)) {
                doClickCommit(phoneNumber, smsCode);
            }
        }
    }

    abstract void doClickCommit(final String phoneNumber, final String smsCode);

    abstract void initView();

    /**
     * positiveText takes effect only when the dialog is first built; later calls keep the first
     * label.
     */
    void showEditDialog(String positiveText, final String phoneNumber, final String smsCode) {
        if (mDialog == null) {
            View dialog = getActivity().getLayoutInflater().inflate(R.layout.login_dialog_zhenwei, null);
            mDialogTextInputLayout = (TextInputLayout) dialog.findViewById(R.id.text_input_layout_password);
            mDialogProgressView = (ProgressView) dialog.findViewById(R.id.progress_view);
            // While the progress view is visible it consumes taps, so touches do not reach the
            // dialog content behind it.
            mDialogProgressView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    //拦截事件
                }
            });
            mTextWatcherDialog = new EditTextWatcher(mDialogTextInputLayout);
            mDialogTextInputLayout.getEditText().addTextChangedListener(mTextWatcherDialog);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(dialog);
            builder.setPositiveButton(positiveText, null);
            builder.setNegativeButton("取消", null);
            mDialog = builder.create();
            // Back presses and outside touches cannot close the dialog; only its buttons can.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's edit text receive the soft
            // keyboard, and the input mode then shows the keyboard when the dialog opens.
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            mDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        if (mDialog instanceof Dialog) {
            VdsAgent.showDialog(mDialog);
        } else {
            mDialog.show();
        }
        // The buttons are fetched after the dialog is shown because AlertDialog creates them only
        // then; the positive button is then bound to the shared listener with the latest phone and
        // code.
        mBtnPositive = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        mBtnNegative = mDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        mDialogClickListener.setps(phoneNumber, smsCode);
        RxViewUtils.click(mBtnPositive, mDialogClickListener);
    }

    void clickBtnPositive(String phoneNumber, String smsCode, String password) {

    }

    /**
     * The positive button becomes a back action while the negative one stays hidden; tapping back
     * hides the progress view, shows retryText and the negative button again, and rebinds the
     * submit listener.
     */
    void showEditDialogProgressError(String retryText, String error) {
        mDialogProgressView.showText(error);
        mDialogProgressView.setVisibility(View.VISIBLE);
        mBtnPositive.setText("点击返回");
        mBtnPositive.setVisibility(View.VISIBLE);
        RxViewUtils.click(mBtnPositive, o -> {
            mDialogProgressView.showProgress();
            mDialogProgressView.setVisibility(View.GONE);
            mBtnPositive.setText(retryText);
            mBtnNegative.setVisibility(View.VISIBLE);
            RxViewUtils.click(mBtnPositive, mDialogClickListener);
        });
    }

    /**
     * Hiding both buttons while a request runs prevents a second submit or a cancel until a result
     * arrives.
     */
    private void showEditDialogProgress() {
        mDialogProgressView.setVisibility(View.VISIBLE);
        mBtnNegative.setVisibility(View.GONE);
        mBtnPositive.setVisibility(View.GONE);
    }

    boolean validatePhone(String phone) {
        boolean ret = false;
        // Only the length is checked, so any 11 characters pass and a 10-digit number fails.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showError("手机号码错误", mTextInputLayoutFirst);
        } else {
            dismissError(mTextInputLayoutFirst);
            ret = true;
        }
        return ret;
    }

    boolean validateSmsCodeOrPassword(String password) {
        boolean ret = false;
        // At least four characters are required; a value such as "123" fails.
        if (TextUtils.isEmpty(password) || password.length() < 4) {
            showError("验证码错误", mTextInputLayoutSecond);
        } else {
            dismissError(mTextInputLayoutSecond);
            ret = true;
        }
        return ret;
    }

    boolean validatePassword(String password) {
        boolean ret = false;
        // Empty and short passwords get different messages; for example, "abc12" has five
        // characters and fails the six-character minimum.
        if (TextUtils.isEmpty(password)) {
            showError("密码不能为空", mDialogTextInputLayout);
        }  else if (password.length() < 6) {
            showError("密码长度不符规则", mDialogTextInputLayout);
        } else {
            dismissError(mDialogTextInputLayout);
            ret = true;
        }
        return ret;
    }

    private void showError(String error, TextInputLayout textInputLayout) {
        // Focus moves to the field at once, but the error text is shown only when the shake
        // animation ends.
        textInputLayout.getEditText().requestFocus();
        animError(error, textInputLayout);
    }

    private void dismissError(TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        // Turning error mode off also removes the error area below the field.
        textInputLayout.setErrorEnabled(false);
    }

    private void animError(final String error, final TextInputLayout view) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_error_zhenwei);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setErrorEnabled(true);
                view.setError(error);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * Trace: the label reads 60s immediately, then each tick one second later decrements it, to
     * 59, 58 and so on; the 60th tick reaches 0, restores the label and clears the flag, about 60
     * seconds after the start.
     */
    void startCountDown() {
        if (!isStartCountDown) {
            isStartCountDown = true;
            count = sCount;
            final int id = ++countDownId;
            mTextGetCode.setText("重新获取(" + count + "s)");
            mTextGetCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The null check and the id check make ticks from a superseded countdown stop
                    // silently.
                    if (mTextGetCode != null && id == countDownId) {
                        // stopCountDown was called, so the label is reset and no further tick is
                        // posted.
                        if (!isStartCountDown) {
                            count = sCount;
                            mTextGetCode.setText("获取验证码");
                        } else {
                            count--;
                            if (count == 0) {
                                count = sCount;
                                mTextGetCode.setText("获取验证码");
                                isStartCountDown = false;
                            } else {
                                mTextGetCode.setText("重新获取(" + count + "s)");
                                mTextGetCode.postDelayed(this, 1000);
                            }
                        }
                    }
                }
            }, 1000);
        }
    }

    void stopCountDown() {
        isStartCountDown = false;
    }

    /**
     * Runs on positive-button taps; it uses the phone and code stored by setps together with the
     * password read from the dialog.
     */
    class DialogClickListener implements Action1 {

        private String phoneNumber;
        private String smsCode;

        public void setps(String phoneNumber, String smsCode) {
            this.phoneNumber = phoneNumber;
            this.smsCode = smsCode;
        }

        @Override
        public void call(Object o) {
            // The input is trimmed, so surrounding spaces do not count toward the six-character
            // minimum.
            String password = mDialogTextInputLayout.getEditText().getText().toString().trim();
            if (validatePassword(password)) {
                showEditDialogProgress();
                clickBtnPositive(phoneNumber, smsCode, password);
            }
        }
    }

    /**
     * Clears the wrapped layout's error as soon as its field holds non-blank text; whitespace-only
     * input leaves the error in place.
     */
    private class EditTextWatcher implements TextWatcher {

        private TextInputLayout textInputLayout;

        public EditTextWatcher(TextInputLayout textInputLayout) {
            this.textInputLayout = textInputLayout;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String before = s.toString().trim();
            if (before.length() > 0) {
                if (textInputLayout.isErrorEnabled()) {
                    textInputLayout.setError(null);
                    textInputLayout.setErrorEnabled(false);
                }
            }
        }
    }

    /**
     * 监听事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccess event) {
        // The activity finishes only when the event reports success and also carries user info.
        if (event.isLoginSuccess && event.userLoginInfo != null) {
            //登录成功
            getActivity().finish();
        }
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void smsCodeResult(boolean result) {
        // On failure the countdown stops so that the user can request again; the label resets at
        // the next tick.
        if (!result) {
            stopCountDown();
        }
    }

    @Override
    public void result(boolean result) {

    }

    @Override
    public boolean isActive() {
        // The view counts as active only while the fragment is attached to an activity.
        return isAdded();
    }
}
