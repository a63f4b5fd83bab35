package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

public class FoodPushBean {
    private String mac;
    private String userId;
    private String name;
    private String alias;
    private String deviceType;

    public FoodPushBean(String mac, String userId, String name, String alias, String deviceType) {
        this.mac = mac;
        this.userId = userId;
        this.name = name;
        this.alias = alias;
        this.deviceType = deviceType;
    }
}
