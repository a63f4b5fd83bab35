package com.galdarix.uhome.appliance.newVersion.module.login.body;

/**
 * 验证码快捷登录（无图形验证码答案）的请求数据
 */
public class QuickLoginBody1 {

    private String phone;
    private String vercode;
    private String captcha_token;

    public QuickLoginBody1(String phone, String vercode, String captcha_token) {
        this.phone = phone;
        this.vercode = vercode;
        this.captcha_token = captcha_token;
    }
}
