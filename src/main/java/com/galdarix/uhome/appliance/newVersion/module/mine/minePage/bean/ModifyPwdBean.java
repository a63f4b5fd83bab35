package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean;

/**
 * 修改密码的返回
 */
public class ModifyPwdBean {

    private boolean ok;
    private String message;

    public boolean isOk() {
        return ok;
    }

    public String getMessage() {
        return message;
    }
}
