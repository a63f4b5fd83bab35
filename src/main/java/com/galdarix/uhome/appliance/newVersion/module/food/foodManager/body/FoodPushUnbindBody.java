package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

public class FoodPushUnbindBody {
    private String mac;
    private String userId;
    private String alias;

    public FoodPushUnbindBody(String mac, String userId, String alias) {
        this.mac = mac;
        this.userId = userId;
        this.alias = alias;
    }
}
