/*
 * Holds one elements string, set through the one-argument constructor, which calls setElements, or
 * later through the setter.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean;

/**
 * description 元素
 */
public class YuansuInfo {
    /**
     *  元素
     */
    private String elements;

    public YuansuInfo() {
    }

    public YuansuInfo(String elements){
        setElements(elements);
    }

    public String getElements() {
        return elements;
    }

    public void setElements(String elements) {
        this.elements = elements;
    }
}
