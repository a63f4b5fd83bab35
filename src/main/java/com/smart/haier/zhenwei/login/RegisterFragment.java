/*
 * Registration screen on the shared login fragment. It shows the SMS-code control, asks the
 * presenter for a registration code, and on commit opens an edit dialog that collects a password
 * for the register request.
 */
package com.smart.haier.zhenwei.login;

import android.view.View;

public class RegisterFragment extends BaseLoginFragment {
    @Override
    void initView() {
        mTextGetCode.setVisibility(View.VISIBLE);
        mTextForgetPassword.setVisibility(View.GONE);
        mBtnCommit.setText("下一步");
    }

    @Override
    void clickGetSmsCode(String mobile) {
        mPresenter.requestRegisterSmsCode(mobile);
    }

    @Override
    void doClickCommit(String username, String smsCode) {
        showEditDialog("注册", username, smsCode);
    }

    @Override
    void clickBtnPositive(String username, String smsCode, String password) {
        mPresenter.requestRegister(username, smsCode, password);
    }

    @Override
    public void result(boolean isSuccess) {
        // Only failure gets a response here, an error in the dialog; a successful result changes
        // nothing in this class.
        if (!isSuccess) showEditDialogProgressError("注册", "注册失败");
    }
}
