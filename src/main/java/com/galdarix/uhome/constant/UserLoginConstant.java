/*
 * Holds the app's login session as static fields (version info, tokens, user identity, account
 * types and the decrypted password), shared across the process through static getters and setters.
 * init reads the package version and Wi-Fi MAC to build the client ID, then calls reset to clear
 * the session. initUserLoginBean and initLastUserDataByNoLogin then refill parts of the session
 * from the first record returned by UserLoginDao. Some setters also copy their value into the
 * matching static field of ZhenWeiUserInfoConstant, so the two classes stay equal for those
 * fields. getThirdPlatForm turns a stored account type into a Umeng share platform.
 */
package com.galdarix.uhome.constant;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.galdarix.uhome.common.util.DES;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.db.greenBean.UserLoginBean;
import com.galdarix.uhome.db.operateDao.UserLoginDao;
import com.smart.haier.zhenwei.ui.body.ZhenWeiUserInfoConstant;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 用户登录和注册的常量
 *
 */
public class UserLoginConstant {

    /**
     * Used as the log tag when initLastUserDataByNoLogin finds no stored user.
     */
    private static String TAG = UserLoginConstant.class.getSimpleName();

    /**
     * 通过标签分类 客户端用到
     */
    public static final String TAG_PREFERENCE_NAME_DATA = "SYS_CONFIG";
    /**
     * These key strings, like most of the constants below, are not read anywhere in this class.
     */
    public static final String MSG_NAME_DATA = "system_config";
    public static final String TAG_LOGIN = "TAG_LOGIN";
    public static final String APP_VERSION = "APPVERSION";
    public static final String APP_VERSIONCODE = "APPVERSIONCODE";
    public static final String APP_IS_LOGIN = "ISLOGIN";
    public static final String ACCESS_TOKEN = "ACCESSTOKEN";
    public static final String USER_ID = "USERID";


    public static final int UID_TYPE_LOGIN_NAME = 1;//以登录账号关联
    public static final int UID_TYPE_USERID = 0;//以用户Id关联
    public static final String PWD_LOGIN = "PWD_LOGIN";
    public static final String LOGIN_ACCTYPE = "LOGIN_ACCTYPE";
    public static final String ACCESS_TOKEN_THIRD = "ACCESS_TOKEN_THIRD";
    public static final String APP_ID_THIRD = "APP_ID_THIRD";
    public static final String USER_AVATER = "USER_AVATER";
    public static final String USER_NICK_NAME = "USER_NICK_NAME";
    public static final String CLIENT_ID = "CLIENTID";
    public static final String SD_Token = "SDTOKEN";
    public static final String CO_SESSION_ID = "COSESSIONID";
    public static final String APP_NAME = "APPNAME";
    public static final String FOOD_MANAGE_TOKEN = "FOOD_MANAGE_TOKEN";
    public static final String REAL_NAME_LOGIN = "REAL_NAME_LOGIN";
    public static final String TIME_LAST_LOGIN = "TIME_LAST_LOGIN"; //存储上次登录的时间
    public static final String ID_TYPE_LOGIN = "ID_TYPE_LOGIN"; //账号类型，目前1：手机号，2：邮箱，3其他
    public static final String ACC_TYPE_LOGIN = "ACC_TYPE_LOGIN"; //账号类型 ：0：爱家账号，1：QQ，2：微信，3：微博
    /**
     * Values held in idTypeLogin; reset stores -1 there to mean no type.
     */
    public static final int USERNAMETYPE_PHONE = 1;
    public static final int USERNAMETYPE_EMAIL = 2;
    public static final int USERNAMETYPE_OTHER = 3;
    /**
     * Values held in accTypeLogin; getThirdPlatForm maps 1 to 3 to a platform and returns null for
     * ACC_TYPE_HAIER.
     */
    public static final int ACC_TYPE_HAIER = 0;
    public static final int ACC_TYPE_QQ = 1;
    public static final int ACC_TYPE_WEIXIN = 2;
    public static final int ACC_TYPE_SINA = 3;

    public static String HaierSharePre="haierDevice";


