/*
 * Endpoint addresses for the community and account requests declared in PersonalApi.
 */
package com.hs.biz.personal.Utils;

/**
 * Each value is a constant string because PersonalApi uses these as annotation values, which Java
 * requires to be compile-time constants.
 */
public class Urls {

    //获取我的评论
     public static final String PULL_REPLYS_MESSAGE="http://community.example/reply/findMyReplysByUserId";
    //获取我的点赞
    public static final String PULL_SUPPORTS_MESSAGE="http://community.example/reply/findMySupportsByUserId";

    /**
     * Official notice list, read by pullOfficialdomMessage.
     */
    public static final String PULL_OFFICIALDOM_MESSAGE="http://community.example/notice/findNoticeList";

    //拉取关注信息(信息流）
    public static final String PULL_MYSUBJECTS="http://community.example/subject/findMySubjects";

    public static final String PULL_TAG = "http://community.example/userTag/findUserTags";

    public static final String ADD_FOLLOW = "http://community.example/userFollow/saveUserFollow";

    /**
     * PULL_LEVEL and PULL_COUNT use a different host over https, unlike the community endpoints.
     */
    public static final String PULL_LEVEL = "https://qa.example/v1/user/get.user.fration";

    public static final String PULL_FOLLOW_INFO = "http://community.example/userFollow/getFollowCount";

    public static final String CANCAL_FOLLOW = "http://community.example/userFollow/deleteUserFollow";

    public static final String PULL_USER_INFO = "http://community.example/userFollow/findUserFollowById";

    public static final String PULL_COUNT = "https://qa.example/v1/posts/getQuizAndCommentCount";

}
