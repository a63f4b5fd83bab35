/*
 * Persists small app settings in several private SharedPreferences files and reads them back with
 * fixed defaults. User data (mobile, uid, name, icon URL, last refused-upgrade time, self-pickup
 * name and phone) shares the USER_CONFIG file, so clearing that file drops all of it together.
 * Version code and the start counter sit in CONFIG, while the push id, its upload flag, the ad
 * image URL and the device id each have a file of their own. Every write goes through commit(),
 * which blocks until the file is written, and each getter returns its stated default when a key
 * was never stored.
 */
package com.smart.haier.zhenwei.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.smart.haier.zhenwei.model.LoginDataEntity;
import com.smart.haier.zhenwei.utils.login.LoginStateManager;

/**
 * SharePreference工具类
 *
 */

@SuppressWarnings("WeakerAccess")
public class SPUtils {

    public static final int SHOW_NEW_VERSION_COMMENT = 2;  //首页       是否显示新版本
    private static final String REFUSED_TIME = "REFUSED_TIME"; //升级 上次拒绝升级的时间
    /**
     * File name for every user-related key in this class; clearLoginInfo wipes this whole file at
     * once.
     */
    private static final String FILE_USER_CONFIG = "USER_CONFIG";  //用户信息相关
    private static final String FILE_CONFIG = "CONFIG"; //一些配置信息
    private static final String VERSION_CODE = "VERSION_CODE";
    private static final String UID = "UID";
    private static final String MOBILE = "MOBILE";
    private static final String USER_NAME = "USER_NAME";
    private static final String USER_ICON_URL = "USER_ICON_URL";
    /**
     * PUSH and POST_REGISTER_ID_SUCCESS are used as file names, not keys; REGISTERID and
     * POST_SUCCESS are the keys stored inside them.
     */
    private static final String PUSH = "PUSH";
    private static final String POST_REGISTER_ID_SUCCESS = "POST_REGISTER_ID_SUCCESS";
    private static final String REGISTERID = "REGISTERID";
    private static final String POST_SUCCESS = "POST_SUCCESS";
    /**
     * Counter kept in FILE_CONFIG; putNewVersionComment raises it by one per call and stops at 3,
     * so it only ever holds 0 to 3.
     */
    private static final String START_COUNT = "START_COUNT";   //首页  是否显示新版本标志
    private static final String START_ACTIVITY_BACKGROUND_VERSION = "START_IMAGE";    //广告页图片信息
    private static final String APP_DID = "APP_DID";    //app 的设备Id

    // **************用户信息相关***************
    //保存用户信息
    public static void putLoginInfo(Context context, String mobile, long uid, String uname) {
        // All three values go into one editor so a single commit writes them together; USER_NAME
        // is also written by putMyInfo, so whichever call runs last wins.
        SharedPreferences.Editor editor =
                context.getSharedPreferences(FILE_USER_CONFIG, Context.MODE_PRIVATE).edit();
        editor.putString(MOBILE, mobile);
        editor.putLong(UID, uid);
        editor.putString(USER_NAME, uname);
        editor.commit();
    }

    public static LoginDataEntity getLoginInfo(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(FILE_USER_CONFIG, Context.MODE_PRIVATE);
        LoginDataEntity data = new LoginDataEntity();
        // A store that was never written or was cleared yields the uid from
        // LoginStateManager.getLogOutInteger(), and empty strings for mobile and name.
        data.setUid(sharedPreferences.getLong(UID, LoginStateManager.getLogOutInteger()));
        data.setMobile(sharedPreferences.getString(MOBILE, ""));
        data.setUname(sharedPreferences.getString(USER_NAME, ""));
        return data;
    }

