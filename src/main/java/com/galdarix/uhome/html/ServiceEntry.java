/*
 * Holds the relative URL paths of the server endpoints as string constants. Some are templates
 * with positional placeholders such as %1$s, filled with String.format before use; the rest are
 * used as they stand. Public constants can be used from any package, while the rest are visible
 * only inside com.galdarix.uhome.html. A few entries already carry a query string, so any further
 * parameters must be joined with "&", not "?".
 */
package com.galdarix.uhome.html;

/**
 * service entry
 *
 */
public class ServiceEntry {
    /**
     * JavaWeb assign ip address
     */
    static final String GET_SDK_IP_SERVICE = "/pms/aas/%1$s/assignAdapter";

    /**
     * JavaWeb assign ip address
     */
    static final String GET_SDK_IP_SERVICE_FOR_SSL = "/pms/userag/assign";

    /**
     * put feedback to hichannel cloud service
     */
    static final String FEEDBACK_SERVICE_GET = "/commonapp/apps/%1$s/feedbacks/%2$s/info";

    /**
     * put feedback to hichannel cloud service
     */
    static final String FEEDBACK_SERVICE_SEND = "/commonapp/apps/%1$s/feedbacks";

    /**
     * get smartphone app version
     */
    static final String APP_UPDATE = "/commonapp/appVersion/%1$s/latest";

    /**
     * get user feed back
     */
    static final String FEED_BACK_SERVICE = "/fridgegene/app/%1$s/feedback";

    /**
     * get device.xml
     */
    static final String DEVICE_XML_SERVICE = "/fridgegene/danpin/bingxiang/common/getDeviceDesc";

    /*******************************************************
     * user
     *******************************************************/
    /**
     * user`s headurl
     */
    public static final String USER_HEADURL_SERVIECE = "/commonapp/resources/assignUri";

    /**
     * user apply checking message code
     */
    static final String USER_APPLY_MSGCODE_SERVICE = "/fridgegene/secuag/user/indentitycode";

    /**
     * user check message code validate
     */
    static final String USER_CHECK_MSGCODE_SERVICE = "/fridgegene/secuag/user/indentitycode/auth";

    /**
     * user register
     */
    public static final String USER_REGISTER_SERVICE = "/fridgegene/secuag/users";

    /**
     * user dologin
     */
    public static final String USER_LOGIN_SERVICE = "/security/idssso/userlogin";

    /**
     * user dologout
     */
    public static final String USER_LOGOUT_SERVICE = "/security/userlogout";

    /**
     * user edit
     */
    public static final String USER_EDIT_SERVIECE = "/commonapp/users/%s/profile";

    /*******************************************************
     * device
     *******************************************************/
    /**
     * user binding or unbing device
     */
    static final String BINDING_SERVICE = "/fridgegene/device/user/%1$s";

    /*******************************************************
     * pusher http
     *******************************************************/
    static final String GET_OFFLINE_MSG_SERVICE = "/fridgegene/message/get_msg";

    /**
     * smartphone get the history msg
     */
    static final String GET_HISTORY_MSG_SERVICE = "/fridgegene/message/get_history_msg";

    /**
     * get all of date from auri id one by one
     */
    static final String GET_MSG_SERVICE = "/fridgegene/message/%1$s";

    /*******************************************************
     * did thired service
     *******************************************************/
    static final String CONTENTS_SHARE = "/contents/pages/share/share.html";
    /**
     * Takes three positional arguments: the user segment, accType and idType. For example,
     * String.format(USER_GET_SERVICE, "u1", "a", "b") yields
     * "/commonapp/users/u1?accType=a&idType=b". Arguments are inserted without encoding, so the
     * caller must supply URL-safe values.
     */
    public static final String USER_GET_SERVICE = "/commonapp/users/%1$s?accType=%2$s&idType=%3$s";
    /**
     * Has no placeholder, so it is used as is, unlike the update path below, which puts the user
     * segment into the path.
     */
    public static final String THIRED_USER_QUERY = "/commonapp/users/thirdUserProfile";
    /**
     * Its single argument becomes the path segment before /thirdUserProfile. For example, "u1"
     * gives "/commonapp/users/u1/thirdUserProfile".
     */
    public static final String THIRED_USER_UPDATE = "/commonapp/users/%1$s/thirdUserProfile";

