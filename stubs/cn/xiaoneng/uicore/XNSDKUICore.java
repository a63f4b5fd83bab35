// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): the UI core that binds a chat screen to its session. No
// chat server is reachable, so no session is opened: the chat data is kept as the current chat
// (for its evaluation flag) and the screen stays without a connected session.
package cn.xiaoneng.uicore;

import android.content.Context;

import cn.xiaoneng.chatsession.ChatSessionData;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.utils.XNLOG;

public class XNSDKUICore {

    private static final XNSDKUICore INSTANCE = new XNSDKUICore();

    private ChatSessionData mCurrentChatSessionData = new ChatSessionData();

    private XNSDKUICore() {
    }

    public static XNSDKUICore getInstance() {
        return INSTANCE;
    }

    public void getChatSessionAndChatData(Context context, boolean isNewChat, boolean isCallChat,
                                          String chatSessionId, String settingid, String settingname,
                                          String kfuid, String kfname, ChatParamsBody params,
                                          Class<?> chatActivity) {
        ChatSessionData data = new ChatSessionData();
        data._settingid = settingid;
        data._settingname = settingname;
        data._kfuid = kfuid;
        data._kfname = kfname;
        data._chatParams = params;
        mCurrentChatSessionData = data;
        XNLOG.w("XNSDKUICore", "no chat server, session not opened for " + settingid);
    }

    public ChatSessionData getCurrentChatSessionData() {
        return mCurrentChatSessionData;
    }
}
