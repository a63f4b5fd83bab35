/*
 * Screen where a user changes their password. initViews looks up the views and, when a stored name
 * exists, fills in the phone field and locks it. initListeners wires the clicks. On submit,
 * onClick checks the inputs and calls modifyPwd, which shows a progress dialog and passes a
 * request body to the presenter. The presenter answers through onModifySuccess or onFailure, and
 * both close the dialog that modifyPwd stored in the shared field.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseMvpActivity;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.module.login.ForgetPasswordActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.ModifyPwdBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.ModifyPwdBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.constrant.ModifyPwdConstrant;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter.ModifyPwdPresenter;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Pattern;

public class ModifyPwdActivity extends BaseMvpActivity<ModifyPwdConstrant.IModifyPwdView, ModifyPwdPresenter>
        implements View.OnClickListener, ModifyPwdConstrant.IModifyPwdView {


    ImageView backModifyPwd;
    TextView tvCommlite;
    EditText editPhone;
    EditText editOldPassword;
    ImageView imgOldpwdClear;
    EditText editNewPassword1;
    EditText editNewPassword2;
    TextView tvForgetOldpwd;

    /**
     * Filled in on each submit click; modifyPwd later reads oldPwd and newPwd1 to build the
     * request body.
     */
    private String phone, oldPwd, newPwd1, newPwdRepeat;
    /**
     * Created in modifyPwd. Both presenter callbacks dereference it, so they rely on modifyPwd
     * having run first.
     */
    private ProgressDialog dialog;

    @Override
    protected BasePresenter initPresenter() {
        return new ModifyPwdPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // findViews must run before the phone field below is touched, because the view fields stay
        // unset until it does.
        findViews();

        //手机号
        if (!TextUtils.isEmpty(UserLoginConstant.getRealName())) {
            editPhone.setText(UserLoginConstant.getRealName());
            // A stored name is shown and made non-focusable so it cannot be edited; when none is
            // stored, the user types the phone.
            editPhone.setFocusable(false);
        }

    }

    private void findViews() {
        backModifyPwd = (ImageView) findViewById(R.id.back_modify_pwd);
        tvCommlite = (TextView) findViewById(R.id.tv_commlite);
        editPhone = (EditText) findViewById(R.id.edit_phone);
        editOldPassword = (EditText) findViewById(R.id.edit_old_password);
        imgOldpwdClear = (ImageView) findViewById(R.id.img_oldpwd_clear);
        editNewPassword1 = (EditText) findViewById(R.id.edit_new_password1);
        editNewPassword2 = (EditText) findViewById(R.id.edit_new_password2);
        tvForgetOldpwd = (TextView) findViewById(R.id.tv_forget_oldpwd);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backModifyPwd.setOnClickListener(this);
        tvCommlite.setOnClickListener(this);
        imgOldpwdClear.setOnClickListener(this);
        tvForgetOldpwd.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.back_modify_pwd:
                finish();
                break;
            case R.id.tv_commlite:
                // Unlike the password fields, the phone is read without trim, so only a truly
                // empty field is rejected here.
                phone = editPhone.getText().toString();
                if (phone.isEmpty()) {
                    ToastUtils.showShort(mContext, "手机号不能为空！");
                } else {
                    oldPwd = editOldPassword.getText().toString().trim();
                    newPwd1 = editNewPassword1.getText().toString().trim();
                    newPwdRepeat = editNewPassword2.getText().toString().trim();
                    // The old password is checked only for a length of 6 to 20; the
                    // letter-and-digit rule in pwdInvalid applies only to the two new entries.
                    if (oldPwd.isEmpty() || oldPwd.length() < 6 || oldPwd.length() > 20) {
                        ToastUtils.showShort(mContext, getString(R.string.pwd_length));
                        return;
                    } else if (pwdInvalid(newPwd1) || pwdInvalid(newPwdRepeat)) {
                        ToastUtils.showShort(mContext, getString(R.string.pwd_length));
                        return;
                    } else {
                        // The comparison uses the trimmed values, so "abc123 " and "abc123" count
                        // as equal.
                        if (!newPwd1.equals(newPwdRepeat)) {
                            ToastUtils.showShort(mContext, "两次密码不一致！");
                        } else {
                            modifyPwd();
                        }
                    }
                }
                break;
            case R.id.img_oldpwd_clear:
                editOldPassword.setText("");
                break;
            case R.id.tv_forget_oldpwd:
                MobclickAgent.onEvent(this, "UM_HOME_053");
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
                break;
        }
    }

    /**
     * 修改密码
     */
    private void modifyPwd() {
        dialog = ProgressDialog.show(this, "提示", "正在修改密码");
        // The user can close the dialog with back while the request runs; onFailure checks
        // isShowing for that case.
        dialog.setCancelable(true);
        ModifyPwdBody modifyPwdBody = new ModifyPwdBody(oldPwd, newPwd1);
        // The body carries the old password and the first new entry; the repeat is used only for
        // the equality check above.
        mPresenter.modifyPwd("https://sso.example/v3/user/", BJServerBodyUtils.getBjDataBody(modifyPwdBody, true));
    }

    /**
     * 修改密码成功
     */
    @Override
    public void onModifySuccess(ModifyPwdBean bean) {
        dialog.dismiss();
        // Only an ok response whose message is exactly "成功" shows success and closes the screen.
        // Any other non-empty message is shown as a toast. A null bean, a not-ok response or an
        // empty message only closes the dialog.
        if (bean != null && bean.isOk() && !bean.getMessage().isEmpty()) {
            if (bean.getMessage().equals("成功")) {
                ToastUtils.showShort(this, "密码修改成功");
                finish();
            } else {
                ToastUtils.showShort(this, bean.getMessage());
            }
        }
    }

    /**
     * 修改密码失败
     */
    @Override
    public void onFailure(Throwable throwable) {
        ToastUtils.showShort(mContext, getResources().getString(R.string.error_n2));
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * 密码合法性判断，必须是字母+数字，6-20位
     */
    private boolean pwdInvalid(String string) {
        // Each pattern is applied with find, which needs just one match anywhere in the string. So
        // the password needs at least one letter and at least one digit, and other characters are
        // allowed. For example, "abcdef" fails for lack of a digit, while "abc12!" passes.
        String regex[] = {"[a-zA-Z]+", "[0-9]+"};
        boolean result = false;
        // Length is checked first, so "a1" is rejected without running either pattern.
        if (string.isEmpty() || string.length() < 6 || string.length() > 20) {
            result = true;
        } else {
            for (String s : regex) {
                if (!Pattern.compile(s).matcher(string).find()) {
                    result = true;
                    break;
                }
            }
        }
        // true means invalid: a wrong length, or a missing letter or digit.
        return result;
    }
}
