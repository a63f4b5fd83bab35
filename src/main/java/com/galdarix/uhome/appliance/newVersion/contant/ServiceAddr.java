/*
 * Builds the app's full service URLs by joining base hosts with the path fragments inherited from
 * ServiceEntry. The hosts are mutable static fields, and a static block replaces most of them with
 * test addresses when IS_DEBUG_SERVER is true. The final URL fields are computed only after that
 * block, because Java runs static initializers in textual order. Many results still hold %1$s
 * style or {userId} markers for the caller to fill. getServerUrl joins a host, a path and one or
 * two values at run time instead.
 */
package com.galdarix.uhome.appliance.newVersion.contant;

import android.text.TextUtils;

/**
 * Extending ServiceEntry lets the URL fields below use its path constants without a class prefix.
 * The package-private ones are reachable only because both classes are in this package.
 */
public class ServiceAddr extends ServiceEntry {

    /** 推送留言 */
    public static final String PUSH_MSG = "http://push.example/linkcook/tft/push/leaveMsg";
    /** 是否使用测试环境*/
    public static boolean IS_DEBUG_SERVER = false;
    /**
     * The host fields are not final so the static block can reassign them. Assigning one later at
     * run time changes only that field, not any final URL already built from it during class
     * initialization.
     */
    public static String SERVICE_BBS_BANNER_HOST = "http://service.example:8030/lechu/banners/mobile/banner";
    public static String SERVICE_BBS_NEW_HOST = "http://service.example:8030/FridgeCommunityRest";
    /** 用户服务主机*/
    public static  String SERVICE_HOST = "http://service.example:7030";
    /** 安全认证服务主机*/
    public static  String SECURITY_HOST = "http://service.example:9080";
    /** 提供PMS链接地址服务主机*/
    public static  String PMS_HOST = "http://service.example:6080";
    /** 提供反馈与评论服务的Host*/
    public static  String FEEDBACK = "http://service.example:6000";
    /** 获取消息活动列表页面*/
    public static  String ACTIVITY = "http://service.example:8030";
    /** 设备信息与用户信息留言板*/
    public static  String MESSAGE_BOARD = "http://service.example:8030";
    /** uHome Cloud服务主机*/
    public static  String UHOME_COMMON_HOST = "http://service.example:6000/commonapp";
    /** uHome 设备图片下载服务主机*/
    public static  String UHOME_DEVICE_IAMGE_DOWNLOAD = "http://service.example:8030/lechu/with/device/image/filedownload/";
    /** 食谱头像主机*/
    public static  String UHOME_NEW_IMAGE = "http://storage.example/css/v1/fileListByMeta?pageNo=0";
    /** 食谱头像下载添加*/
    public static  String DOWNLOAD = "http://storage.example/css/v1/download/";
    static {
        // IS_DEBUG_SERVER is read only once, during class initialization, so setting it afterwards
        // switches nothing. This block has to stay above the final URL fields; below them, those
        // URLs would be built from the default hosts before the swap.
        if(IS_DEBUG_SERVER){//服务器
            // Nine host fields are reassigned here. PUSH_MSG, UHOME_DEVICE_IAMGE_DOWNLOAD,
            // UHOME_NEW_IMAGE and DOWNLOAD are not among them, so they keep the same address in
            // both modes.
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
     * 用户登录
     */
    public static final String SERVICE_USER_LOGIN = SECURITY_HOST
            + USER_LOGIN_SERVICE;
    /**
     * 用户登出
     */
    public static final String SERVICE_USER_LOGOUT = SECURITY_HOST
            + USER_LOGOUT_SERVICE;

    /**
     * 用户注册
     */
    public static final String SERVICE_USER_REGISTER = SERVICE_HOST
            + USER_REGISTER_SERVICE;

    /**
     * 获取用户头像上传地址
     */
    public static final String SERVICE_USER_HEADURL = FEEDBACK
            + USER_HEADURL_SERVIECE;
    /**
     * 修改用户信息
     */
    public static final String SERVICE_USER_EDIT = FEEDBACK
            + USER_EDIT_SERVIECE;

    /**
     * 回去用户信息
     */
    public static final String SERVICE_USER_GET = FEEDBACK
            + USER_GET_SERVICE;
    /**
     * 申请短信验证码
     */
    public static final String SERVICE_USER_APPLY_MSGCODE = SERVICE_HOST
            + USER_APPLY_MSGCODE_SERVICE;

    /**
     * 校验短信验证码
     */
    public static final String SERVICE_USER_CHECK_MSGCODE = SERVICE_HOST
            + USER_CHECK_MSGCODE_SERVICE;

    /**
     * 上传客户端数据到服务器
     */
    public static final String SERVICE_UPLOAD = SERVICE_HOST
            + UPLOAD_SERVICE;
    /**
     * 下载服务器数据到本地
     */
    public static final String SERVICE_DOWNLOAD = SERVICE_HOST
            + DOWNLOAD_SERVICE;



    /**
     * 设备绑定/解绑服务器的访问地址
     */
    public static final String SERVICE_BINDING = SERVICE_HOST
            + BINDING_SERVICE;

    /**
     * 新版设备绑定服务URL
     */
    public static final String UHOME_SERVICE_BINDING = UHOME_COMMON_HOST + "/users/{userId}/devices";
    /**
     * The {userId} and {deviceId} markers are literal braces, not format specifiers, so
     * String.format leaves them unchanged. A caller has to replace them another way, for example
     * with String.replace.
     */
    public static final String UHOME_SERVICE_UNBINDING = UHOME_COMMON_HOST + "/users/{userId}/devices/{deviceId}";


    /**
     * Built from UHOME_COMMON_HOST after the static block, so in debug mode it resolves under the
     * test host's /commonapp path like the two binding URLs above.
     */
    public static final String GET_MSG_BY_ID = UHOME_COMMON_HOST + "/users/{userId}/originalMessages";


    /**
     * 设备发来的消息文件的访问地址
     */
    public static final String SERVICE_MSG = SERVICE_HOST
            + GET_MSG_SERVICE;

    /**
     * 服务器再次推送指定个数的最新离线消息
     */
    public static final String SERVICE_OFFLINE_MSG = SERVICE_HOST
            + GET_OFFLINE_MSG_SERVICE;

    /**
     * 服务器再次推送指定时间段的历史离线消息
     */
    public static final String SERVICE_HISTORY_MSG = SERVICE_HOST
            + GET_HISTORY_MSG_SERVICE;

    /**
     * 获取设备XML描述文件
     */
    public static final String SERVICE_XML = SERVICE_HOST
            + DEVICE_XML_SERVICE;

    /**
     * 提供APP内部反馈与评论服务
     */
    public static final String SERVICE_FEED_BACK = SERVICE_HOST
            + FEED_BACK_SERVICE;

    /**
     * Both feedback URLs use positional markers, two for GET and one for SEND. For example,
     * String.format(SERVICE_FEEDBACK_SEND, "7") ends in /commonapp/apps/7/feedbacks.
     */
    public static final String SERVICE_FEEDBACK_GET = FEEDBACK
            + FEEDBACK_SERVICE_GET;
    public static final String SERVICE_FEEDBACK_SEND = FEEDBACK
            + FEEDBACK_SERVICE_SEND;

    /**
     * 提供活动列表页面
     */
    public static final String SERVICE_ACTIVITYLIST = ACTIVITY
            + ACTIVITY_SERVICE;

    /**
     * 获取物模型一级接入地址
     */
    public static final String SERVICE_GET_SDK_IP_SSL = PMS_HOST
            + GET_SDK_IP_SERVICE_FOR_SSL;

    /**
     * 获取物模型二级接入地址
     */
    public static final String SERVICE_GET_SDK_IP = PMS_HOST + GET_SDK_IP_SERVICE;

    /**
     * APP升级地址
     */
    public static final String SERVICE_APP_UPDATE = FEEDBACK + APP_UPDATE;

    //------------------------Begin BBS--------------------------------

    /**
     * 获取分类详情
     */
    public static final String SERVICE_GET_CATEGORY_BY_ID = SERVICE_BBS_NEW_HOST
            + GET_CATEGORY_BY_ID;

    /**
     * 获取分类
     */
    public static final String SERVICE_GET_CATEGORIES = SERVICE_BBS_NEW_HOST
            + GET_CATEGORIES;

    /**
     * 获取我的关注分类
     */
    public static final String SERVICE_GET_MY_ATTENTION_CATEGORIES = SERVICE_BBS_NEW_HOST
            + GET_MY_ATTENTION_CATEGORIES;

    /**
     * 获取推荐分类
     */
    public static final String SERVICE_GET__RECOMMEND_CATEGORIES = SERVICE_BBS_NEW_HOST
            + GET__RECOMMEND_CATEGORIES;

    /**
     * 添加关注分类
     */
    public static final String SERVICE_ATTENTION_CATEGORIES = SERVICE_BBS_NEW_HOST
            + ATTENTION_CATEGORIES;

    /**
     * 取消关注的分类
     */
    public static final String SERVICE_UN_ATTENTION_CATEGORIES= SERVICE_BBS_NEW_HOST
            + UN_ATTENTION_CATEGORIES;

    /**
     * 获取帖子(根据类型，精选最新)
     */
    public static final String SERVICE_GET_SUBJECT_BY_SHOW_TYPE= SERVICE_BBS_NEW_HOST
            + GET_SUBJECT_BY_SHOW_TYPE;

    /**
     * 超级话题
     */
    public static final String SERVICE_GET_SUBJECT_SUPER= SERVICE_BBS_NEW_HOST
            + GET_SUBJECT_SUPER;

    /**
     * 操作话题点赞
     */
    public static final String SERVICE_OPERATE_SUBJECT_SUPPORT= SERVICE_BBS_NEW_HOST
            + OPERATE_SUBJECT_SUPPORT;

    /**
     * 查询话题点赞用户列表
     */
    public static final String SERVICE_GET_LOOP_SUPPORT_USERS= SERVICE_BBS_NEW_HOST
            + GET_LOOP_SUPPORT_USERS;


    /**
     * 发帖
     */
    public static final String SERVICE_PUT_SUBJECT_CREATE = SERVICE_BBS_NEW_HOST
            + PUT_SUBJECT_CREATE;

    /**
     * 更新帖子
     */
    public static final String SERVICE_POST_SUBJECT_UPDATE = SERVICE_BBS_NEW_HOST
            + POST_SUBJECT_UPDATE;

    /**
     * 删除自己的帖子
     */
    public static final String SERVICE_DELETE_SUBJECT = SERVICE_BBS_NEW_HOST
            + DELETE_SUBJECT;

    /**
     * 获取帖子详情
     */
    public static final String SERVICE_GET_SUBJECT = SERVICE_BBS_NEW_HOST
            + GET_SUBJECT;

    /**
     * 发表话题
     */
    public static final String SERVICE_CREATE_SUBJECT = SERVICE_BBS_NEW_HOST
            + CREATE_SUBJECT;

    /**
     * 回复话题
     */
    public static final String SERVICE_REPLY_SUBJECT = SERVICE_BBS_NEW_HOST
            + REPLY_SUBJECT;

    /** 根据条件查询话题列表，我的话题用此接口 */
    public static final String SERVICE_FIND_SUBJECTS_BY_CONDITION = SERVICE_BBS_NEW_HOST
            + FIND_SUBJECTS_BY_CONDITION;

    /** 查询除自己的话题列表*/
    public static final String SERVICE_FIND_SUBJECTS_BY_CONDITION_OTHER = HttpConstant.URL_QUANQUAN_COLLECTION
            + FIND_OTHER_MAIN;

    /**
     *收藏夹列表
     */
    public static final String SERVICE_FIND_SUBJECTS_BY_CONDITION_TOPTIC_SAVE = HttpConstant.URL_QUANQUAN_COLLECTION
            + FIND_TOPTIC_SAVE_LIST;
    /**
     * 创建收藏
     */
    public static final String SERVICE_CREATE_MY_FAVORITE = SERVICE_BBS_NEW_HOST
            + CREATE_SUBJECT_FAVORITE;
    /**
     *删除收藏
     */
    public static final String SERVICE_CREATE_MY_FAVORITE_DELE = HttpConstant.URL_QUANQUAN_COLLECTION
            + CREATE_SUBJECT_FAVORITE_DELE;
    /** 根据话题ID查询回复 */
    public static final String SERVICE_FIND_REPLY_BY_SUBJECT = SERVICE_BBS_NEW_HOST
            + FIND_REPLY_BY_SUBJECT;

    /** 查看详情页面的h5 */
    public static final String SERVICE_CONTENTS_SHARE = SERVICE_BBS_NEW_HOST
            + CONTENTS_SHARE;

    /** 删除我话题 */
    public static final String SERVICE_DELETE_MY_SUBJECT = SERVICE_BBS_NEW_HOST
            + DELETE_MY_SUBJECT;

    /** 删除我的回复 */
    public static final String SERVICE_DELETE_MY_REPLY = SERVICE_BBS_NEW_HOST
            + DELETE_MY_REPLY;

    /** 图片上传压缩接口 */
    public static final String SERVICE_COMPRESS_UPLOAD = SERVICE_BBS_NEW_HOST
            + COMPRESS_AND_UPLOAD;

    /**
     * 发送消息到设备(文字)
     */
    public static final String SERVICE_SEND_MSG = MESSAGE_BOARD
            + SEND_MSG;

    /**
     * 删除客户端与设备之间的消息
     */
    public static final String SERVICE_DEL_MSG = MESSAGE_BOARD
            + DEL_MSG;

    /**
     * 查询客户端与设备之间的消息
     */
    public static final String SERVICE_SEL_MSG = MESSAGE_BOARD
            + SEL_MSG;

    /**
     * 发送设备信息
     */
    public static final String SERVICE_SEND_DEVICE_INFO = MESSAGE_BOARD
            + SEND_DEVICE_INFO;

    /**
     * 消息活动
     */
    public static final String SERVICE_MESSAGE_QUERY = ACTIVITY
            + MESSAGE_QUERY;

    /**回复我的*/
    public static final String BBS_REPLY_QUERY = HttpConstant.URL_QUANQUAN_COLLECTION
            + "reply/findMyReplysByUserId";

    /**我收到的赞*/
    public static final String BBS_SUPPORT_QUERY = HttpConstant.URL_QUANQUAN_COLLECTION
            + "reply/findMySupportsByUserId";

    /**消息删除*/
    public static final String SERVICE_MESSAGE_DELETE = ACTIVITY
            + MESSAGE_DELETE;

    /**回复我的删除*/
    public static final String BBS_REPLAY_DELETE = HttpConstant.URL_QUANQUAN_COLLECTION
            + "reply/clearMyReplysByUserId";
    /**我收到的赞删除*/
    public static final String BBS_SUPPORT_DELETE = HttpConstant.URL_QUANQUAN_COLLECTION
            + "reply/clearMySupportsByUserId";

    /**
     * 消息上传
     */
    public static final String SERVICE_MESSAGE_DEVICE_UPLOAD = ACTIVITY
            + MESSAGE_DEVICE_UPLOAD;

    /**
     * Joins host, serverName, fillContentOne and an optional fillContentTwo into one URL, adding
     * slashes around serverName only where it lacks them. The host is used exactly as given. A
     * host ending in / therefore produces a double slash before serverName, since that side's
     * check looks only at serverName.
     */
    public static String getServerUrl(String host, String serverName,
                                      String fillContentOne, String fillContentTwo) {
        // new StringBuilder(host) throws NullPointerException for a null host. serverName must
        // also be non-null, because startsWith and endsWith are called on it.
        StringBuilder stringBuilder = new StringBuilder(host);
        // With host h, both "api" and "/api" give h/api, so callers may pass the path with or
        // without its leading slash.
        if (!serverName.startsWith("/")) {
            stringBuilder.append("/").append(serverName);
        } else {
            stringBuilder.append(serverName);
        }

        // Applies the same rule to the slash after serverName: "api" and "api/" both lead to
        // h/api/42/ when fillContentOne is "42". fillContentOne is always followed by a slash, and
        // a null value is appended as the text null.
        if (!serverName.endsWith("/")) {
            stringBuilder.append("/").append(fillContentOne).append("/");
        } else {
            stringBuilder.append(fillContentOne).append("/");
        }
        // fillContentTwo is optional. A null or empty value leaves the URL ending in a slash, as
        // in h/api/42/. Passing "x" gives h/api/42/x, with no trailing slash added.
        if (!TextUtils.isEmpty(fillContentTwo)) {
            stringBuilder.append(fillContentTwo);
        }
        return stringBuilder.toString();
    }

}
