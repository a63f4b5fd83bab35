package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

public class FoodCatalogNameNew {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
