package com.galdarix.uhome.appliance.newVersion.module.login.body;

/**
 * 图形验证码：Base64 图片和它的 token
 */
public class GetImgCodeResultBody {

    private String captcha_image;
    private String captcha_token;

    public String getCaptcha_image() {
        return captcha_image;
    }

    public String getCaptcha_token() {
        return captcha_token;
    }
}
