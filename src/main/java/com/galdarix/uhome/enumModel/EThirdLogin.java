package com.galdarix.uhome.enumModel;

/**
 * 第三方登陆
 */
public enum EThirdLogin  {
    /** 第三方校验 **/
    OauthVerify,
    /** 获取第三方登录传入的数据 **/
    GetPlatformInfo;

}
