package com.galdarix.uhome.appliance.newVersion.module.regist.body;

/**
 * 手机号是否可注册的请求数据
 */
public class RegistPhoneVerifyBody {

    private String phone;

    public RegistPhoneVerifyBody(String phone) {
        this.phone = phone;
    }
}
