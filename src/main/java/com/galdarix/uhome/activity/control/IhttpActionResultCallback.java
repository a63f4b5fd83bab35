package com.galdarix.uhome.activity.control;

/**
 * 获取账号下设备并连接远程服务的回调
 */
public interface IhttpActionResultCallback {

    /** 获取设备列表成功 */
    void getDevicesOfAccountSucess();

    /** 获取设备列表或连接设备失败 */
    void failed(String message);
}
