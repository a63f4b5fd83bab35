package com.galdarix.uhome.appliance.newVersion.module.login;

/**
 * 登录成功的 EventBus 事件
 */
public class MyLoginSuccessEvent {

    private String loginSuccess;

    public MyLoginSuccessEvent(String loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public String getLoginSuccess() {
        return loginSuccess;
    }
}
