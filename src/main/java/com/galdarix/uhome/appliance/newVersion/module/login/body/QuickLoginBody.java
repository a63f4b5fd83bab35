package com.galdarix.uhome.appliance.newVersion.module.login.body;

/**
 * 验证码快捷登录的请求数据
 */
public class QuickLoginBody {

    private String phone;
    private String vercode;
    private String captcha_token;
    private String captcha_answer;

    public QuickLoginBody(String phone, String vercode, String captcha_token, String captcha_answer) {
        this.phone = phone;
        this.vercode = vercode;
        this.captcha_token = captcha_token;
        this.captcha_answer = captcha_answer;
    }
}
