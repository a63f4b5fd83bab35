/*
 * Holds relative path fragments for the user, device, message, feedback, update, forum and
 * message-board services. ServiceAddr appends each one to a host to form a full URL. Entries with
 * %s or %1$s style markers are String.format templates whose argument count is fixed by their
 * markers, for example three for USER_GET_SERVICE. All are compile-time constants, so their values
 * are copied into the classes that use them, and changing one means recompiling those classes.
 */
package com.galdarix.uhome.appliance.newVersion.contant;

/**
 * Public entries can be read from any package, while the package-private ones are visible only
 * within this package, for example to ServiceAddr. Most paths begin with a slash, but
 * FIND_TOPTIC_SAVE_LIST and CREATE_SUBJECT_FAVORITE_DELE do not. UPLOAD_SERVICE and
 * DOWNLOAD_SERVICE hold the same path.
 */
public class ServiceEntry {

    /** 用户登录 */
    public static final String USER_LOGIN_SERVICE = "/security/idssso/userlogin";
    /** 用户登出 */
    public static final String USER_LOGOUT_SERVICE = "/security/userlogout";
    /** 用户注册 */
    public static final String USER_REGISTER_SERVICE = "/fridgegene/secuag/users";
    /** 上传头像时获取服务地址*/
    public static final String USER_HEADURL_SERVIECE = "/commonapp/resources/assignUri";
    /** 修改用户信息服务 */
    public static final String USER_EDIT_SERVIECE = "/commonapp/users/%s/profile";
    /**
     * Matches USER_EDIT_SERVIECE up to the user segment but has no format markers, so it can be
     * used as-is without String.format.
     */
    public static final String USER_EDIT_SERVIECE_NO_ARGUEMENTS = "/commonapp/users";
    /** 用获取修改用户信息 */
    public static final String USER_GET_SERVICE = "/commonapp/users/%1$s?accType=%2$s&idType=%3$s";

    /** 申请短信验证码 */
    static final String USER_APPLY_MSGCODE_SERVICE = "/fridgegene/secuag/user/indentitycode";
    /** 校验短信验证码 */
    static final String USER_CHECK_MSGCODE_SERVICE = "/fridgegene/secuag/user/indentitycode/auth";
    /** 客户端数据上传 */
    static final String UPLOAD_SERVICE = "/fridgegene/danpin/bingxiang/sync";
    /** 客户端数据下载 */
    static final String DOWNLOAD_SERVICE = "/fridgegene/danpin/bingxiang/sync";

    /** 设备绑定/解绑服务器的访问地址 */
    static final String BINDING_SERVICE = "/fridgegene/device/user/%1$s";

    /** 设备发来的消息文件的访问地址 */
    static final String GET_MSG_SERVICE = "/fridgegene/message/%1$s";

    /** 服务器再次推送指定个数的最新离线消息 */
    static final String GET_OFFLINE_MSG_SERVICE = "/fridgegene/message/get_msg";

    /** 服务器再次推送指定时间段的历史离线消息 */
    static final String GET_HISTORY_MSG_SERVICE = "/fridgegene/message/get_history_msg";

    /** 推送设备XML */
    static final String DEVICE_XML_SERVICE = "/fridgegene/danpin/bingxiang/common/getDeviceDesc";

    /** 提供APP内部反馈服务 */
    static final String FEED_BACK_SERVICE = "/fridgegene/app/%1$s/feedback";

    /** 提供APP内部反馈服务 */
    static final String FEEDBACK_SERVICE_SEND = "/commonapp/apps/%1$s/feedbacks";

    /** 获取物模型一级接入地址 */
    static final String GET_SDK_IP_SERVICE_FOR_SSL = "/pms/userag/assign";
    /** 获取物模型二级接入地址 */
    static final String GET_SDK_IP_SERVICE = "/pms/aas/%1$s/assignAdapter";

    /** 签到活动/消息活动列表页获取 */
    static final String ACTIVITY_SERVICE = "/lechu/activity/mobile";

    /** APP升级 */
    static final String APP_UPDATE = "/commonapp/appVersion/%1$s/latest";

    /**
     * Takes two positional arguments: String.format(FEEDBACK_SERVICE_GET, "a", "b") gives
     * /commonapp/apps/a/feedbacks/b/info. Its start matches FEEDBACK_SERVICE_SEND filled with the
     * same first argument.
     */
    static final String FEEDBACK_SERVICE_GET = "/commonapp/apps/%1$s/feedbacks/%2$s/info";

