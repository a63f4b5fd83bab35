package com.smart.haier.zhenwei.utils.login;

/**
 * 登录状态 (state pattern: LogInState / LogOutState)
 */
public interface LoginState {

    /**
     * 切换到此状态时调用
     */
    void onEnter();

    long getUid();

    String getUserName();

    /**
     * 执行此状态下对应的操作
     */
    void doit(ILoginDoit logInDoit, ILoginDoit logOutDoit);
}
