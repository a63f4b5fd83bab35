package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body;

public class ModifyPwdBody {
    private String oldPassword;
    private String newPassword;

    public ModifyPwdBody(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
