package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

/**
 * 食材到期推送的绑定请求
 */
public class FoodPushBean {

    private String mac;
    private String userId;
    private String loginName;
    private String accountId;
    private String platform;

    public FoodPushBean(String mac, String userId, String loginName, String accountId, String platform) {
        this.mac = mac;
        this.userId = userId;
        this.loginName = loginName;
        this.accountId = accountId;
        this.platform = platform;
    }
}
