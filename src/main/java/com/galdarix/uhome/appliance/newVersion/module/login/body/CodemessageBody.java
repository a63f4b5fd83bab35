package com.galdarix.uhome.appliance.newVersion.module.login.body;

/**
 * 获取短信验证码的请求数据
 */
public class CodemessageBody {

    private String phone;
    private String type;

    public CodemessageBody(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }
}
