package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

/**
 * 加入冰箱的一种食材
 */
public class CatalogAddFoodInfo {

    private String deviceId;
    private String name;
    private String desc;
    private String efficacy;
    private String imgUrl;
    private int location;
    private int open;
    private String quantity;
    private int shelfLife;
    private String source;
    private String unit;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEfficacy(String efficacy) {
        this.efficacy = efficacy;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setShelfLife(int shelfLife) {
        this.shelfLife = shelfLife;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
