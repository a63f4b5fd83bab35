package com.galdarix.uhome.callback;

import com.galdarix.uhome.domain.login.ThirdUserModel;

import java.util.Map;

/**
 * 第三方平台的登录监听
 */
public interface IGetPlatformInfoListener {
    /**
     * 开始获取用户信息
     */
    void onStart();

    /**
     * 获取用户信息完成
     */
    void onComplete(ThirdUserModel userModel, int status, Map<String, Object> map);

    /**
     * 获取用户信息出错
     */
    void onError(String errorMsg);
}
