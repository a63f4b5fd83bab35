package com.galdarix.uhome.appliance.newVersion.module.login.body;

/**
 * 在个人中心服务注册用户
 */
public class RegisterBody {

    private String userId;

    public RegisterBody(String userId) {
        this.userId = userId;
    }
}
