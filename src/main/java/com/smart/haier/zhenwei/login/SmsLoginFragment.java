/*
 * SMS-code login on the shared login fragment: it requests a login code, then sends number, code
 * and host activity to the presenter.
 */
package com.smart.haier.zhenwei.login;

public class SmsLoginFragment extends BaseLoginFragment {
    @Override
    void initView() {

    }

    @Override
    void clickGetSmsCode(String mobile) {
        mPresenter.requestLoginGetSmsCode(mobile);
    }

    @Override
    void doClickCommit(String username, String smsCode) {
        mPresenter.requestLoginBySmsCode(getActivity(),username, smsCode);
    }

    @Override
    public void result(boolean isSuccess) {

    }
}
