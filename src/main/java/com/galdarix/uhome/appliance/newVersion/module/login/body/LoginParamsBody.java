package com.galdarix.uhome.appliance.newVersion.module.login.body;

/**
 * 密码登录的请求数据
 */
public class LoginParamsBody {

    private String phone;
    private String login_password;
    private String captcha_token;
    private String captcha_answer;
    private String registration_id;

    public LoginParamsBody(String phone, String login_password, String captcha_token, String captcha_answer, String registration_id) {
        this.phone = phone;
        this.login_password = login_password;
        this.captcha_token = captcha_token;
        this.captcha_answer = captcha_answer;
        this.registration_id = registration_id;
    }
}
