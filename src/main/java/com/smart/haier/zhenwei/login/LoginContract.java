/*
 * Declares the contract between the login screens and LoginPresenter. The view hands account
 * requests to the presenter, and the presenter reports each outcome back through exactly one of
 * the view's two callbacks.
 */
package com.smart.haier.zhenwei.login;

import android.app.Activity;

import com.smart.haier.zhenwei.ui.mvp.BasePresenter;
import com.smart.haier.zhenwei.ui.mvp.BaseView;

/**
 * 登录相关的Contract
 */

public interface LoginContract {
    /**
     * Methods that request an SMS code report through smsCodeResult and all others through result;
     * the two login methods take an Activity so the request can show a dialog bound to it.
     */
    interface Presenter extends BasePresenter {
        void requestRegisterSmsCode(String phoneNumber);

        void requestRegister(String phoneNumber, String verifyCode, String password);

        void requestLoginGetSmsCode(String phoneNumber);

        void requestLoginBySmsCode(Activity activity, String phoneNumber, String verifyCode);

        void requestLoginByPassword(Activity activity, String phoneNumber, String password);

        void requestFindPasswordSmsCode(String phoneNumber);

        void requestFindPassword(String phoneNumber, String verifyCode, String password);

    }

    /**
     * The presenter checks isActive before each callback, so a view that has gone away receives no
     * outcome.
     */
    interface View extends BaseView<Presenter> {
        void result(boolean isSuccess);

        void smsCodeResult(boolean isSuccess);

        @Override
        boolean isActive();
    }
}