    /**
     * reset does not clear appVersion, appVersionCode, new_userid, refresh_token, appName,
     * clientId, foodManageToken or accessSDToken, so they keep their values after it runs.
     */
    public static String appVersion = "";
    public static String appVersionCode = "";
    public static boolean isLogin = false;
    public static String accessToken = "";
    public static String accessSDToken = "";
    public static String userId = "";
    public static String realName = "";
    public static String pwd;//真实登录密码
    /** Mac of the user's first device, remembered the first time the device list is read; null until then. */
    public static String mac;
    public static int idTypeLogin; //账号类型。1手机号，2邮箱，3其他
    public static int accTypeLogin; //账号类型：0爱家，1qq,2微信，3微博
    public static String accTokenThird = ""; // 爱家 accessToken
    public static String appIdThird = ""; // 爱家 appId
    public static String avater = "";
    public static String nickName = "";
    public static String new_userid = "";
    public static String offUserId = "";
    public static String sdToken = "";

    public static String getNew_userid() {
        return new_userid;
    }

    /**
     * Mirrored into ZhenWeiUserInfoConstant; reset leaves this value in place.
     */
    public static void setNew_userid(String new_userid) {
        UserLoginConstant.new_userid = new_userid;
        ZhenWeiUserInfoConstant.new_userid = new_userid;
    }

    public static String coSessionId = "";
    public static String refresh_token = "";
    public static String appName = "";
    /**
     * Default client ID, kept until init replaces it with one built from the Wi-Fi MAC.
     */
    public static String clientId = "753005702563568-20DC90080470";
    public static String foodManageToken = "";//食材管理token
    public static String authen_token = "";//check码

    /*---------------------配置参数------------------------*/
    public static final String DES_KEY = "YOUR_DES_KEY";

    public static final String APPID = "YOUR_APP_ID";
    public static final String APPKEY = "YOUR_APP_KEY";
    public static final boolean isTest = false;


    public static final boolean UMENG = true;
    public static final boolean isNewBind = true;//是否是新绑定模式
    public static final boolean isSDKMoreThan23 = true;

    public static final boolean IsSmartService = false;


    public static int flag=1;
    public static int current=0;
    public static boolean isNeedUpdateProfile=false;


    /**
     * 没有登录情况下初始化一些配置信息
     *
     * @param act
     * @throws PackageManager.NameNotFoundException
     */
    public static void init(Context act) throws PackageManager.NameNotFoundException {
        /** 设置程序版本 */
        PackageInfo pinfo = null;
        // If the package lookup fails, NameNotFoundException is thrown here, before any field has
        // been changed.
        pinfo = act.getPackageManager().getPackageInfo(act.getPackageName(), 0);
        setAppVersionCode(String.valueOf(pinfo.versionCode));
        setAppVersion(pinfo.versionName);
        WifiManager wifiManager = (WifiManager)act.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // When getMacAddress returns null, the colon stripping is skipped and string concatenation
        // then writes the text "null" into the client ID.
        String macAdd = wifiInfo.getMacAddress();
        if (macAdd != null) {
            // For example, "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
            macAdd = macAdd.replace(":", "");
        }
        TelephonyManager telManager=(TelephonyManager)act.getSystemService(Context.TELEPHONY_SERVICE);
        /** 设置客户端身份 ID */
        setClientId("000000000000000"+"-"+macAdd);

        // Because reset clears the session, calling init after either restore method would wipe
        // what they restored.
        reset();
    }

    /**
     * reset the properties of Constant
     */
    public static void reset() {
        // Sets strings back to "", account types to -1 and flags to false; the mirrored setters
        // push these blanks into ZhenWeiUserInfoConstant too.
        setLogin(false);
        setAccessToken("");
        setUserId("");
        setRealName("");
        setPwd("");
        setIdTypeLogin(-1);
        setAccTypeLogin(-1);
        setAccTokenThird("");
        setAppIdThird("");
        setAvater("");
        setNickName("");
        setOffUserId("");
        setSdToken("");
        setCoSessionId("");
        setLogin(false);
        setNeedUpdateProfile(false);
        setAuthen_token("");

    }


