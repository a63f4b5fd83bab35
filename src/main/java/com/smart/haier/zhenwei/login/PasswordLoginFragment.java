/*
 * Turns the shared login form into a password login: the second field gets a password hint and
 * masked input, the get-code control is hidden, and a forgot-password link opens
 * FindPasswordActivity. On submit, the phone and the second field go to the presenter's
 * requestLoginByPassword along with the host activity for the request dialog.
 */
package com.smart.haier.zhenwei.login;

import android.content.Intent;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.smart.haier.zhenwei.utils.RxViewUtils;

/**
 * 密码登录
 */

public class PasswordLoginFragment extends BaseLoginFragment {

    @Override
    void initView() {
        mTextInputLayoutSecond.setHint("密码");
        mEditSecond.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEditSecond.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mTextGetCode.setVisibility(View.GONE);
        mTextForgetPassword.setVisibility(View.VISIBLE);
        RxViewUtils.click(mTextForgetPassword, view -> {
            startActivity(new Intent(getActivity(), FindPasswordActivity.class));
        });
    }

    @Override
    void doClickCommit(String phoneNumber, String second) {
        mPresenter.requestLoginByPassword(getActivity(), phoneNumber, second);
    }
}
