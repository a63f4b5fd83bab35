package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

public class YouyueDetailBody {
    private String mac;
    private Long createTime;

    public YouyueDetailBody(String mac, Long createTime) {
        this.mac = mac;
        this.createTime = createTime;
    }
}
