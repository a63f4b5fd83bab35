package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

public class YouyueDetailBody {
    private String mac;
    private String createTime;

    public YouyueDetailBody(String mac, String createTime) {
        this.mac = mac;
        this.createTime = createTime;
    }
}
