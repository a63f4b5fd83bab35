package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

public class CatalogAddFoodInfo {
    private String deviceId;
    private String name;
    private String imgUrl;
    private String desc;
    private String efficacy;
    private int location;
    private int open;
    private String quantity;
    private String unit;
    private String source;
    private int shelfLife;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEfficacy(String efficacy) {
        this.efficacy = efficacy;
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

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setShelfLife(int shelfLife) {
        this.shelfLife = shelfLife;
    }
}
