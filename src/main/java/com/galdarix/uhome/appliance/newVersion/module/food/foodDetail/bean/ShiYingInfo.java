/*
 * Carries one string in zhengzhuang. The one-argument constructor stores it through
 * setZhengzhuang, and the no-argument constructor leaves it null for later setting.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean;

/**
 * 适应症
 */
public class ShiYingInfo {
    /**
     * indications : {"indication":"**适宜人群"}
     */
    private String zhengzhuang;

    public ShiYingInfo() {
    }

    public ShiYingInfo(String zhengzhuang){
        setZhengzhuang(zhengzhuang);
    }

    public String getZhengzhuang() {
        return zhengzhuang;
    }

    public void setZhengzhuang(String zhengzhuang) {
        this.zhengzhuang = zhengzhuang;
    }
}
