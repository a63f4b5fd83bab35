package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

public class EffectBean {

    private String gongxiao;

    /**
     * Assigns through the overridable setter, the same way CrowdsBean does.
     */
    public EffectBean(String gongxiao) {
        setGongxiao(gongxiao);
    }

    public String getGongxiao() {
        return gongxiao;
    }

    public void setGongxiao(String gongxiao) {
        this.gongxiao = gongxiao;
    }
}
