package com.smart.haier.zhenwei.utils.login;

import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.utils.SPUtils;

/**
 * 未登录状态, 进入时清空保存的用户信息
 */
public class LogOutState implements LoginState {

    @Override
    public void onEnter() {
        SPUtils.clearLoginInfo(AppZhenWei.getContext());
    }

    @Override
    public long getUid() {
        return LoginStateManager.getLogOutInteger();
    }

    @Override
    public String getUserName() {
        return "";
    }

    @Override
    public void doit(ILoginDoit logInDoit, ILoginDoit logOutDoit) {
        if (logOutDoit != null) {
            logOutDoit.doSomething();
        }
    }
}
