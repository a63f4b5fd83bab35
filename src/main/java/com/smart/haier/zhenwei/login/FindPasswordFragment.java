/*
 * Password-recovery form: it requests a recovery code, opens the base password dialog once the
 * phone and code pass validation, and sends all three to the presenter. On success it finishes the
 * activity; otherwise it shows a retryable error in the dialog.
 */
package com.smart.haier.zhenwei.login;

import android.view.View;

public class FindPasswordFragment extends BaseLoginFragment {
    @Override
    void initView() {
        mTextGetCode.setVisibility(View.VISIBLE);
        mTextForgetPassword.setVisibility(View.GONE);
        mBtnCommit.setText("下一步");
    }

    @Override
    void doClickCommit(final String phoneNumber, final String smsCode) {
        showEditDialog("设置", phoneNumber, smsCode);
    }

    @Override
    void clickGetSmsCode(String phoneNumber) {
        mPresenter.requestFindPasswordSmsCode(phoneNumber);
    }

    @Override
    void clickBtnPositive(final String phoneNumber, final String smsCode, final String password) {
        mPresenter.requestFindPassword(phoneNumber, smsCode, password);
    }

    @Override
    public void result(boolean result) {
        if (result) {
            getActivity().finish();
        } else {
            // This keeps the dialog open, showing the failure message and a back action that
            // restores the submit button.
            showEditDialogProgressError("设置", "设置失败");
        }
    }
}
