// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): the UI core that binds a chat screen to its session.
// The chat data is kept as the current chat (for its evaluation flag). For a call screen it opens a session on the local core
// (evaluation enabled, as the site sets it), starts the call presenter on it and reports the connection; no service desk is behind
// it, so no agent ever picks the call up.
package cn.xiaoneng.uicore;

import android.content.Context;

import cn.xiaoneng.activity.AVRBaseActivity;
import cn.xiaoneng.avr.core.AVRManager;
import cn.xiaoneng.chatcore.GlobalParam;
import cn.xiaoneng.chatcore.XNChatCore;
import cn.xiaoneng.chatsession.ChatSession;
import cn.xiaoneng.chatsession.ChatSessionData;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.utils.XNLOG;

public class XNSDKUICore {

    private static final XNSDKUICore INSTANCE = new XNSDKUICore();

    private ChatSessionData mCurrentChatSessionData = new ChatSessionData();
    private int mSequence;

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
        if (chatActivity == null || !AVRBaseActivity.class.isAssignableFrom(chatActivity)) {
            XNLOG.w("XNSDKUICore", "no chat screen for " + settingid);
            return;
        }
        // a call chat: the session opens, the call presenter starts on it and hears the connection
        String uid = GlobalParam.getInstance()._uid;
        String sessionId = settingid + "-" + (++mSequence);
        XNChatCore.getInstance().openSession(sessionId);
        ChatSession session = new ChatSession(sessionId, XNChatCore.getInstance());
        session._chatScene.enableevaluation = 1;
        AVRManager.getInstance().mChatSession = session;
        AVRPresenter.getInstance().init(context, settingid, params);
        AVRManager.getInstance().onConnectSuccess(sessionId, uid, sessionId);
    }

    public ChatSessionData getCurrentChatSessionData() {
        return mCurrentChatSessionData;
    }
}
