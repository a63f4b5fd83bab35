package com.hs.zhidao_home_3;

/**
 * 配置 SP 保存数据的 KEY
 */

public class SpConstant_ZhiDao_3 {

    /**
     * These strings are SharedPreferences keys. Changing one leaves data saved under the old key
     * unread.
     */
    public final static String CIRCLE_ID = "CIRCLE_ID";// 圈子的 ID

    public final static String CIRCLE_NAME = "CIRCLE_NAME";// 圈子的名称

    public final static String USERINVITATIONCODE = "USERINVITATIONCODE";// 用户邀请码

    public final static String ISGETINVITATION = "ISGETINVITATION";// 是否领取邀请码


}
