package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body;

import java.util.HashMap;

/**
 * 修改用户资料的请求
 */
public class UserProfileBody {

    private HashMap<String, String> profile;

    public UserProfileBody(HashMap<String, String> profile) {
        this.profile = profile;
    }
}