    public static void initUserLoginBean() {
        // Only element 0 of the DAO's list is used.
        List<UserLoginBean> list = UserLoginDao.queryAllDatarOrderByTimeDesc();


        try {
            // A null or empty list leaves every field unchanged.
            if (list != null && list.size() > 0) {
                UserLoginBean bean = list.get(0);
                setLogin(bean.getIsLogin());
                // Token and user id are cleared even for a logged-in record; of the two restore
                // methods, only initLastUserDataByNoLogin copies them from the record.
                setAccessToken("");
                setUserId("");
                if (bean.getIsLogin()) {
                    setRealName(bean.getRealName());
                    // The stored password is DES ciphertext; it is decrypted with DES_KEY, so pwd
                    // holds plain text afterwards.
                    setPwd(DES.decryptDES(bean.getPwd(), DES_KEY));
                    // parseInt throws NumberFormatException for null or non-numeric text. In that
                    // case the login flag, real name and password are already set, while the
                    // account type and third-party fields keep their old values.
                    setIdTypeLogin(Integer.parseInt(bean.getIdTypeLogin()));
                    setAccTypeLogin(Integer.parseInt(bean.getAccTypeLogin()));
                    setAccTokenThird(bean.getAccessTokenThird());
                    setAppIdThird(bean.getAppIdThird());
                    setNeedUpdateProfile(false);
                } else {
                    setRealName("");
                    setPwd("");
                }
            }
        } catch (Exception e) {
            // The exception is only printed, so fields set before the failing step stay set and
            // the caller is not told.
            e.printStackTrace();
        }
    }

    /**
     * 未登录情况下，赋予上一次登录的用户信息
     */
    public static void initLastUserDataByNoLogin() {
        // Unlike initUserLoginBean there is no try/catch, so any exception from the DAO reaches
        // the caller.
        List<UserLoginBean> list = UserLoginDao.queryAllDatarOrderByTimeDesc();

        if (list != null && list.size() > 0) {
            UserLoginBean bean = list.get(0);
            // A logged-in record restores only user id, access token and real name; the password
            // and account types are left as they are.
            if (bean.getIsLogin()) {
                setUserId(bean.getUserId());
                setAccessToken(bean.getAccessToken());
                setRealName(bean.getRealName());
            } else {
                setUserId("");
                setAccessToken("");
                setRealName("");
            }
        } else {
            LogUtil.d(TAG, "没用用户");
        }
    }

    public static String getAppVersion() {
        return appVersion;
    }

    /**
     * Mirrored into ZhenWeiUserInfoConstant, whereas setAppVersionCode below updates only this
     * class.
     */
    public static void setAppVersion(String appVersion) {
        UserLoginConstant.appVersion = appVersion;
        ZhenWeiUserInfoConstant.appVersion = appVersion;
    }

    public static String getAppVersionCode() {
        return appVersionCode;
    }

    public static void setAppVersionCode(String appVersionCode) {
        UserLoginConstant.appVersionCode = appVersionCode;
    }

    public static boolean isLogin() {
        return isLogin;
    }

