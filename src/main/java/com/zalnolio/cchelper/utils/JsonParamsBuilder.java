/*
 * Builds the JSON request bodies sent to the server: device and app details from InfoUtil and
 * ScreenUtil, plus a check key or token derived from the identifying fields. Most builders fill a
 * JSONObject and get the token from generateToken, which MD5-hashes both inputs, runs HMAC-SHA1
 * over them, then hex- and Base64-encodes the digest. The two file builders write their JSON by
 * hand and use a plain MD5 over signKey and the file details. Error handling differs: the
 * register, auto-register and download builders return an empty string on any exception, while the
 * query and login builders return whatever fields were put before the failure.
 */
package com.zalnolio.cchelper.utils;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.zalnolio.cchelper.config.FileInfoFactory;
import com.zalnolio.cchelper.utils.display.ScreenUtil;
import com.zalnolio.cloudcc.utils.NativeRSAUtils;

import org.json.JSONObject;

public class JsonParamsBuilder {

	/**
	 * Prefix joined with ":" ahead of the file name, and for voice the MD5, in the file upload
	 * token hash.
	 */
	private static String signKey = "Awod923Ux=+";

	/**
	 * 构建注册请求json，check_key 由 app_key 经 native 加密得到
	 *
	 * @param context
	 * @param appKey
	 * @param sdkVersion
	 * @return 请求json字符串，出错时为空串
	 */
	public static String buildRegisterParams(Context context, String appKey, String sdkVersion) {
		JSONObject json = new JSONObject();
		try {
			String appVersion = InfoUtil.getAppVersionName(context);
			String androidGuid = InfoUtil.getDeviceId(context);
			String appUuid = AppUuidProvider.getAppUUID();
			String model = ScreenUtil.getModel();

			String manufacturer = ScreenUtil.getManufacturer();
			int systemType = 1;
			int productType = FileInfoFactory.productType.value();

			json.put("app_key", appKey);
			json.put("sdk_version", sdkVersion);
			json.put("app_version", appVersion);
			json.put("device_id", androidGuid);
			json.put("product_type", productType);
			json.put("app_guid", appUuid);
			json.put("model", model);
			json.put("manufacturer", manufacturer);
			json.put("system_version", ScreenUtil.getAndroidVersion());
			json.put("system_type", systemType);

			// check_key comes from the native encrypt call with the second argument 3, not from
			// generateToken; if that call throws, the whole body becomes "".
			String checkKey = NativeRSAUtils.native_encrypt(appKey, 3);
			json.put("check_key", checkKey);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("dxt", "paramsRequestQueryBroker e = " + e.getMessage());
			return "";
		}
		return json.toString();
	}

	/**
	 * 构建自动注册请求json，
	 * token = generateToken(app_key + 盐 + package_name, app_key + package_name)
	 *
	 * @param context
	 * @param sdkVersion
	 * @param appKey
	 * @return 请求json字符串
	 */
	public static String buildAutoRegisterParams(Context context, String sdkVersion, String appKey) {
		JSONObject json = new JSONObject();

		try {
			String model = ScreenUtil.getModel();
			// The getBtMac value is sent under "btmac".
			String companyGuid = ScreenUtil.getBtMac();

			String androidDeviceID = InfoUtil.getDeviceId(context);
			String packageName = InfoUtil.getAppPackageName(context);
			String appName = InfoUtil.getAppName(context);
			String manufacturer = ScreenUtil.getManufacturer();
			String appVersion = InfoUtil.getAppVersionName(context);
			String androidVersion = ScreenUtil.getAndroidVersion();
			String systemVersion = ScreenUtil.getDevicesVersion();

			json.put("model", model);
			json.put("company", manufacturer);
			json.put("device_id", androidDeviceID);
			json.put("btmac", companyGuid);
			json.put("package_name", packageName);
			json.put("app_name", appName);
			json.put("app_key", appKey);
			json.put("app_version", appVersion);
			json.put("sdk_version", sdkVersion);
			json.put("os_version", androidVersion);
			json.put("system_version", systemVersion);

			// The token ties the app key to the package name: the key input is appKey, the
			// constant string and the package name joined, and the text input is appKey and the
			// package name joined.
			String tempKey = appKey + "#$W26w53xlvGgBk_P8Bj0C_nKWEJo" + packageName;
			String tempText = appKey + packageName;
			String token = generateToken(tempKey, tempText);

			json.put("token", token);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("dxt", "paramsAutoRegister e = " + e.getMessage());
			return "";
		}
		return json.toString();
	}

