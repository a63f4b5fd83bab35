package com.galdarix.uhome.appliance.newVersion.module.login.body;

/**
 * 短信验证码登录的请求数据
 */
public class CodeLoginBody {

    private String phone;
    private String vercode;
    private String captcha_token;
    private String captcha_answer;
    private String registration_id;
    private String user_id;

    public CodeLoginBody(String phone, String vercode, String captcha_token, String captcha_answer, String registration_id, String user_id) {
        this.phone = phone;
        this.vercode = vercode;
        this.captcha_token = captcha_token;
        this.captcha_answer = captcha_answer;
        this.registration_id = registration_id;
        this.user_id = user_id;
    }
}
