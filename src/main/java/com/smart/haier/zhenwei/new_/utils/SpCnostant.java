/*
 * Holds the key names used to store user data, each string equal to its own field name. The keys
 * cover account and profile details, the current and located province and city with their list
 * positions, password reset state, a remember-password flag and WeChat tokens. The fields are
 * public static and not final, so a key read and a key written only match while no code reassigns
 * them.
 */
package com.smart.haier.zhenwei.new_.utils;

public class SpCnostant {
    public static String SP_USER_ID = "SP_USER_ID";
    public static String SP_ACCESS_TOKEN = "SP_ACCESS_TOKEN";
    public static String SP_SDACCESS_TOKEN = "SP_SDACCESS_TOKEN";
    public static String SP_U_OPEN_ID = "SP_U_OPEN_ID";
    public static String SP_USER_NICK_NAME = "SP_USER_NICK_NAME";
    public static String SP_USER_FACE_IMAGE = "SP_USER_FACE_IMAGE";
    public static String SP_USER_SEX = "SP_USER_SEX";
    public static String SP_USER_BIRTHDAY = "SP_USER_BIRTHDAY";
    public static String SP_USER_CITY = "SP_USER_CITY";
    public static String SP_PASSWORD = "SP_PASSWORD";
    public static String SP_REAL_NAME = "SP_REAL_NAME";
    public static String SP_IS_LOGIN = "SP_IS_LOGIN";

    /**
     * Each place has two keys, a position and a name, kept separately for the current and the
     * located province and city.
     */
    public static String SP_USER_CURRENT_CITY_POS = "SP_USER_CURRENT_CITY_POS";
    public static String SP_USER_CURRENT_PROVINCE_POS = "SP_USER_CURRENT_PROVINCE_POS";
    public static String SP_USER_LOCATION_CITY_POS = "SP_USER_LOCATION_CITY_POS";
    public static String SP_USER_LOCATION_PROVINCE_POS = "SP_USER_LOCATION_PROVINCE_POS";
    public static String SP_USER_CURRENT_CITY = "SP_USER_CURRENT_CITY";
    public static String SP_USER_CURRENT_PROVINCE = "SP_USER_CURRENT_PROVINCE";
    public static String SP_USER_LOCATION_CITY = "SP_USER_LOCATION_CITY";
    public static String SP_USER_LOCATION_PROVINCE = "SP_USER_LOCATION_PROVINCE";


    public static String SP_FRIDGE_FUNC_IS_USE = "SP_FRIDGE_FUNC_IS_USE";
    //是否已经切换城市
    public static String SP_USER_IS_CHANGE_CITY = "SP_USER_IS_CHANGE_CITY";
    public static String SP_SEND_RESET_PWD_REST_SECONDS = "SP_SEND_RESET_PWD_REST_SECONDS";
    public static String SP_IS_SEND_RESET_PWD_CODE = "SP_IS_SEND_RESET_PWD_CODE";
    public static String SP_RESET_PWD_SEND_CODE_REALNAME = "SP_RESET_PWD_SEND_CODE_REALNAME";

    /**
     * Used as an on or off setting rather than as user text.
     */
    public static String SP_WHETHER_PWD_REMEMBER = "SP_WHETHER_PWD_REMEMBER";//是否记住密码
   //微信相关
    public static String SP_WX_OPENID = "SP_WX_OPENID";
    public static String SP_REFRESH_TOKEN = "SP_REFRESH_TOKEN";
    public static String SP_WX_ACCESS_TOKEN = "SP_WX_ACCESS_TOKEN";
}