	/**
	 * 构建带服务信息的自动注册请求json，
	 * token = generateToken(company_guid + 盐 + package_name, company_guid + package_name)
	 *
	 * @param context
	 * @param sdkVersion
	 * @param companyGuid
	 * @return 请求json字符串
	 */
	public static String buildAutoRegisterWithServiceParams(Context context, String sdkVersion, String companyGuid) {
		JSONObject json = new JSONObject();
		try {
			String model = ScreenUtil.getModel();
			String serialNumber = ScreenUtil.getBtMac();

			String androidDeviceID = InfoUtil.getDeviceId(context);
			String packageName = InfoUtil.getAppPackageName(context);
			String appName = InfoUtil.getAppName(context);
			String manufacturer = ScreenUtil.getManufacturer();
			String appVersion = InfoUtil.getAppVersionName(context);
			String androidVersion = ScreenUtil.getAndroidVersion();

			// Both service lookups use the same package name literal; the version code is sent as
			// a string under "service_status".
			int serviceVersionCodes = InfoUtil.getServiceVersionCode(context, "com.zalnolio.cloudcc.service");
			String serviceVersionNames = InfoUtil.getServiceAppVersionName(context, "com.zalnolio.cloudcc.service");

			json.put("model", model);
			json.put("company_guid", companyGuid);
			json.put("company", manufacturer);
			json.put("device_id", androidDeviceID);
			json.put("btmac", serialNumber);
			json.put("package_name", packageName);
			json.put("service_status", String.valueOf(serviceVersionCodes));
			json.put("service_version", serviceVersionNames);
			json.put("app_name", appName);
			json.put("app_version", appVersion);
			json.put("sdk_version", sdkVersion);
			json.put("os_version", androidVersion);

			String tempKey = companyGuid + "#$W26w53xlvGgBk_P8Bj0C_nKWEJo" + packageName;
			String tempText = companyGuid + packageName;
			String token = generateToken(tempKey, tempText);
			json.put("token", token);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("dxt", "paramsAutoRegister e = " + e.getMessage());
			return "";
		}
		return json.toString();
	}
	
	/**
	 * 构建下载服务请求json，check_key = MD5(package_name + 盐 + app_key)
	 *
	 * @param context
	 * @return 请求json字符串，出错时为空串
	 */
	public static String buildDownloadServiceParams(Context context) {
		JSONObject json = new JSONObject();

		try {
			String model = ScreenUtil.getModel();
			String serialNumber = ScreenUtil.getBtMac();
			String packageName = InfoUtil.getAppPackageName(context);
			String manufacturer = ScreenUtil.getManufacturer();
			// Here app_key is read from InfoUtil.getCompanyGuid rather than passed in.
			String appKey = InfoUtil.getCompanyGuid(context);
			String appVersion = InfoUtil.getAppVersionName(context);
			String androidVersion = ScreenUtil.getAndroidVersion();
			String devicesVersion = ScreenUtil.getDevicesVersion();
			String serviceVersionName = InfoUtil.getServiceAppVersionName(context, "com.zalnolio.cloudcc.service");
			int productType = FileInfoFactory.productType.value();

			// Fingerprint for this app, looked up by its own package name.
			String appFingerPrint = CChelperToolUtil.getMd5FingerPrint(context, context.getPackageName());

			json.put("manufacture", manufacturer);
			json.put("model", model);
			json.put("btmac", serialNumber);
			json.put("package_name", packageName);
			json.put("app_key", appKey);
			json.put("app_fingerprint", appFingerPrint);
			json.put("service_version", serviceVersionName);
			json.put("app_version", appVersion);
			json.put("android_version", androidVersion);
			json.put("devices_version", devicesVersion);
			json.put("product_type", productType);

			// Unlike the token builders, check_key is a single MD5 over package name, a different
			// constant string and the app key, in that order.
			String tempStr = packageName + "W26w53xlvGgBk_P8Bj0C_nKWEJo" + appKey;
			String checkKey = InfoUtil.MD5(tempStr);
			json.put("check_key", checkKey);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("dxt", "paramsDownloadService e = " + e.getMessage());
			return "";
		}
		return json.toString();
	}


