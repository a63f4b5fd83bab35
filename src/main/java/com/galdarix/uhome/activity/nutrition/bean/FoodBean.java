package com.galdarix.uhome.activity.nutrition.bean;

/**
 * One food of the freshness index: its picture and name.
 */
public class FoodBean {

    private String imgUrl;
    private String name;

    public FoodBean(String imgUrl, String name) {
        this.imgUrl = imgUrl;
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }
}
