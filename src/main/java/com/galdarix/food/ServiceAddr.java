/*
 * Holds the app's absolute service URLs, each built by putting one of several host strings in
 * front of a path inherited from ServiceEntry, plus a helper that joins a host and path segments
 * into one URL. The composed constants are evaluated once when the class initializes, so they keep
 * whatever the host fields held at that moment. Entries whose inherited path has positional
 * placeholders still need String.format before use.
 */
package com.galdarix.food;

import android.text.TextUtils;

public class ServiceAddr extends ServiceEntry {

	/**
	 * The four %s placeholders are filled in order: appId, appKey, mac, token.
	 */
	public static String FRIDGE_SERVICE_URL = "http://service-host.example:7390/IceBox/contents/index.html?appId=%s&appKey=%s&mac=%s&token=%s";

	public static String SERVICE_HOST = "http://service-host.example:7030";

	public static String SECURITY_HOST = "http://service-host.example:9080";

	public static String PMS_HOST = "http://service-host.example:6080";
	
	public static String UHOME_SECURITY_HOST = "http://203.0.113.37:6000";
	
	public static String UHOME_PMS_HOST = "http://203.0.113.37:6000/pms";
	
	/**
	 * Computed from UHOME_SECURITY_HOST during static initialization, so reassigning that host
	 * later leaves this value unchanged.
	 */
	public static String UHOME_COMMON_HOST = UHOME_SECURITY_HOST + "/commonapp";

	public static String SDK_HOST = "127.0.0.1";

	public static final String SDK_START_SDK = SDK_HOST;

	public static final String SERVICE_USER_LOGIN = SECURITY_HOST + USER_LOGIN_SERVICE;

	public static final String SERVICE_USER_LOGOUT = SECURITY_HOST + USER_LOGOUT_SERVICE;

	public static final String SERVICE_USER_REGISTER = SERVICE_HOST + USER_REGISTER_SERVICE;

	// 设备绑定地址
	public static final String SERVICE_BINDING = SERVICE_HOST + BINDING_SERVICE;

	/**
	 * String.format leaves the {userId} token untouched, so it has to be replaced by separate text
	 * substitution.
	 */
	public static final String UHOME_SERVICE_BINDING = UHOME_COMMON_HOST + "/users/{userId}/devices";
	
	public static final String SERVICE_UNBINDING = SERVICE_HOST + UNBINDING_SERVICE;

	// 版本更新
	public static final String SERVICE_UPDATE = SERVICE_HOST + UPDATE_SERVICE;

	// 消息
	public static final String SERVICE_MSG = SERVICE_HOST + GET_MSG_SERVICE;

	public static final String SERVICE_OFFLINE_MSG = SERVICE_HOST + GET_OFFLINE_MSG_SERVICE;

	public static final String SERVICE_HISTORY_MSG = SERVICE_HOST + GET_HISTORY_MSG_SERVICE;

	// 设备xml地址
	public static final String SERVICE_XML = SERVICE_HOST + DEVICE_XML_SERVICE;

	public static final String SERVICE_GET_USER_DEVICE = SERVICE_HOST + GET_USER_DEVICE_SERVICE;

	public static final String SERVICE_FEED_BACK = SERVICE_HOST + FEED_BACK_SERVICE;

	public static final String SERVICE_AFTER_SALE = SERVICE_HOST + AFTER_SALE_SERVICE;

	public static final String SERVICE_UPDATE_AFTER_SALE = SERVICE_HOST + UPDATE_AFTER_SALE_SERVICE;

	/**
	 * Uses PMS_HOST rather than SERVICE_HOST, matching the /pms prefix of its path.
	 */
	public static final String SERVICE_GET_SDK_IP = PMS_HOST + GET_SDK_IP_SERVICE;
	
	public static final String SERVICE_GET_TIZHI_TEST = SERVICE_HOST + GET_TIZHI_TEST;

	public static final String SERVICE_UPLOAD_HEALTH_USER = SERVICE_HOST + UPLOAD_HEALTH_USER;
	
	public static final String SERVICE_GET_HEALTH_SCENE_LIST = SERVICE_HOST + GET_HEALTH_SCENE_LIST;
	
	public static final String SERVICE_GET_HEALTH_SCENE_CONTENT = SERVICE_HOST + GET_HEALTH_SCENE_CONTENT;
	
	public static final String SERVICE__HEALTH_SEARCH_FOOD = SERVICE_HOST + GET_HEALTH_SEARCH_FOOD;
	
	public static final String SERVICE_GET_HEALTH_MAGA = SERVICE_HOST + GET_HEALTH_MAGA;
	
	public static final String SERVICE_GET_HEALTH_TEST_RESULT = SERVICE_HOST + GET_HEALTH_TEST_RESULT;

	public static String getServerUrl(String serverHost, String serverAuthoritiesStart,
			String serverAuthoritiesParam, String serverAuthoritiesEnd) {
		StringBuilder urlBuilder = new StringBuilder(serverHost);
		if (!serverAuthoritiesStart.startsWith("/")) {
			urlBuilder.append("/").append(serverAuthoritiesStart);

		} else {
			urlBuilder.append(serverAuthoritiesStart);
		}

		if (!serverAuthoritiesStart.endsWith("/")) {
			urlBuilder.append("/").append(serverAuthoritiesParam).append("/");
		} else {
			urlBuilder.append(serverAuthoritiesParam).append("/");
		}

		// A null or empty end is skipped, so the URL ends with the slash after the parameter.
		if (!TextUtils.isEmpty(serverAuthoritiesEnd)) {
			urlBuilder.append(serverAuthoritiesEnd);
		}

		return urlBuilder.toString();
	}

}
