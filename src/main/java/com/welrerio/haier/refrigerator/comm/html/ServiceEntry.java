/*
 * Package-private path fragments that ServiceAddr appends to its hosts. %s is filled positionally,
 * while %1$s and %2$s let String.format pick arguments by index.
 */
package com.welrerio.haier.refrigerator.comm.html;

public class ServiceEntry {
	// for registering
	static final String USER_REGISTER_SERVICE = "/fridgegene/secuag/users";
	static final String USER_APPLY_MSGCODE_SERVICE = "/fridgegene/secuag/user/indentitycode";
	/**
	 * Derived from the apply path, so changing that path also moves this one, to
	 * .../indentitycode/auth.
	 */
	static final String USER_CHECK_MSGCODE_SERVICE = USER_APPLY_MSGCODE_SERVICE + "/auth";
	

	static final String USER_LOGIN_SERVICE = "/security/idssso/userlogin";
	static final String USER_LOGOUT_SERVICE = "/security/userlogout";
	static final String USER_HEADURL_SERVIECE = "/commonapp/resources/assignUri";
	static final String USER_EDIT_SERVIECE = "/commonapp/users/%s/profile";
	/**
	 * Three indexed slots: the segment after users, then the accType and idType query values.
	 */
	static final String USER_GET_SERVICE = "/commonapp/users/%1$s?accType=%2$s&idType=%3$s";
	
	
	// for uploading
	static final String UPLOAD_SERVICE = "/fridgegene/danpin/bingxiang/sync";
	
	// for downloading
	static final String DOWNLOAD_SERVICE = "/fridgegene/danpin/bingxiang/sync";
	
	// for binding device
	static final String BINDING_SERVICE = "/fridgegene/device/user/%1$s";
	
	// for unbinding device
	static final String UNBINDING_SERVICE = "/fridgegene/device/%1$s/user/%2$s";
	
	// for checking app update
	static final String UPDATE_SERVICE = "/fridgegene/app/%1$s/version";
	
	// for  gettting message
	static final String GET_OFFLINE_MSG_SERVICE = "/fridgegene/message/get_msg";
	static final String GET_HISTORY_MSG_SERVICE = "/fridgegene/message/get_history_msg";
	/**
	 * The single slot fills the last segment under /fridgegene/message, next to the fixed
	 * get_history_msg path.
	 */
	static final String GET_MSG_SERVICE = "/fridgegene/message/%1$s";
	
	// for get device descriptor file
	static final String DEVICE_XML_SERVICE = "/fridgegene/danpin/bingxiang/common/getDeviceDesc";
	
	// for get the device of the logined user
	static final String GET_USER_DEVICE_SERVICE = "/fridgegene/device";
	
	// user feedback
	static final String FEED_BACK_SERVICE = "/fridgegene/app/%1$s/feedback";
	
	static final String FEEDBACK_SERVICE_SEND = "/commonapp/apps/%1$s/feedbacks";
	/**
	 * Shares its first slot with FEEDBACK_SERVICE_SEND; the second slot picks one entry under
	 * feedbacks, followed by /info.
	 */
	static final String FEEDBACK_SERVICE_GET = "/commonapp/apps/%1$s/feedbacks/%2$s/info";
	
	
	//活动列表
	static final String ACTIVITY_SERVICE = "/lechu/activity/mobile";
	
	//售后
	static final String AFTER_SALE_SERVICE = "/fridgegene/device/%1$s/service/%2$s";
	/**
	 * The same device path as AFTER_SALE_SERVICE without its %2$s segment.
	 */
	static final String UPDATE_AFTER_SALE_SERVICE = "/fridgegene/device/%1$s/service";
	
	// start init sdk
	static final String START_INIT_SDK = "/mservices/phone/reginnsp.action";
	
	// get sdk host and port
	
	static final String GET_SDK_IP_SERVICE = "/pms/aas/%1$s/assignAdapter";
	/**
	 * Has no slot, unlike GET_SDK_IP_SERVICE, so it needs no formatting.
	 */
	static final String GET_SDK_IP_SERVICE_FOR_SSL = "/pms/userag/assign";
	
	
	static final String GET_HEALTH_USER = "/fridgegene/danpin/bingxiang/device/%1$s/user/get";
	static final String GET_TIZHI_TEST = "/fridgegene/danpin/bingxiang/huofar/tizhiTest";
	/**
	 * Takes the same single slot as GET_HEALTH_USER; only the final upload or get segment differs.
	 */
	static final String UPLOAD_HEALTH_USER = "/fridgegene/danpin/bingxiang/device/%1$s/user/upload";
	static final String GET_HEALTH_SCENE_LIST = "/fridgegene/danpin/bingxiang/scene/list";
	/**
	 * Uses plain %s, so the scene segment is filled positionally.
	 */
	static final String GET_HEALTH_SCENE_CONTENT = "/fridgegene/danpin/bingxiang/scene/%s";
	static final String GET_HEALTH_SEARCH_FOOD = "/fridgegene/danpin/bingxiang/scene/search";
	static final String GET_HEALTH_MAGA = "/fridgegene/danpin/bingxiang/magazine/list";
	static final String GET_HEALTH_DISEASE = "/fridgegene/danpin/bingxiang/huofar/diseases";
	static final String GET_HEALTH_TEST_RESULT = "/fridgegene/danpin/bingxiang/huofar/tizhiResult";
	
	/**
	 * One slot inside the path, placed before /latest.
	 */
	static final String APP_UPDATE = "/commonapp/appVersion/%1$s/latest";
	
}
