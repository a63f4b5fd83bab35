package com.galdarix.uhome.appliance.newVersion.result;

/**
 * 修改用户信息的返回
 */
public class UserEditResult {

    private String retInfo;

    public String getRetInfo() {
        return retInfo;
    }
}
