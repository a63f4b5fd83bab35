package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

import java.io.Serializable;

public class DataBean implements Serializable {
    private String name;
    private Integer shelfLife;
    private Integer catalogId;
    private String catalogName;
    private String imgUrl;
    private String picUrl_h;
    private String picUrl_m;
    private String picUrl_l;
    private String desc;
    private String efficacy;
    private String recomStoreArea;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(Integer shelfLife) {
        this.shelfLife = shelfLife;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(Integer catalogId) {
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEfficacy() {
        return efficacy;
    }

    public void setEfficacy(String efficacy) {
        this.efficacy = efficacy;
    }

    public String getRecomStoreArea() {
        return recomStoreArea;
    }

    public void setRecomStoreArea(String recomStoreArea) {
        this.recomStoreArea = recomStoreArea;
    }
}
