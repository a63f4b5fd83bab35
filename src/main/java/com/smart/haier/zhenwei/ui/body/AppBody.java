package com.smart.haier.zhenwei.ui.body;

/**
 * verify_info.app
 */
public class AppBody {

    private String appId;
    private String appVersion;
    private String clientVersion;
    private String userId;

    public AppBody(String appId, String appVersion, String clientVersion, String userId) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.clientVersion = clientVersion;
        this.userId = userId;
    }

}
