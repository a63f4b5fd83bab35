/*
 * Builds the request header map for the app's JSON API: fixed content headers, the app
 * identifiers, the app version and client id from UserLoginConstant, and the access token.
 */
package com.galdarix.uhome.helper;

import com.galdarix.uhome.constant.UserLoginConstant;

import java.util.HashMap;
import java.util.Map;

public class InitHeader {

    public static Map<String, String> getHeader(boolean needAccessToken){

        //初始化头部
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type","application/json");
        headerMap.put("Content-Encoding","utf-8");
        //以下两个为固定值
        headerMap.put("appId","YOUR_APP_ID");
        headerMap.put("appKey","YOUR_APP_KEY");
        headerMap.put("appVersion", UserLoginConstant.getAppVersion());
        headerMap.put("clientId", UserLoginConstant.getClientId());

        // The accessToken key is always present; it holds an empty string when the caller asks for
        // no token.
        if(needAccessToken) {
            headerMap.put("accessToken", UserLoginConstant.getAccessToken());
        } else {
            headerMap.put("accessToken", "");
        }

        return headerMap;
    };


}
