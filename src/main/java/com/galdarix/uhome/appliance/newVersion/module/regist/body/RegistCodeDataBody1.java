package com.galdarix.uhome.appliance.newVersion.module.regist.body;

/**
 * 获取注册或登录短信验证码的请求数据
 */
public class RegistCodeDataBody1 {

    private String phone;
    private String type;
    private String captcha_token;

    public RegistCodeDataBody1() {
    }

    public RegistCodeDataBody1(String phone, String type, String captcha_token) {
        this.phone = phone;
        this.type = type;
        this.captcha_token = captcha_token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
