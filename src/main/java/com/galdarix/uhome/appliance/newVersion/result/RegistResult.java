package com.galdarix.uhome.appliance.newVersion.result;

/**
 * 注册接口的返回
 */
public class RegistResult {

    private String message;

    public String getMessage() {
        return message;
    }
}