	/**
	 * token = Base64(HEX(HMAC_SHA1(MD5(tempKey), MD5(tempText))))
	 */
	public static String generateToken(String tempKey, String tempText) {
		// Both hashes are lower-cased, so the result does not depend on the letter case
		// getMD5String returns.
		String request_key = CChelperToolUtil.getMD5String(tempKey).toLowerCase();
		String request_text = CChelperToolUtil.getMD5String(tempText).toLowerCase();

		byte[] bytesDigested = CChelperToolUtil.hmacSHA1Encrypt(request_key, request_text);

		String temp223 = InfoUtil.byte2Hex(bytesDigested);
		// The Base64 input is the bytes of the hex text, not the raw digest; NO_WRAP keeps the
		// token on one line with no trailing newline.
		String token = Base64.encodeToString(temp223.getBytes(), Base64.NO_WRAP);
		return token;
	}

	/**
	 * 构建查询请求json，
	 * token = generateToken(app_key + 盐, app_key)
	 *
	 * @param context
	 *            上下文
	 * @param sdkVersion
	 *            sdk版本号
	 * @param appKey
	 * @return 请求json字符串
	 */
	public static String buildRequestQueryParams(Context context, String sdkVersion, String appKey) {
		JSONObject json = new JSONObject();
		try {
			int systemType = 1;
			String systemVersion = ScreenUtil.getAndroidVersion();
			String appVersion = InfoUtil.getAppVersionName(context);

			json.put("app_key", appKey);
			json.put("system_type", systemType);

			json.put("system_version", systemVersion);
			// token_version is sent as 0 by all three query builders.
			json.put("token_version", 0);
			json.put("sdk_version", sdkVersion);
			json.put("app_version", appVersion);

			String tempKey = appKey + "#$W26w53xlvGgBk_P8Bj0C_nKWEJo";
			String tempText = appKey;
			String token = generateToken(tempKey, tempText);
			json.put("token", token);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("dxt", "paramsRequestQueryBroker e = " + e.getMessage());
		}
		// On an exception this still returns the JSON built so far, which may lack the token,
		// rather than an empty string.
		return json.toString();
	}

	/**
	 * 构建公司查询请求json，
	 * token = generateToken(company_guid + 盐, company_guid)
	 *
	 * @param context
	 *            上下文
	 * @param sdkVersion
	 *            sdk版本号
	 * @param companyGuid
	 * @return 请求json字符串
	 */
	public static String buildCompanyQueryParams(Context context, String sdkVersion, String companyGuid) {
		JSONObject json = new JSONObject();
		try {
			int systemType = 1;
			String systemVersion = ScreenUtil.getAndroidVersion();
			String appVersion = InfoUtil.getAppVersionName(context);

			json.put("company_guid", companyGuid);
			json.put("system_type", systemType);

			json.put("system_version", systemVersion);
			json.put("token_version", 0);
			json.put("sdk_version", sdkVersion);
			json.put("app_version", appVersion);

			String tempKey = companyGuid + "#$W26w53xlvGgBk_P8Bj0C_nKWEJo";
			String tempText = companyGuid;
			String token = generateToken(tempKey, tempText);
			json.put("token", token);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("dxt", "paramsRequestQueryBroker e = " + e.getMessage());
		}
		return json.toString();
	}

