package com.galdarix.uhome.appliance.newVersion.result;

/**
 * 菜谱收藏的返回码
 */
public class CookCollectResult {

    private int code;

    public int getCode() {
        return code;
    }
}
