// Stand-in for the Umeng online-parameter SDK (com.umeng.onlineconfig.OnlineConfigAgent), which no
// registry serves. No config server is reachable, so nothing is ever fetched and every
// parameter reads as the empty string, as the SDK answers for a key it has never received.
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {

    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    private OnlineConfigAgent() {
    }

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void updateOnlineConfig(Context context) {
    }

    public String getConfigParams(Context context, String key) {
        return "";
    }
}
