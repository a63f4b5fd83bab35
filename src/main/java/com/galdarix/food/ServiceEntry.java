/*
 * Collects the server path fragments that ServiceAddr puts after host addresses. The fields are
 * package-private, so only code in this package reads them directly.
 */
package com.galdarix.food;

public  class ServiceEntry {

	static final String USER_LOGIN_SERVICE = "/security/idssso/userlogin";

	static final String USER_LOGOUT_SERVICE = "/security/userlogout";

	static final String USER_REGISTER_SERVICE = "/fridgegene/secuag/users";

	// 设备绑定地址
	static final String BINDING_SERVICE = "/fridgegene/device/user/%1$s";

	/**
	 * Has two positional placeholders: the first format argument fills the segment after /device,
	 * the second the segment after /user.
	 */
	static final String UNBINDING_SERVICE = "/fridgegene/device/%1$s/user/%2$s";

	// 版本更新
	static final String UPDATE_SERVICE = "/fridgegene/app/%1$s/version";

	// 消息
	static final String GET_MSG_SERVICE = "/fridgegene/message/%1$s";

	static final String GET_OFFLINE_MSG_SERVICE = "/fridgegene/message/get_msg";

	static final String GET_HISTORY_MSG_SERVICE = "/fridgegene/message/get_history_msg";

	// 设备xml地址
	static final String DEVICE_XML_SERVICE = "/fridgegene/danpin/bingxiang/common/getDeviceDesc";

	static final String GET_USER_DEVICE_SERVICE = "/fridgegene/device";

	static final String FEED_BACK_SERVICE = "/fridgegene/app/%1$s/feedback";

	/**
	 * Uses the same two-argument order: the first argument goes after /device, the second after
	 * /service.
	 */
	static final String AFTER_SALE_SERVICE = "/fridgegene/device/%1$s/service/%2$s";

	static final String UPDATE_AFTER_SALE_SERVICE = "/fridgegene/device/%1$s/service";

	/**
	 * Starts with /pms, so ServiceAddr joins it to PMS_HOST instead of the general service host.
	 */
	static final String GET_SDK_IP_SERVICE = "/pms/aas/%1$s/assignAdapter";
	
	static final String START_INIT_SDK = "/mservices/phone/reginnsp.action";
	
	static final String GET_TIZHI_TEST = "/fridgegene/danpin/bingxiang/huofar/tizhiTest";
	
	/**
	 * Needs one format argument, placed between /device and /user/upload.
	 */
	static final String UPLOAD_HEALTH_USER = "/fridgegene/danpin/bingxiang/device/%1$s/user/upload";
	
	static final String GET_HEALTH_USER = "/fridgegene/danpin/bingxiang/device/%1$s/user/get";
	
	static final String GET_HEALTH_SCENE_LIST = "/fridgegene/danpin/bingxiang/scene/list";
	
	static final String GET_HEALTH_SCENE_CONTENT = "/fridgegene/danpin/bingxiang/scene/%1$s";
	
	static final String GET_HEALTH_SEARCH_FOOD = "/fridgegene/danpin/bingxiang/scene/search";
	
	static final String GET_HEALTH_MAGA = "/fridgegene/danpin/bingxiang/magazine/list";
	
	static final String GET_HEALTH_TEST_RESULT = "/fridgegene/danpin/bingxiang/huofar/tizhiResult";
	
}
