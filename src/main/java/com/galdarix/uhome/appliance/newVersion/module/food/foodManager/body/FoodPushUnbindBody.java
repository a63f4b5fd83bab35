package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

/**
 * 食材到期推送的解绑请求
 */
public class FoodPushUnbindBody {

    private String mac;
    private String userId;
    private String accountId;

    public FoodPushUnbindBody(String mac, String userId, String accountId) {
        this.mac = mac;
        this.userId = userId;
        this.accountId = accountId;
    }
}
