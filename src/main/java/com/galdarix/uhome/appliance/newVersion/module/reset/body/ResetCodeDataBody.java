package com.galdarix.uhome.appliance.newVersion.module.reset.body;

/**
 * 获取重置密码验证码的请求数据
 */
public class ResetCodeDataBody {

    private String phone;

    public ResetCodeDataBody(String phone) {
        this.phone = phone;
    }
}
