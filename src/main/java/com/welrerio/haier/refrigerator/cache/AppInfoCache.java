package com.welrerio.haier.refrigerator.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.http.service.HttpCheckVersionResultDomain;
import com.welrerio.haier.refrigerator.domain.login.AccountDomain;
import com.welrerio.haier.refrigerator.domain.login.UserProfile;

/**
 * Session state of the older fridge app. The SharedPreferences settings (launch, install time,
 * system and food time, message flags, login check, experience account, SSID) are the main
 * version's and are inherited from it.
 */
public class AppInfoCache extends com.galdarix.uhome.cache.AppInfoCache {

	public static final String APPID = "YOUR_APP_ID";
	public static final String APPKEY = "YOUR_APP_KEY";
	public static boolean isTest = false;
	public static boolean UMENG = true;
	public static boolean isNewBind = true;
	public static boolean isSDKMoreThan23 = true;
	public static boolean isHealth = true;
	public static boolean isFoodPop = true;
	public static boolean isExperience = false;

	public static String HaierSharePre = "haierDevice";

	public static String USERNAME = "";
	public static String USERID = "";
	private static String ACCESSTOKEN = "";
	private static String CLIENTID = "";
	private static String APPVERSION = "";
	private static int APPVERSIONCODE = 0;

	public static UserProfile userProfile;
	public static String headLarge = "";
	public static String headIcon = "";
	public static String sdToken = "";
	public static String coSessionId = "";
	public static String appName = "";

	public static String SALE_USER_NAME = "";
	public static String SALE_PHONE = "";
	public static String SALE_ADDRS = "";

	/** Reads the app version and builds the client id from the WiFi MAC. */
	public static void init(Context context) throws PackageManager.NameNotFoundException {
		PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		APPVERSION = pinfo.versionName;
		APPVERSIONCODE = pinfo.versionCode;
		WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		String macAdd = null;
		if (wifiManager != null) {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			if (wifiInfo != null) {
				macAdd = wifiInfo.getMacAddress();
			}
		}
		if (macAdd != null) {
			macAdd = macAdd.replace(":", "");
		}
		CLIENTID = "000000000000000" + "-" + macAdd;
	}

	/** Fills the session from the logged-on account of Common.db when it is still empty. */
	private static void loadAccount(Context context) {
		if (!TextUtils.isEmpty(USERNAME) || context == null) {
			return;
		}
		AccountDomain account = CommDBDAO.getInstance(context).getAccount();
		if (account != null) {
			USERNAME = account.userName == null ? "" : account.userName;
			USERID = account.userId == null ? "" : account.userId;
			ACCESSTOKEN = account.accessToken == null ? "" : account.accessToken;
			if (account.sdToken != null) sdToken = account.sdToken;
			if (account.coSessionId != null) coSessionId = account.coSessionId;
			if (account.appName != null) appName = account.appName;
		}
	}

	public static String getUSERNAME(Context context) {
		loadAccount(context);
		return USERNAME;
	}

	public static void setUSERNAME(String userName) {
		USERNAME = userName;
	}

	public static String getUSERID(Context context) {
		loadAccount(context);
		return USERID;
	}

	public static void setUSERID(String userId) {
		USERID = userId;
	}

	public static String getACCESSTOKEN() {
		return ACCESSTOKEN;
	}

	public static void setACCESSTOKEN(String accessToken) {
		ACCESSTOKEN = accessToken;
	}

	public static String getCLIENTID() {
		return CLIENTID;
	}

	public static String getAPPVERSION() {
		return APPVERSION;
	}

	public static int getAPPVERSIONCODE() {
		return APPVERSIONCODE;
	}

	/** Clears the session after a logout. */
	public static void clearUserLoginInfo() {
		USERNAME = "";
		USERID = "";
		ACCESSTOKEN = "";
		userProfile = null;
		headLarge = "";
		headIcon = "";
		sdToken = "";
		coSessionId = "";
		appName = "";
	}

	/**
	 * Stores the newest version's download path, whether the update is forced and its
	 * description, where the main version's getAppInfo reads them.
	 */
	public static void setAppInfo(Context context, HttpCheckVersionResultDomain.APP app) {
		context.getSharedPreferences("SYS_CONFIG", Context.MODE_APPEND).edit()
				.putString("new_version", app.path)
				.putString("need_upgrade", app.ismust)
				.putString("description", app.description)
				.commit();
	}
}
