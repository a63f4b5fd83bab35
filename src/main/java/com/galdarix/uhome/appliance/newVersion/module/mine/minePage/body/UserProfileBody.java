package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body;

import java.util.Map;

public class UserProfileBody {
    private Map<String, String> userProfile;

    public UserProfileBody(Map<String, String> userProfile) {
        this.userProfile = userProfile;
    }
}
