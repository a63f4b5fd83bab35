/*
 * Holds string keys, each spelled exactly like its field name. The fields are public static but
 * not final, so they are not compile-time constants: they cannot be used as switch case labels,
 * and any assignment elsewhere changes the key that every later reader uses.
 */
package com.galdarix.uhome.constant;

public class SpCnostant {
    public static String SP_ACCESS_TOKEN = "SP_ACCESS_TOKEN";
    public static String SP_SDACCESS_TOKEN = "SP_SDACCESS_TOKEN";
    public static String SP_USER_ID = "SP_USER_ID";
    public static String SP_U_OPEN_ID = "SP_U_OPEN_ID";
    public static String SP_USER_NICK_NAME = "SP_USER_NICK_NAME";
    public static String SP_UDG_OPEN_ID = "SP_UDG_OPEN_ID";
    public static String SP_USER_FACE_IMAGE = "SP_USER_FACE_IMAGE";
    public static String SP_USER_SEX = "SP_USER_SEX";
    public static String SP_USER_BIRTHDAY = "SP_USER_BIRTHDAY";
    public static String SP_USER_CITY = "SP_USER_CITY";
    public static String SP_PASSWORD = "SP_PASSWORD";
    public static String SP_HAS_BINDED = "SP_HAS_BINDED";
    public static String SP_REAL_NAME = "SP_REAL_NAME";
    public static String SP_IS_LOGIN = "SP_IS_LOGIN";

    /**
     * Eight keys here form pairs of a _POS key and a plain-name key, covering current and location
     * for both city and province. The two keys in a pair differ only by that suffix, so swapping
     * them reads the other value.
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
    public static String SP_USER_IS_CHANGE_CITY = "SP_USER_IS_CHANGE_CITY";

    /**
     * The three reset-password keys, like the rest, take their values straight from their field
     * names, so two fields can only collide if their names do.
     */
    public static String SP_SEND_RESET_PWD_REST_SECONDS = "SP_SEND_RESET_PWD_REST_SECONDS";
    public static String SP_IS_SEND_RESET_PWD_CODE = "SP_IS_SEND_RESET_PWD_CODE";
    public static String SP_RESET_PWD_SEND_CODE_REALNAME = "SP_RESET_PWD_SEND_CODE_REALNAME";
    /**是否密码记住*/
    public static String SP_WHETHER_PWD_REMEMBER = "SP_WHETHER_PWD_REMEMBER";

    //微信相关
    public static String SP_WX_OPENID = "SP_WX_OPENID";
    /**
     * Sits with the WeChat keys but has no WX in its name or value. It is a key separate from
     * SP_ACCESS_TOKEN, SP_SDACCESS_TOKEN and SP_WX_ACCESS_TOKEN.
     */
    public static String SP_REFRESH_TOKEN = "SP_REFRESH_TOKEN";
    public static String SP_WX_ACCESS_TOKEN = "SP_WX_ACCESS_TOKEN";

    /**应用版本*/
    public static String SP_USER_APP_VERSION = "SP_USER_APP_VERSION";
}