	/**
	 * 构建Broker查询请求json，
	 * token = generateToken(provider_account + 盐 + 小写密码, provider_account + 小写密码)
	 *
	 * @param context
	 *            上下文
	 * @param sdkVersion
	 *            sdk版本号
	 * @param providerAccount
	 *            账号名称
	 * @param providerPwd
	 *            账号密码
	 * @return 请求json字符串
	 */
	public static String buildBrokerQueryParams(Context context, String sdkVersion, String providerAccount,
                                                String providerPwd) {
		JSONObject json = new JSONObject();
		try {
			int systemType = 1;
			String systemVersion = ScreenUtil.getAndroidVersion();
			String appVersion = InfoUtil.getAppVersionName(context);

			json.put("provider_account", providerAccount);
			json.put("system_type", systemType);

			json.put("system_version", systemVersion);
			json.put("token_version", 0);
			json.put("sdk_version", sdkVersion);
			json.put("app_version", appVersion);

			// A null providerPwd throws here, after the other fields are put, so the returned body
			// has no token.
			String tempPwd = providerPwd.toLowerCase();
			String tempKey = providerAccount + "#$W26w53xlvGgBk_P8Bj0C_nKWEJo" + tempPwd;
			String tempText = providerAccount + tempPwd;
			String token = generateToken(tempKey, tempText);
			json.put("token", token);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("dxt", "paramsRequestQueryBroker e = " + e.getMessage());
		}

		return json.toString();
	}

	/**
	 * 构建账号登录请求json，
	 * token = generateToken(provider_account + salt + password, password + salt)
	 *
	 * @param productType
	 *            应用方类型
	 * @param providerAccount
	 *            账户名
	 * @param providerPwd
	 *            密码
	 * @param salt
	 *            salt字段
	 * @return 请求json字符串
	 */
	public static String buildAccountLoginParams(String productType, String providerAccount, String providerPwd,
                                                 String salt) {

		JSONObject json = new JSONObject();
		try {
			json.put("product_type", productType);
			json.put("provider_account", providerAccount);
			// The password is sent lower-cased, the same form that goes into the token.
			json.put("password", providerPwd.toLowerCase());
			json.put("salt", salt);

			String tempPwd = providerPwd.toLowerCase();
			String tempKey = providerAccount + salt + tempPwd;
			// The text input puts the password before the salt, the reverse of the key's tail.
			// Example: account "u", salt "s", password "Ab" give key "usab" and text "abs".
			String tempText = tempPwd + salt;
			String token = generateToken(tempKey, tempText);
			json.put("token", token);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("dxt", "paramsRequestQueryBroker e = " + e.getMessage());
		}

		return json.toString();
	}

	/**
	 * build uploadfile params
	 * 
	 * @param fileName
	 * @param fileMD5
	 * @param fileDuration
	 * @return
	 */
	public static String buildFileUploadParams(String fileName, String fileMD5, String fileDuration) {
		// The hash input is signKey, file name and MD5 joined by ":", e.g. signKey + ":a.amr:m"
		// for file "a.amr" with MD5 "m".
		String token = CChelperToolUtil.getMD5String(signKey + ":" + fileName + ":" + fileMD5).toLowerCase();
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		// Only the file name is escaped through JSONObject.quote; md5, duration and token are
		// inserted raw between quotes, so they must not contain quotes or backslashes.
		sb.append("\"file-name\":").append(JSONObject.quote(fileName)).append(", ");
		sb.append("\"md5\":\"").append(fileMD5).append("\", ");
		sb.append("\"duration\":\"").append(fileDuration).append("\", ");
		sb.append("\"token\":\"").append(token).append("\"");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * build uploadfile params
	 * 
	 * @param fileName
	 * @return
	 */
	public static String buildFileTokenParams(String fileName) {
		// Same scheme as buildFileUploadParams without the MD5 segment: the hash input is signKey
		// + ":" + fileName.
		String token = CChelperToolUtil.getMD5String(signKey + ":" + fileName).toLowerCase();
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append("\"file-name\":").append(JSONObject.quote(fileName)).append(", ");
		sb.append("\"token\":\"").append(token).append("\"");
		sb.append("}");
		return sb.toString();
	}

}
