/*
 * Screen that asks for a phone number and requests a verification code through the reset
 * presenter. Tapping the confirm button runs getVerifyCode, which checks the number, wraps it with
 * BJServerBodyUtils and hands it to a ResetPwdPresenter. The presenter answers through
 * resetCodeSuccess or onFailure, and each shows a toast. The init hooks are empty, and getLayoutId
 * supplies the layout.
 */
package com.galdarix.uhome.appliance.newVersion.module.reset;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.reset.body.ResetCodeDataBody;
import com.galdarix.uhome.appliance.newVersion.module.reset.constrant.ResetConstrant;
import com.galdarix.uhome.appliance.newVersion.module.reset.presenter.ResetPwdPresenter;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.StringTool;

@Deprecated
public class ResetCodeActivity extends BaseAppCompatActivity implements ResetConstrant.IResetPwdView {

    /**
     * Filled in by ResetCodeActivity$$ViewBinder and set back to null when unbound.
     */
    @BindView(R.id.resetcode_telephone)
    EditText phone_et;
    @BindView(R.id.resetcode_sure)
    Button sure;

    /**
     * Created and attached anew on each valid tap, so it stays null until the first request.
     */
    ResetPwdPresenter presenter;
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_code;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.resetcode_sure)
    public void getVerifyCode() {
        // The checks run in order, empty text first and then StringTool's phone pattern, so an
        // empty field gets the empty-field message rather than the format one.
        phone = phone_et.getText().toString();
        if (phone.isEmpty()) {
            ToastUtils.showShort(this, "手机号码不能为空！");
        } else if (!StringTool.matePhoneNumber(phone)) {
            ToastUtils.showShort(this, "请输入正确的手机号");
        } else {
            presenter = new ResetPwdPresenter();
            presenter.attachView(this);
            // The phone number goes into a ResetCodeDataBody, which is then wrapped in the shared
            // BjDataBody envelope.
            BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new ResetCodeDataBody(phone), true);
            presenter.resetCode("https://sso.appliance.example/v2/user/", bjDataBody);
        }
    }

    /**
     * Unused here; this screen sends only the code request.
     */
    @Override
    public void resetPwdSuccess(String s) {

    }

    @Override
    public void resetCodeSuccess(String s) {
        Log.e("resetCodeSuccess", s);
        // Only an exact match with the success text closes the screen; any other reply keeps it
        // open with the failure toast.
        if (s.equals("成功")) {
            ToastUtils.showShort(this, "获取验证码成功");
            finish();
        } else {
            ToastUtils.showShort(this, "获取验证码失败");
        }

    }

    @Override
    public void onFailure(Throwable e) {
        // Request errors show the same failure toast as an unsuccessful reply, and the screen
        // stays open so the user can retry.
        ToastUtils.showShort(this, "获取验证码失败");
    }
}
