package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

public class FoodCatalogName {
    private String catalogId;
    private String catalogName;

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }
}
