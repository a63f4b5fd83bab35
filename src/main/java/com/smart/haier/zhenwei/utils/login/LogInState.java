package com.smart.haier.zhenwei.utils.login;

import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.model.LoginDataEntity;
import com.smart.haier.zhenwei.utils.SPUtils;

/**
 * 已登录状态, 进入时保存用户信息
 */
public class LogInState implements LoginState {

    private LoginDataEntity mLoginData;

    public LogInState() {
    }

    public LogInState(LoginDataEntity loginData) {
        mLoginData = loginData;
    }

    public void setLoginData(LoginDataEntity loginData) {
        mLoginData = loginData;
    }

    @Override
    public void onEnter() {
        if (mLoginData != null) {
            SPUtils.putLoginInfo(AppZhenWei.getContext(), mLoginData.getMobile(), mLoginData.getUid(), mLoginData.getUname());
        }
    }

    @Override
    public long getUid() {
        return mLoginData != null ? mLoginData.getUid() : LoginStateManager.getLogOutInteger();
    }

    @Override
    public String getUserName() {
        return mLoginData != null ? mLoginData.getUname() : "";
    }

    @Override
    public void doit(ILoginDoit logInDoit, ILoginDoit logOutDoit) {
        if (logInDoit != null) {
            logInDoit.doSomething();
        }
    }
}
