package com.galdarix.uhome.appliance.newVersion.module.regist.body;

/**
 * 请求头中的应用信息
 */
public class AppBody {

    private String app_id;
    private String app_version;
    private String user_id;
    private String api_version;

    public AppBody(String app_id, String app_version, String user_id, String api_version) {
        this.app_id = app_id;
        this.app_version = app_version;
        this.user_id = user_id;
        this.api_version = api_version;
    }
}
