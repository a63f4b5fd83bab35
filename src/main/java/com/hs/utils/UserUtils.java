package com.hs.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The signed-in user, as the app keeps it in the "user_info" preferences.
 */
public class UserUtils {

    private static final String SP_USER_FILE = "user_info";
    private static final String SP_USER_ID = "SP_USER_ID";
    private static final String SP_USER_NICK_NAME = "SP_USER_NICK_NAME";
    private static final String SP_USER_FACE_IMAGE = "SP_USER_FACE_IMAGE";
    private static final String SP_REAL_NAME = "SP_REAL_NAME";
    private static final String SP_HAS_BINDED = "SP_HAS_BINDED";
    private static final String CIRCLE_NAME = "CIRCLE_NAME";

    private static String sCircleName;

    private static SharedPreferences sp() {
        return App.get().getSharedPreferences(SP_USER_FILE, Context.MODE_PRIVATE);
    }

    public static String userIdFromSp() {
        return sp().getString(SP_USER_ID, "");
    }

    public static String userId() {
        return userIdFromSp();
    }

    public static boolean isUserLogined() {
        return !TextUtils.isEmpty(userId());
    }

    public static String nickName() {
        return sp().getString(SP_USER_NICK_NAME, "");
    }

    public static String getUserRealName() {
        return sp().getString(SP_REAL_NAME, "");
    }

    public static String userHeader() {
        return sp().getString(SP_USER_FACE_IMAGE, "");
    }

    public static boolean hasBinded() {
        return sp().getBoolean(SP_HAS_BINDED, false);
    }

    public static String appVersion() {
        return DeviceUtil.getVersionName(App.get());
    }

    public static String getCircleName() {
        if (sCircleName == null) {
            sCircleName = sp().getString(CIRCLE_NAME, "");
        }
        return sCircleName;
    }

    public static void setCircleName(String circleName) {
        sCircleName = circleName;
    }

    /**
     * Forgets the signed-in user.
     */
    public static void logout() {
        sCircleName = null;
        sp().edit().clear().apply();
    }
}
