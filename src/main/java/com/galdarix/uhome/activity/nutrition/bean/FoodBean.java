package com.galdarix.uhome.activity.nutrition.bean;

/**
 * 新鲜度页面的一种食材：图片地址和名称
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
