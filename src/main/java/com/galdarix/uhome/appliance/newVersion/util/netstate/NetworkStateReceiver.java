package com.galdarix.uhome.appliance.newVersion.util.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;

/**
 * 监听网络变化，通知注册的 NetChangeObserver
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    private static final ArrayList<NetChangeObserver> netChangeObserverArrayList = new ArrayList<>();
    private static BroadcastReceiver receiver;

    private static BroadcastReceiver getReceiver() {
        if (receiver == null) {
            receiver = new NetworkStateReceiver();
        }
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean connected = NetWorkUtil.isNetworkAvailable(context);
            NetWorkUtil.NetType type = NetWorkUtil.getAPNType(context);
            for (NetChangeObserver observer : new ArrayList<>(netChangeObserverArrayList)) {
                if (connected) {
                    observer.onConnect(type);
                } else {
                    observer.onDisConnect();
                }
            }
        }
    }

    /** 注册网络状态广播 */
    public static void registerNetworkStateReceiver(Context mContext) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.getApplicationContext().registerReceiver(getReceiver(), filter);
    }

    /** 注册网络变化的观察者 */
    public static void registerObserver(NetChangeObserver observer) {
        if (!netChangeObserverArrayList.contains(observer)) {
            netChangeObserverArrayList.add(observer);
        }
    }

    /** 注销网络变化的观察者 */
    public static void unregisterObserver(NetChangeObserver observer) {
        netChangeObserverArrayList.remove(observer);
    }
}
