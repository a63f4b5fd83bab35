// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): the message channel of a chat session. No chat
// server is reachable here, so nothing can be delivered: each send answers ERROR_NOT_CONNECTED.
package cn.xiaoneng.chatcore;

import cn.xiaoneng.coreapi.SystemMessageBody;
import cn.xiaoneng.coreapi.TextMessageBody;
import cn.xiaoneng.utils.XNLOG;

public class XNChatCore {

    public static final int ERROR_NOT_CONNECTED = 601;

    public int sendTextMessage(String chatSessionId, TextMessageBody body) {
        XNLOG.w("XNChatCore", "text message not sent, no chat server: " + chatSessionId);
        return ERROR_NOT_CONNECTED;
    }

    public int sendSystemMessage(String chatSessionId, SystemMessageBody body) {
        XNLOG.w("XNChatCore", "system message " + body.msgsubtype + " not sent, no chat server: " + chatSessionId);
        return ERROR_NOT_CONNECTED;
    }

    public int stopChatBySession(String chatSessionId) {
        return 0;
    }
}
