/*
 * Wraps a single gongxiao string, set through the setter from the only constructor, which takes
 * that value.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

import java.io.Serializable;

public class EffectBean implements Serializable {

    private String gongxiao;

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
