package com.smart.haier.zhenwei.model;

/**
 * EventBus 登录结果事件
 */
public class LoginSuccess {

    public boolean isLoginSuccess;
    public LoginDataEntity userLoginInfo;

    public LoginSuccess(boolean isLoginSuccess, LoginDataEntity userLoginInfo) {
        this.isLoginSuccess = isLoginSuccess;
        this.userLoginInfo = userLoginInfo;
    }
}
