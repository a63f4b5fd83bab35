/*
 * Process-wide mutable store of app and user identity values, read by BJServerBodyUtils each time
 * a body is built. Apart from the two final constants, every field is a public static String that
 * can be set through its setter or assigned directly, and a new value affects only bodies built
 * afterwards.
 */
package com.smart.haier.zhenwei.ui.body;

public class ZhenWeiUserInfoConstant {
    public static final String APPID = "YOUR_APP_ID";
    public static final String APPKEY = "YOUR_APP_KEY";
    public static String appVersion = "";
    /**
     * Passed into each app section by the builders; it is a separate field from userId, so setting
     * one leaves the other unchanged.
     */
    public static String new_userid = "";
    public static String accessToken = "";
    public static String clientId = "YOUR_CLIENT_ID";
    /**
     * Sent as ucenter_token by getVerifyInfoBody when token checking is on.
     */
    public static String sdToken = "";
    public static String authen_token = "";
    public static String userId = "";

    public static String getAppVersion() {
        return appVersion;
    }

    public static void setAppVersion(String appVersion) {
        ZhenWeiUserInfoConstant.appVersion = appVersion;
    }

    public static String getNew_userid() {
        return new_userid;
    }

    public static void setNew_userid(String new_userid) {
        ZhenWeiUserInfoConstant.new_userid = new_userid;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        ZhenWeiUserInfoConstant.accessToken = accessToken;
    }

    public static String getClientId() {
        return clientId;
    }

    public static void setClientId(String clientId) {
        ZhenWeiUserInfoConstant.clientId = clientId;
    }

    public static String getSdToken() {
        return sdToken;
    }

    public static void setSdToken(String sdToken) {
        ZhenWeiUserInfoConstant.sdToken = sdToken;
    }

    public static String getAuthen_token() {
        return authen_token;
    }

    public static void setAuthen_token(String authen_token) {
        ZhenWeiUserInfoConstant.authen_token = authen_token;
    }

    public static String getUserID() {
        return userId;
    }

    public static void setUserId(String userid) {
        ZhenWeiUserInfoConstant.userId = userid;
    }
}
