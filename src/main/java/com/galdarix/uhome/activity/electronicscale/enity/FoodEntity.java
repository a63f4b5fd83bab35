package com.galdarix.uhome.activity.electronicscale.enity;

/**
 * 营养成分合计的一行：成分名称和数值（数值以文本保存）
 */
public class FoodEntity {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
