/*
 * Reacts to connectivity-change broadcasts by reading the current network type and, when it is
 * "NET_WORK_UNKNOWN" or "NET_WORK_INVALID", passing a connection-failure message to T.showShort.
 * The check is static, so other code can run it directly without a broadcast.
 */
package com.smart.haier.zhenwei.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.smart.haier.zhenwei.utils.NetWorkUtils;
import com.smart.haier.zhenwei.utils.T;

/**
 * Description: 监听网络变化的广播.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            showToast(context);
        }
    }

    public static void showToast(Context context) {
        String _Type = NetWorkUtils.getNetworkType(context);
        if (_Type.equals("NET_WORK_UNKNOWN") || _Type.equals("NET_WORK_INVALID")) {
            T.showShort(context, "网络连接失败，请检查您的网络");
        }
    }
}
