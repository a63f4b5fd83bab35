// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): a chat session with its users. Publishing
// goes through the core, which carries it while the session is open.
package cn.xiaoneng.chatsession;

import cn.xiaoneng.chatcore.XNChatCore;
import cn.xiaoneng.coreapi.ChatBaseUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChatSession {

    public final XNChatCore _core;
    public final Map<String, ChatBaseUser> _chatUsers = new ConcurrentHashMap<>();
    public final ChatScene _chatScene = new ChatScene();

    private final String mChatSessionId;

    public ChatSession(String chatSessionId, XNChatCore core) {
        mChatSessionId = chatSessionId;
        _core = core;
    }

    public String getChatSessionId() {
        return mChatSessionId;
    }

    public boolean publishVisitorMSGWithACK(String msg) {
        return _core.publish(mChatSessionId, msg);
    }
}