    //------------------------Begin BBS--------------------------------
    //------------------------BEGIN分类------------------------------------
    /** 获取详细分类 */
    static final String GET_CATEGORY_BY_ID = "/category/findCategoryByID?categoryId=%1$s";
    /** 获取全部分类 */
    static final String GET_CATEGORIES = "/category/findCategorys";
    /** 获取我的关注分类 */
    static final String GET_MY_ATTENTION_CATEGORIES = "/category/findMyAttentionCategories";
    /** 获取推荐分类 */
    static final String GET__RECOMMEND_CATEGORIES = "/category/findRecommendCategiries";
    /** 添加关注分类 */
    static final String ATTENTION_CATEGORIES = "/category/attentionCategories";
    /** 取消关注分类 */
    static final String UN_ATTENTION_CATEGORIES = "/category/unAttentionCategories";

    //-------------------------END分类-----------------------------------
    //-------------------------BEGIN话题-----------------------------------
    /** 导购话题在这里  (根据类型，精选最新)*/
    public static final String GET_SUBJECT_BY_SHOW_TYPE = "/subject/findSubjectsByShowType";
    /** 超级话题*/
    public static final String GET_SUBJECT_SUPER = "/subject/findSubjectsSuper";
    /** 操作话题点赞*/
    public static final String OPERATE_SUBJECT_SUPPORT = "/reply/clickSubjectSupport";
    /**查询话题点赞用户列表*/
    static final String GET_LOOP_SUPPORT_USERS = "/reply/findForSubjectSupport";
    /** 发帖 */
    static final String PUT_SUBJECT_CREATE = "/commonbbs/bbs/subject/create";
    /** 更新话题 */
    static final String POST_SUBJECT_UPDATE = "/commonbbs/bbs/subject/update";
    /** 删除自己的话题 */
    static final String DELETE_SUBJECT = "/commonbbs/bbs/subject/delete";
    /** 获取话题详情 */
    static final String GET_SUBJECT = "/subject/findSubjectByID";
    /** 创建话题 */
    static final String CREATE_SUBJECT = "/subject/createSubject";
    /** 回复话题 */
    static final String REPLY_SUBJECT = "/reply/createReply";
    /** 根据条件查询话题列表，我的话题用此接口 */
    static final String FIND_SUBJECTS_BY_CONDITION = "/commonbbs/bbs/subject/findByCondition";
    /** 查他人话题列表 */
    static final String FIND_OTHER_MAIN = "/subject/findMySubjects";
    /** 获取收藏夹列表*/
    static final String FIND_TOPTIC_SAVE_LIST = "collection/findFavorites";
    /** 创建我的收藏*/
    static final String CREATE_SUBJECT_FAVORITE = "/collection/createMyFavorite";

    /** 删除我的收藏*/
    static final String CREATE_SUBJECT_FAVORITE_DELE = "collection/deleteMyFavorite";
    /** 根据话题id，查询回复内容*/
    static final String FIND_REPLY_BY_SUBJECT = "/reply/findReplyBySubjectID";
    /** 查看详情页面的h5*/
    static final String CONTENTS_SHARE = "/contents/pages/share/share.html";
    /** 删除我的话题*/
    static final String DELETE_MY_SUBJECT = "/subject/deleteMySubject";
    /** 删除我的回复*/
    static final String DELETE_MY_REPLY = "/reply/deleteMyReply";
    /** 图片上传压缩*/
    static final String COMPRESS_AND_UPLOAD = "/picture/compressAndUploadPic";
    //-------------------------END话题-----------------------------------
    /**
     * 发送消息到设备（文字）
     */
    static final String SEND_MSG = "/lechu/device/msgboard/msgadd";
    /**
     * 删除客户端与设备之间的消息
     */
    static final String DEL_MSG = "/lechu/device/msgboard/msgdel";
    /**
     * 查询客户端与设备之间的消息
     */
    static final String SEL_MSG = "/lechu/device/msgboard/msgquery";

    /**
     * 发送设备信息
     */
    static final String SEND_DEVICE_INFO = "/lechu/device/msgboard/msglink";

    /**
     * 消息活动
     */
    static final String MESSAGE_QUERY = "/lechu/forum/message/query";

    /**
     * 消息活动
     */
    static final String MESSAGE_DELETE = "/lechu/forum/message/del";

    /**
     * 消息活动
     */
    static final String MESSAGE_DEVICE_UPLOAD = "/lechu/forum/message/link";
    /** 用于第三方用户登录回去uHome信息 */
    public static final String THIRED_USER_QUERY = "/commonapp/users/thirdUserProfile";
    /** 用于第三方用户登录更新用户信息 */
    public static final String THIRED_USER_UPDATE = "/commonapp/users/%1$s/thirdUserProfile";
}
