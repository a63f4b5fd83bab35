/*
 * Holds the server endpoints as string constants. The host base addresses are static strings whose
 * values are chosen in the static block according to IS_DEBUG_SERVER. Each endpoint constant is
 * built by joining one of those hosts with a fixed path. Java runs static initializers in textual
 * order, so the hosts are settled before any endpoint string is formed. Some endpoints carry
 * %1$s-style placeholders that suit String.format, and others carry {userId}-style tokens.
 * getServerUrl joins a host, a source path, an address and an optional tail, with slash handling.
 */
package com.galdarix.uhome.html;

import android.text.TextUtils;

public class ServiceAddr extends ServiceEntry {

	/**
	 * The flag is read only once, while the class initializes, so changing it later leaves every
	 * host and endpoint as already built.
	 */
	public static boolean IS_DEBUG_SERVER = false;

	public static String SERVICE_BBS_BANNER_HOST = "http://service.example:8030/lechu/banners/mobile/banner";

	public static String SERVICE_BBS_NEW_HOST = "http://service.example:8030/FridgeCommunityRest";

	/**
	 * These hosts are non-final so that the static block can replace them before the endpoint
	 * constants are computed.
	 */
	public static String SERVICE_HOST = "http://service.example:7030";
	public static String SECURITY_HOST = "http://service.example:9080";
	public static String PMS_HOST = "http://service.example:6080";
	public static String FEEDBACK = "http://service.example:6000";	//意见反馈
	public static String ACTIVITY = "http://service.example:8030";	//信芽互动
	public static String MESSAGE_BOARD = "http://service.example:8030";	//让互动&机芯互动
	public static String UHOME_COMMON_HOST = "http://service.example:6000/commonapp";
	
	/**
	 * The static block does not reassign this value, so it is the same in both modes.
	 */
	public static String UHOME_DEVICE_IAMGE_DOWNLOAD = "http://service.example:8030/lechu/with/device/image/filedownload/";


	static {
		// This block runs after the host fields above receive their defaults and before the
		// endpoint constants below. When the flag is true, every endpoint built from a switched
		// host therefore points at the debug host. The banner address also changes its last path
		// segments in this mode.
		if (IS_DEBUG_SERVER) {
			SERVICE_BBS_BANNER_HOST = "http://203.0.113.10:40000/lechu/banners/pc/banner";
			SERVICE_BBS_NEW_HOST = "http://203.0.113.10:40000/FridgeCommunityRest";
			SERVICE_HOST = "http://203.0.113.10:40000";
			SECURITY_HOST = "http://203.0.113.10:40000";
			PMS_HOST = "http://203.0.113.10:40000";
			FEEDBACK = "http://203.0.113.10:40000";
			ACTIVITY = "http://203.0.113.10:40000";
			MESSAGE_BOARD = "http://203.0.113.10:40000";
			UHOME_COMMON_HOST = "http://203.0.113.10:40000/commonapp";
		}
	}

	/**
	 * These are not compile-time constants because the hosts are non-final. Each one is computed
	 * once at class load, and later reassignments of a host do not reach it.
	 */
	public final static String SERVICE_USER_LOGIN = SECURITY_HOST
			+ "/security/idssso/userlogin";
	public final static String SERVICE_USER_LOGOUT = SECURITY_HOST
			+ "/security/userlogout";
	public final static String SERVICE_USER_REGISTER = SERVICE_HOST
			+ "/fridgegene/secuag/users";
	// 获取图片上传uri
	public final static String SERVICE_USER_HEADURL = FEEDBACK
			+ "/commonapp/resources/assignUri";
	// 用户修改
	public final static String SERVICE_USER_EDIT = FEEDBACK
			+ "/commonapp/users/%s/profile";
	// 用户获取
	public final static String SERVICE_USER_GET = FEEDBACK
			+ "/commonapp/users/%1$s?accType=%2$s&idType=%3$s";
	// 获取短信验证码
	public final static String SERVICE_USER_APPLY_MSGCODE = SERVICE_HOST
			+ "/fridgegene/secuag/user/indentitycode";

	public final static String SERVICE_USER_CHECK_MSGCODE = SERVICE_HOST
			+ "/fridgegene/secuag/user/indentitycode/auth";

	/**
	 * This endpoint fills the user in through %1$s, while the two UHOME variants below use named
	 * tokens instead.
	 */
	public final static String SERVICE_BINDING = SERVICE_HOST
			+ "/fridgegene/device/user/%1$s";
	/**
	 * The {userId} and {deviceId} tokens are not format specifiers, so String.format would leave
	 * them unchanged; they must be replaced by name.
	 */
	public final static String UHOME_SERVICE_BINDING = UHOME_COMMON_HOST
			+ "/users/{userId}/devices";
	public final static String UHOME_SERVICE_UNBINDING = UHOME_COMMON_HOST
			+ "/users/{userId}/devices/{deviceId}";

