package com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean;

import java.io.Serializable;

public class SearchFoodInfo implements Serializable {
    private String foodId;
    private String name;
    private int catalogId;
    private String catalogName;
    private String imgUrl;
    private String picUrl_h;
    private String picUrl_m;
    private String picUrl_l;
    private Object shelfLife;
    private String element_json;
    private String relativeFood_json;
    private String togetherFood_json;
    private String desc;

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPicUrl_h() {
        return picUrl_h;
    }

    public void setPicUrl_h(String picUrl_h) {
        this.picUrl_h = picUrl_h;
    }

    public String getPicUrl_m() {
        return picUrl_m;
    }

    public void setPicUrl_m(String picUrl_m) {
        this.picUrl_m = picUrl_m;
    }

    public String getPicUrl_l() {
        return picUrl_l;
    }

    public void setPicUrl_l(String picUrl_l) {
        this.picUrl_l = picUrl_l;
    }

    public Object getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(Object shelfLife) {
        this.shelfLife = shelfLife;
    }

    public String getElement_json() {
        return element_json;
    }

    public void setElement_json(String element_json) {
        this.element_json = element_json;
    }

    public String getRelativeFood_json() {
        return relativeFood_json;
    }

    public void setRelativeFood_json(String relativeFood_json) {
        this.relativeFood_json = relativeFood_json;
    }

    public String getTogetherFood_json() {
        return togetherFood_json;
    }

    public void setTogetherFood_json(String togetherFood_json) {
        this.togetherFood_json = togetherFood_json;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
