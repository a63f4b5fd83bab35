package com.zalnolio.cchelper.b2b.upload;

public interface ConnectionCallback {

    /**
     * 连接状态发生变化.
     * 
     * @param status
     *            连接状态
     */
    void onStateChanged(boolean status);

    /**
     * 连接错误.
     * 
     * @param error
     *            错误信息
     */
    void onError(String error);

    void onMessage(String message);

    /**
     * 断线通知.
     * 
     * @param error
     *            断线原因
     */
    void onDisconnected(String error);

}
