package com.galdarix.uhome.callback;

import com.galdarix.uhome.domain.login.ThirdUserModel;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.exception.SocializeException;

/**
 * 三方平台授权监听
 */
public interface IOauthVerifyListener {
    /**
     * 开始授权
     */
    void onStart();

    /**
     * 授权成功
     */
    void onComplete(ThirdUserModel userModel);

    /**
     * 授权失败
     */
    void onError(SocializeException e, SHARE_MEDIA thirdParty);

    /**
     * 取消授权
     */
    void onCancel(SHARE_MEDIA thirdParty);
}