    //清空保存的用户信息
    public static boolean clearLoginInfo(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_USER_CONFIG, Context.MODE_PRIVATE).edit();
        // clear() removes every key in USER_CONFIG, including the refused-upgrade time, icon URL
        // and self-pickup details, not only the login fields; commit's result tells the caller
        // whether the write succeeded.
        editor.clear();
        return editor.commit();
    }

    //保存升级时间
    public static void putUpdateTime(Context context, Long refused_time) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_USER_CONFIG, Context.MODE_PRIVATE).edit();
        // refused_time is a boxed Long, so passing null throws NullPointerException when it is
        // unboxed for putLong.
        editor.putLong(REFUSED_TIME, refused_time);
        editor.commit();
    }

    //获取上次拒绝升级时间
    public static long getUpdateTime(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(FILE_USER_CONFIG, Context.MODE_PRIVATE);
        // -1 means no refusal time has been recorded yet.
        return sharedPreferences.getLong(REFUSED_TIME, -1);
    }

    //保存用户相关信息
    public static void putMyInfo(Context context, String userName, String userIconUrl) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(FILE_USER_CONFIG, Context.MODE_PRIVATE).edit();
        // Leaves UID and MOBILE untouched; only the name and icon URL change.
        editor.putString(USER_NAME, userName);
        editor.putString(USER_ICON_URL, userIconUrl);
        editor.commit();
    }

    public static void putVersionCode(Context context, int version) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(FILE_CONFIG, Context.MODE_PRIVATE).edit();
        editor.putInt(VERSION_CODE, version);
        editor.commit();
    }

    public static void putRegisterID(Context context, String ID) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(PUSH, Context.MODE_PRIVATE).edit();
        editor.putString(REGISTERID, ID);
        editor.commit();
    }

    public static void putRegisterIDSuccess(Context context, boolean success) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(POST_REGISTER_ID_SUCCESS, Context.MODE_PRIVATE).edit();
        editor.putBoolean(POST_SUCCESS, success);
        editor.commit();
    }

    public static int getVersionCode(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(FILE_CONFIG, Context.MODE_PRIVATE);
        // -1 is returned until putVersionCode has stored a value.
        return sharedPreferences.getInt(VERSION_CODE, -1);
    }

    public static String getRegisterID(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PUSH, Context.MODE_PRIVATE);
        // Empty string until putRegisterID has stored an id.
        return sharedPreferences.getString(REGISTERID, "");
    }

    public static boolean getRegisterIDSuccess(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(POST_REGISTER_ID_SUCCESS, Context.MODE_PRIVATE);
        // false whenever the flag was never written.
        return sharedPreferences.getBoolean(POST_SUCCESS, false);
    }

    //*****************首页************************


    public static int getNewVersionComment(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(FILE_CONFIG, Context.MODE_PRIVATE);
        // 0 before the first putNewVersionComment call.
        return sharedPreferences.getInt(START_COUNT, 0);
    }

    public static void putNewVersionComment(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(FILE_CONFIG, Context.MODE_PRIVATE);
        // Read, increment and write back: a stored 2 becomes 3 and is committed; at 3 the branch
        // is skipped, so the value stays 3 from then on.
        int count = sharedPreferences.getInt(START_COUNT, 0);
        if (count < 3) {
            ++count;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(START_COUNT, count);
            editor.commit();
        }
    }

    public static String getAdvertisingImageUrl(Context context) {
        SharedPreferences sharedPreferences =
                context.getApplicationContext().getSharedPreferences(START_ACTIVITY_BACKGROUND_VERSION, Context.MODE_PRIVATE);
        return sharedPreferences.getString("advertising_image_url", "");
    }

    public static void putAdvertisingImageUrl(Context context, String url) {
        SharedPreferences.Editor editor =
                context.getApplicationContext().getSharedPreferences(START_ACTIVITY_BACKGROUND_VERSION, Context.MODE_PRIVATE).edit();
        editor.putString("advertising_image_url", url);
        editor.commit();
    }

    //保存app的设备id
    public static void putDid(Context context, String did) {
        // A null or empty did returns early, so a previously stored id is never overwritten with
        // nothing and getDid keeps returning it.
        if (did == null || did.equals("")) return;//防止传空
        SharedPreferences.Editor editor =
                context.getSharedPreferences(APP_DID, Context.MODE_PRIVATE).edit();
        editor.putString("app_did", did);
        editor.commit();
    }

    public static String getDid(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(APP_DID, Context.MODE_PRIVATE);
        return sharedPreferences.getString("app_did", "");
    }


    /**
     * 支付界面  - 自提信息
     * 0、姓名
     * 1、手机号码
     *
     * @param context
     * @return
     */
    public static String[] getSelfGetInfo(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(FILE_USER_CONFIG, Context.MODE_PRIVATE);
        // Always a two-element array; entries that were never stored come back as empty strings,
        // not null.
        String[] selfGetInfo = new String[2];
        selfGetInfo[0] = sharedPreferences.getString("selfget_name", "");
        selfGetInfo[1] = sharedPreferences.getString("selfget_phone", "");
        return selfGetInfo;
    }

    public static void putSelfGetInfo(Context context, String name, String phone) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(FILE_USER_CONFIG, Context.MODE_PRIVATE).edit();
        // These keys live in USER_CONFIG, so they share that file's lifetime with the login data.
        editor.putString("selfget_name", name);
        editor.putString("selfget_phone", phone);
        editor.commit();
    }
}
