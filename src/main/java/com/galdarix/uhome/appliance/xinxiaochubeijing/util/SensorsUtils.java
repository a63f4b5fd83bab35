package com.galdarix.uhome.appliance.xinxiaochubeijing.util;

import com.galdarix.uhome.constant.UserLoginConstant;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * 神策统计的用户登录与退出
 */
public class SensorsUtils {

    /** 登录后把用户 id 关联到统计 */
    public static void login() {
        SensorsDataAPI.sharedInstance().login(UserLoginConstant.getNew_userid());
    }

    /** 退出登录 */
    public static void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }
}