    public static void setLogin(boolean isLogin) {
        UserLoginConstant.isLogin = isLogin;

    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setAccessToken(String accessToken) {
        UserLoginConstant.accessToken = accessToken;
        // Keeps ZhenWeiUserInfoConstant's token equal to this one, including the blank written by
        // reset.
        ZhenWeiUserInfoConstant.accessToken = accessToken;
    }

    public static String getSDAccessToken() {
        return accessSDToken;
    }

    /**
     * accessSDToken is a separate field from sdToken: reset clears sdToken but not this one, and
     * this setter is not mirrored.
     */
    public static void setSDAccessToken(String accessSDToken) {
        UserLoginConstant.accessSDToken = accessSDToken;
    }

    public static String getUserID() {
        return userId;
    }

    public static void setUserId(String userId) {
        UserLoginConstant.userId = userId;
        // Mirrored, so clearing the user id here also clears it in ZhenWeiUserInfoConstant.
        ZhenWeiUserInfoConstant.userId = userId;
    }

    public static String getRealName() {
        return realName;
    }

    public static void setRealName(String realName) {
        UserLoginConstant.realName = realName;

    }

    public static String getPwd() {
        return pwd;
    }

    public static void setPwd(String pwd) {
        // After initUserLoginBean this holds the decrypted password, or "" when the last record
        // was not logged in.
        UserLoginConstant.pwd = pwd;

    }

    public static int getIdTypeLogin() {
        return idTypeLogin;
    }

    public static void setIdTypeLogin(int idTypeLogin) {
        // -1 after reset; otherwise the parsed value from the last login record.
        UserLoginConstant.idTypeLogin = idTypeLogin;

    }

    public static int getAccTypeLogin() {
        return accTypeLogin;
    }

    public static void setAccTypeLogin(int accTypeLogin) {
        // -1 after reset, which getThirdPlatForm maps to null.
        UserLoginConstant.accTypeLogin = accTypeLogin;

    }

    public static String getAccTokenThird() {
        return accTokenThird;
    }

    public static void setAccTokenThird(String accTokenThird) {
        UserLoginConstant.accTokenThird = accTokenThird;
    }

    public static String getAppIdThird() {
        return appIdThird;
    }

    public static void setAppIdThird(String appIdThird) {
        UserLoginConstant.appIdThird = appIdThird;
    }

    public static String getSdToken() {
        return sdToken;
    }

    public static void setSdToken(String sdToken) {
        UserLoginConstant.sdToken = sdToken;
        // Mirrored into ZhenWeiUserInfoConstant.
        ZhenWeiUserInfoConstant.sdToken = sdToken;
    }

    public static String getRefresh_token() {
        return refresh_token;
    }

    public static void setRefresh_token(String refresh_token) {
        // Neither reset nor either restore method touches this token.
        UserLoginConstant.refresh_token = refresh_token;
    }

    public static String getCoSessionId() {
        return coSessionId;
    }

    public static void setCoSessionId(String coSessionId) {
        UserLoginConstant.coSessionId = coSessionId;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName) {
        UserLoginConstant.appName = appName;
    }

    public static String getClientId() {
        return clientId;
    }

    public static void setClientId(String clientId) {
        UserLoginConstant.clientId = clientId;
        // Called by init with the MAC-based ID and mirrored into ZhenWeiUserInfoConstant.
        ZhenWeiUserInfoConstant.clientId = clientId;
    }

    public static String getAvater() {
        return avater;
    }

    public static void setAvater(String avater) {
        UserLoginConstant.avater = avater;
    }

    public static String getNickName() {
        return nickName;
    }

    public static void setNickName(String nickName) {
        UserLoginConstant.nickName = nickName;
    }

    public static String getFoodManageToken() {
        return foodManageToken;
    }

    public static void setFoodManageToken(String foodManageToken) {
        UserLoginConstant.foodManageToken = foodManageToken;
    }

    public static String getOffUserId() {
        return offUserId;
    }

    public static void setOffUserId(String offUserId) {
        UserLoginConstant.offUserId = offUserId;
    }

    /**
     * Maps 1 to QQ, 2 to WEIXIN and 3 to SINA. ACC_TYPE_HAIER (0), the -1 written by reset and any
     * other value fall through the switch and return null, so callers must check for null.
     */
    public static SHARE_MEDIA getThirdPlatForm(int MyaccType) {
        SHARE_MEDIA thirdPlatForm=null;
        switch (MyaccType) {
            case ACC_TYPE_QQ:
                thirdPlatForm = SHARE_MEDIA.QQ;
                break;
            case ACC_TYPE_WEIXIN:
                thirdPlatForm = SHARE_MEDIA.WEIXIN;
                break;
            case ACC_TYPE_SINA:
                thirdPlatForm = SHARE_MEDIA.SINA;
                break;
        }
        return thirdPlatForm;
    }

    public static boolean isNeedUpdateProfile() {
        return isNeedUpdateProfile;
    }

    public static void setNeedUpdateProfile(boolean needUpdateProfile) {
        // Set to false both by reset and by restoring a logged-in record in initUserLoginBean.
        isNeedUpdateProfile = needUpdateProfile;
    }

    public static String getAuthen_token() {
        return authen_token;
    }

    public static void setAuthen_token(String authen_token) {
        UserLoginConstant.authen_token = authen_token;
        // Mirrored into ZhenWeiUserInfoConstant, and cleared by reset.
        ZhenWeiUserInfoConstant.authen_token = authen_token;
    }
}
