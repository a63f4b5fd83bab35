package com.galdarix.uhome.appliance.newVersion.module.login.body;

/**
 * token 校验的返回
 */
public class CheckTokenResultBody {

    private String authen_token;

    public String getAuthen_token() {
        return authen_token;
    }
}
