/*
 * Endpoint URLs are built by joining host constants with the path fragments inherited from
 * ServiceEntry. Many fragments carry format specifiers (%s, %1$s, %2$s), so the joined constants
 * are templates that still need their slots filled, for example with String.format. The hosts are
 * mutable statics, while the derived constants are final values computed once when the class
 * initializes. getServerUrl instead assembles a URL at call time from a host, a start segment, a
 * parameter and an optional end segment.
 */
package com.welrerio.haier.refrigerator.comm.html;

import android.text.TextUtils;

public class ServiceAddr extends ServiceEntry {

	/**
	 * Four %s slots, filled positionally in the order appId, appKey, mac, token.
	 */
	public static String FRIDGE_SERVICE_URL = "http://appsvc.example:7390/IceBox/contents/index.html?appId=%s&appKey=%s&mac=%s&token=%s";

	
	public static String SERVICE_HOST = "http://appsvc.example:7030";
	
	public static String SECURITY_HOST = "http://appsvc.example:9080";
	
	public static String PMS_HOST = "http://appsvc.example:6080";
	
	public static String FEEDBACK = "http://appsvc.example:6000";
	
	public static String ACTIVITY = "http://appsvc.example:8030";
	public static String UHOME_SECURITY_HOST = "http://203.0.113.10:6000";
	/**
	 * Computed once at class initialization, so reassigning UHOME_SECURITY_HOST later leaves this
	 * value unchanged; the same holds for every final constant below that is built from a host.
	 */
	public static String UHOME_COMMON_HOST = UHOME_SECURITY_HOST + "/commonapp";
	
	public static String SDK_HOST = "127.0.0.1";
	
	/**
	 * Holds only the host text, with no path appended.
	 */
	public static final String SDK_START_SDK = SDK_HOST;
	
	/**
	 * Hosts differ per path: login and logout go to SECURITY_HOST, the user profile paths to
	 * FEEDBACK, the SDK address lookups to PMS_HOST and most fridgegene paths to SERVICE_HOST.
	 */
	public static final String SERVICE_USER_LOGIN = SECURITY_HOST + USER_LOGIN_SERVICE;
	
	public static final String SERVICE_USER_LOGOUT = SECURITY_HOST + USER_LOGOUT_SERVICE;
	
	public static final String SERVICE_USER_REGISTER = SERVICE_HOST + USER_REGISTER_SERVICE;
	
	public static final String SERVICE_USER_HEADURL = FEEDBACK + USER_HEADURL_SERVIECE;

	public static final String SERVICE_USER_EDIT = FEEDBACK + USER_EDIT_SERVIECE;

	public static final String SERVICE_USER_GET = FEEDBACK + USER_GET_SERVICE;	
	
	public static final String SERVICE_USER_APPLY_MSGCODE = SERVICE_HOST + USER_APPLY_MSGCODE_SERVICE;

	public static final String SERVICE_USER_CHECK_MSGCODE = SERVICE_HOST + USER_CHECK_MSGCODE_SERVICE;
	
	public static final String SERVICE_UPLOAD = SERVICE_HOST + UPLOAD_SERVICE;
	
	public static final String SERVICE_DOWNLOAD = SERVICE_HOST + DOWNLOAD_SERVICE;
	
	public static final String SERVICE_BINDING = SERVICE_HOST + BINDING_SERVICE;
	
	/**
	 * {userId} is a literal marker, not a format specifier, so it needs text replacement rather
	 * than String.format.
	 */
	public static final String UHOME_SERVICE_BINDING = UHOME_COMMON_HOST + "/users/{userId}/devices";
	
	public static final String SERVICE_UNBINDING = SERVICE_HOST + UNBINDING_SERVICE;
	
	public static final String SERVICE_UPDATE = SERVICE_HOST + UPDATE_SERVICE;
	
	public static final String SERVICE_MSG = SERVICE_HOST + GET_MSG_SERVICE;
	
	public static final String SERVICE_OFFLINE_MSG = SERVICE_HOST + GET_OFFLINE_MSG_SERVICE;
	public static final String SERVICE_HISTORY_MSG = SERVICE_HOST + GET_HISTORY_MSG_SERVICE;
	
	public static final String SERVICE_XML = SERVICE_HOST + DEVICE_XML_SERVICE;
	
	public static final String SERVICE_GET_USER_DEVICE = SERVICE_HOST + GET_USER_DEVICE_SERVICE;
	
	public static final String SERVICE_FEED_BACK = SERVICE_HOST + FEED_BACK_SERVICE;
	
	public static final String SERVICE_FEEDBACK_GET = FEEDBACK + FEEDBACK_SERVICE_GET;

	public static final String SERVICE_FEEDBACK_SEND = FEEDBACK + FEEDBACK_SERVICE_SEND;
	
	public static final String SERVICE_ACTIVITYLIST = ACTIVITY + ACTIVITY_SERVICE;
	
	public static final String SERVICE_AFTER_SALE = SERVICE_HOST + AFTER_SALE_SERVICE;
	
	public static final String SERVICE_UPDATE_AFTER_SALE = SERVICE_HOST + UPDATE_AFTER_SALE_SERVICE;
	
	public static final String SERVICE_GET_SDK_IP_SSL = PMS_HOST + GET_SDK_IP_SERVICE_FOR_SSL;

	public static final String SERVICE_GET_SDK_IP = PMS_HOST + GET_SDK_IP_SERVICE;
	
	public static final String SERVICE_GET_HEALTH_USER = SERVICE_HOST + GET_HEALTH_USER;
	
	public static final String SERVICE_GET_TIZHI_TEST = SERVICE_HOST + GET_TIZHI_TEST;
	
	public static final String SERVICE_UPLOAD_HEALTH_USER = SERVICE_HOST + UPLOAD_HEALTH_USER;
	
	public static final String SERVICE_GET_HEALTH_SCENE_LIST = SERVICE_HOST + GET_HEALTH_SCENE_LIST;
	
	public static final String SERVICE_GET_HEALTH_SCENE_CONTENT = SERVICE_HOST + GET_HEALTH_SCENE_CONTENT;
	
	public static final String SERVICE__HEALTH_SEARCH_FOOD = SERVICE_HOST + GET_HEALTH_SEARCH_FOOD;
	
	public static final String SERVICE_GET_HEALTH_MAGA = SERVICE_HOST + GET_HEALTH_MAGA;
	
	public static final String SERVICE_GET_HEALTH_DISEASE = SERVICE_HOST + GET_HEALTH_DISEASE;
	
	public static final String SERVICE_GET_HEALTH_TEST_RESULT = SERVICE_HOST + GET_HEALTH_TEST_RESULT;
	
	public static final String SERVICE_APP_UPDATE = SECURITY_HOST + APP_UPDATE;
	
	public static String getServerUrl(String serverHost, String serverAuthoritiesStart, String serverAuthoritiesParam,
			String serverAuthoritiesEnd) {
		StringBuilder url = new StringBuilder(serverHost);
		if (!serverAuthoritiesStart.startsWith("/")) {
			url.append("/").append(serverAuthoritiesStart);
		} else {
			url.append(serverAuthoritiesStart);
		}
		if (!serverAuthoritiesStart.endsWith("/")) {
			url.append("/").append(serverAuthoritiesParam).append("/");
		} else {
			url.append(serverAuthoritiesParam).append("/");
		}
		if (!TextUtils.isEmpty(serverAuthoritiesEnd)) {
			url.append(serverAuthoritiesEnd);
		}
		return url.toString();
	}
}