    /*******************************************************
     * activity
     *******************************************************/
    static final String ACTIVITY_SERVICE = "/lechu/activity/mobile";
    /**
     * These four message-board paths share the /lechu/device/msgboard prefix and have no
     * placeholders. The action is chosen by the last segment: msgadd, msglink, msgdel or msgquery.
     */
    static final String SEND_MSG = "/lechu/device/msgboard/msgadd";
    static final String SEND_DEVICE_INFO = "/lechu/device/msgboard/msglink";
    static final String DEL_MSG = "/lechu/device/msgboard/msgdel";
    static final String SEL_MSG = "/lechu/device/msgboard/msgquery";
    /**
     * The paths from here to GET__RECOMMEND_CATEGORIES have no service prefix. The four
     * /commonbbs/bbs paths further down form a separate set of subject endpoints, so the two sets
     * are not interchangeable.
     */
    static final String FIND_OTHER_MAIN = "/subject/findMySubjects";//获取其他推荐分类、我的关注分类及主贴信息
    static final String FIND_REPLY_BY_SUBJECT = "/reply/findReplyBySubjectID";//根据帖子获取评论列表信息
    static final String CREATE_SUBJECT_FAVORITE = "/collection/createMyFavorite";//创建帖子收藏信息
    static final String CREATE_SUBJECT_FAVORITE_DELE = "/collection/deleteMyFavorite";//取消帖子收藏信息
    static final String FIND_TOPTIC_SAVE_LIST = "/collection/findFavorites";
    static final String CREATE_SUBJECT = "/subject/createSubject";//创建帖子信息
    static final String DELETE_MY_SUBJECT = "/subject/deleteMySubject";//根据帖子删除我的帖子
    static final String REPLY_SUBJECT = "/reply/createReply";//回复帖子
    static final String DELETE_MY_REPLY = "/reply/deleteMyReply";//删除评论信息
    static final String GET_LOOP_SUPPORT_USERS = "/reply/findForSubjectSupport";//获取赞的用户信息列表
    static final String COMPRESS_AND_UPLOAD = "/picture/compressAndUploadPic";//上传图片
    static final String GET_SUBJECT = "/subject/findSubjectByID";//根据帖子ID获取帖子信息
    /**
     * Unlike most of the subject paths around it, this one and the next two are public, so they
     * can be used outside this package.
     */
    public static final String GET_SUBJECT_SUPER = "/subject/findSubjectsSuper";//根据帖子ID获取帖子信息
    public static final String GET_SUBJECT_BY_SHOW_TYPE = "/subject/findSubjectsByShowType";// 根据showType,获取帖子信息
    public static final String OPERATE_SUBJECT_SUPPORT = "/reply/clickSubjectSupport";//帖子点、取消赞接口
    static final String GET_CATEGORIES = "/category/findCategorys";//查询所有分类信息
    static final String GET_MY_ATTENTION_CATEGORIES = "/category/findMyAttentionCategories";//查询我关注的分类信息
    /**
     * This is the only category path with a query string built in. Formatting it with "42" gives
     * "/category/findCategoryByID?categoryId=42".
     */
    static final String GET_CATEGORY_BY_ID = "/category/findCategoryByID?categoryId=%1$s";//根据标签ID查询标签信息
    static final String ATTENTION_CATEGORIES = "/category/attentionCategories";//关注标签接口
    static final String UN_ATTENTION_CATEGORIES = "/category/unAttentionCategories";//取消关注标签接口
    static final String GET__RECOMMEND_CATEGORIES = "/category/findRecommendCategiries";//获取推荐标签信息
    /**
     * These four paths sit under /commonbbs/bbs/subject and differ only in the last segment:
     * create, findByCondition, delete or update.
     */
    static final String PUT_SUBJECT_CREATE = "/commonbbs/bbs/subject/create";//发表帖子
    static final String FIND_SUBJECTS_BY_CONDITION = "/commonbbs/bbs/subject/findByCondition";//根据条件查询文章列表
    static final String DELETE_SUBJECT = "/commonbbs/bbs/subject/delete";//删除文章
    static final String POST_SUBJECT_UPDATE = "/commonbbs/bbs/subject/update";//编辑文章
    /**
     * These forum message paths sit under /lechu/forum/message and are told apart by the last
     * segment: query, del or link.
     */
    static final String MESSAGE_QUERY = "/lechu/forum/message/query";
    static final String MESSAGE_DELETE = "/lechu/forum/message/del";
    static final String MESSAGE_DEVICE_UPLOAD = "/lechu/forum/message/link";
}
