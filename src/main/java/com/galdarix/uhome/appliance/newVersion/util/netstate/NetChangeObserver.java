package com.galdarix.uhome.appliance.newVersion.util.netstate;

/**
 * 网络状态变化的观察者
 */
public interface NetChangeObserver {

    /** 网络连接上时调用 */
    void onConnect(NetWorkUtil.NetType type);

    /** 网络断开时调用 */
    void onDisConnect();
}
