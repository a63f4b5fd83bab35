/*
 * Carries one string of a food's function text. The one-argument constructor stores it through
 * setGongxiao, and the no-argument constructor leaves it null until the setter runs.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean;

/**
 * 功效
 */
public class GongXiaoInfo {
    /**
     * functions : {"function":"洋葱含有蒜硫化合物、栎皮萜素和糖类物质等，有助于增强免疫功能和抗衰老作用，促进积极乐观的心态和健康的生活方式。"}
     */
    private String gongxiao;

    public GongXiaoInfo() {
    }

    public GongXiaoInfo(String gongxiao){
        setGongxiao(gongxiao);
    }

    public String getGongxiao() {
        return gongxiao;
    }

    public void setGongxiao(String gongxiao) {
        this.gongxiao = gongxiao;
    }
}
