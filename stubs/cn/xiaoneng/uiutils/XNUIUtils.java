// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): UI helpers.
package cn.xiaoneng.uiutils;

import android.content.Context;

import cn.xiaoneng.uiapi.Ntalker;

public class XNUIUtils {

    /**
     * True when the SDK must be initialised again before a chat screen can use it (the process was
     * restarted and initSDK has not run yet).
     */
    public static boolean checkNeedReInit(Context context, boolean isChatActivity, String settingId, int chatType) {
        return !Ntalker.getInstance().isInitialized();
    }
}