	// 直联推送
	public final static String GET_MSG_BY_ID = UHOME_COMMON_HOST
			+ "/users/{userId}/originalMessages";

	/**
	 * SERVICE_MSG takes one positional argument in its path, while the offline and history
	 * endpoints below take none.
	 */
	public final static String SERVICE_MSG = SERVICE_HOST
			+ "/fridgegene/message/%1$s";
	public final static String SERVICE_OFFLINE_MSG = SERVICE_HOST
			+ "/fridgegene/message/get_msg";
	public final static String SERVICE_HISTORY_MSG = SERVICE_HOST
			+ "/fridgegene/message/get_history_msg";

	public final static String SERVICE_XML = SERVICE_HOST
			+ "/fridgegene/danpin/bingxiang/common/getDeviceDesc";

	/**
	 * This is built on SERVICE_HOST and takes one argument, unlike the FEEDBACK-based feedback
	 * endpoints below, which take one or two.
	 */
	public final static String SERVICE_FEED_BACK = SERVICE_HOST
			+ "/fridgegene/app/%1$s/feedback";
	
	//意见反馈get
	public final static String SERVICE_FEEDBACK_GET = FEEDBACK
			+ "/commonapp/apps/%1$s/feedbacks/%2$s/info";
	//意见反馈post
	public final static String SERVICE_FEEDBACK_SEND = FEEDBACK
			+ "/commonapp/apps/%1$s/feedbacks";
	
	//信芽互动
	public final static String SERVICE_ACTIVITYLIST = ACTIVITY
			+ "/lechu/activity/mobile";
	

	/**
	 * The SSL variant takes no argument, while SERVICE_GET_SDK_IP below takes one argument inside
	 * its path.
	 */
	public final static String SERVICE_GET_SDK_IP_SSL = PMS_HOST
			+ "/pms/userag/assign";
	public final static String SERVICE_GET_SDK_IP = PMS_HOST
			+ "/pms/aas/%1$s/assignAdapter";
	

	/**
	 * The single positional argument sits in the middle of the path, before "/latest".
	 */
	public final static String SERVICE_APP_UPDATE = FEEDBACK
			+ "/commonapp/appVersion/%1$s/latest";

	// 论坛新版
	// 查找某个节点
	public final static String SERVICE_GET_CATEGORY_BY_ID = SERVICE_BBS_NEW_HOST
			+ "/category/findCategoryByID?categoryId=%1$s";
	// 查找所有节点
	public final static String SERVICE_GET_CATEGORIES = SERVICE_BBS_NEW_HOST
			+ "/category/findCategorys";
	// 获取我的关注的所有节点(公共、专栏)
	public final static String SERVICE_GET_MY_ATTENTION_CATEGORIES = SERVICE_BBS_NEW_HOST
			+ "/category/findMyAttentionCategories";
	// 获取推荐的节点
	public final static String SERVICE_GET__RECOMMEND_CATEGORIES = SERVICE_BBS_NEW_HOST
			+ "/category/findRecommendCategiries";
	// 添加关注节点
	public final static String SERVICE_ATTENTION_CATEGORIES = SERVICE_BBS_NEW_HOST
			+ "/category/attentionCategories";
	// 删除关注节点
	public final static String SERVICE_UN_ATTENTION_CATEGORIES = SERVICE_BBS_NEW_HOST
			+ "/category/unAttentionCategories";

	// 获取节点帖子列表
	public final static String SERVICE_GET_SUBJECT_BY_SHOW_TYPE = SERVICE_BBS_NEW_HOST
			+ "/subject/findSubjectsByShowType";
	// 查找所有精华帖(专为前端提供：有一条数据需要被组装成Subject)
	public final static String SERVICE_GET_SUBJECT_SUPER = SERVICE_BBS_NEW_HOST
			+ "/subject/findSubjectsSuper";
	// 点击和取消点赞
	public final static String SERVICE_OPERATE_SUBJECT_SUPPORT = SERVICE_BBS_NEW_HOST
			+ "/reply/clickSubjectSupport";
	// 根据帖子ID循环获取帖子点赞的用户列表
	public final static String SERVICE_GET_LOOP_SUPPORT_USERS = SERVICE_BBS_NEW_HOST
			+ "/reply/findForSubjectSupport";

	// 创建创作帖子
	public final static String SERVICE_PUT_SUBJECT_CREATE = SERVICE_BBS_NEW_HOST
			+ "/commonbbs/bbs/subject/create";
	// 更新创作帖子
	public final static String SERVICE_POST_SUBJECT_UPDATE = SERVICE_BBS_NEW_HOST
			+ "/commonbbs/bbs/subject/update";
	// 删除创作帖子
	public final static String SERVICE_DELETE_SUBJECT = SERVICE_BBS_NEW_HOST
			+ "/commonbbs/bbs/subject/delete";

	// 查找帖子详情
	public final static String SERVICE_GET_SUBJECT = SERVICE_BBS_NEW_HOST
			+ "/subject/findSubjectByID";
	// 创建帖子
	public final static String SERVICE_CREATE_SUBJECT = SERVICE_BBS_NEW_HOST
			+ "/subject/createSubject";
	/**
	 * This one has no placeholders, so its parameters must travel outside the URL.
	 */
	public final static String SERVICE_REPLY_SUBJECT = SERVICE_BBS_NEW_HOST
			+ "/reply/createReply";

	// 根据条件查询帖子
	public final static String SERVICE_FIND_SUBJECTS_BY_CONDITION = SERVICE_BBS_NEW_HOST
			+ "/commonbbs/bbs/subject/findByCondition";
	// 根据条件查询帖子，新版，去掉传参中某些参数，自动用户身份做筛选
	public final static String SERVICE_FIND_SUBJECTS_BY_CONDITION_OTHER = SERVICE_BBS_NEW_HOST
			+ "/subject/findMySubjects";

	// 根据条件查询收藏帖子
	public final static String SERVICE_FIND_SUBJECTS_BY_CONDITION_TOPTIC_SAVE = SERVICE_BBS_NEW_HOST
			+ "/collection/findFavorites";
	// 创建我的收藏帖子
	public final static String SERVICE_CREATE_MY_FAVORITE = SERVICE_BBS_NEW_HOST
			+ "/collection/createMyFavorite";
	// 删除我的收藏帖子
	public final static String SERVICE_CREATE_MY_FAVORITE_DELE = SERVICE_BBS_NEW_HOST
			+ "/collection/deleteMyFavorite";
	// 查找所有跟帖（按回复时间正序排）
	public final static String SERVICE_FIND_REPLY_BY_SUBJECT = SERVICE_BBS_NEW_HOST
			+ "/reply/findReplyBySubjectID";
	// 内容分享。
	public final static String SERVICE_CONTENTS_SHARE = SERVICE_BBS_NEW_HOST
			+ "/contents/pages/share/share.html";
	/**
	 * This and the next endpoint take no placeholders.
	 */
	public final static String SERVICE_DELETE_MY_SUBJECT = SERVICE_BBS_NEW_HOST
			+ "/subject/deleteMySubject";
	public final static String SERVICE_DELETE_MY_REPLY = SERVICE_BBS_NEW_HOST
			+ "/reply/deleteMyReply";
	// 图片压缩上传
	public final static String SERVICE_COMPRESS_UPLOAD = SERVICE_BBS_NEW_HOST
			+ "/picture/compressAndUploadPic";

	// 信芽让互动添加接口
	public final static String SERVICE_SEND_MSG = MESSAGE_BOARD
			+ "/lechu/device/msgboard/msgadd";

	// 信芽让互动删除接口
	public final static String SERVICE_DEL_MSG = MESSAGE_BOARD
			+ "/lechu/device/msgboard/msgdel";

	// 信芽让互动查询接口
	public final static String SERVICE_SEL_MSG = MESSAGE_BOARD
			+ "/lechu/device/msgboard/msgquery";

	// 信芽让互动设备连接信息接口
	public final static String SERVICE_SEND_DEVICE_INFO = MESSAGE_BOARD
			+ "/lechu/device/msgboard/msglink";

	// 信芽活动查询接口
	public final static String SERVICE_MESSAGE_QUERY = ACTIVITY
			+ "/lechu/forum/message/query";

	// 信芽活动删除接口
	public final static String SERVICE_MESSAGE_DELETE = ACTIVITY
			+ "/lechu/forum/message/del";

	// 信芽活动设备连接信息接口
	public final static String SERVICE_MESSAGE_DEVICE_UPLOAD = ACTIVITY
			+ "/lechu/forum/message/link";

	// 拼接 host/src/address/ 与可选的尾部
	public static String getServerUrl(String serverHost, String serverSrc,
			String address, String subTail) {
		// serverHost is used unchanged; only serverSrc is checked for slashes.
		StringBuilder sb = new StringBuilder(serverHost);

		// Adds a slash between the host and the source when serverSrc lacks a leading one.
		// serverSrc must be non-null, because its methods are called directly.
		if (!serverSrc.startsWith("/")) {
			sb.append("/").append(serverSrc);
		} else {
			sb.append(serverSrc);
		}

		// Example: host "h", src "api", address "a" and tail "t" give "h/api/a/t". The src "/api/"
		// gives the same result, because its own slashes are kept and none are added.
		if (!serverSrc.endsWith("/")) {
			sb.append("/").append(address).append("/");
		} else {
			sb.append(address).append("/");
		}

		// isEmpty is true for both null and "", so a missing tail leaves the result ending in the
		// address and a slash, for example "h/api/a/".
		if (!TextUtils.isEmpty(subTail)) {
			sb.append(subTail);
		}

		return sb.toString();
	}

}
