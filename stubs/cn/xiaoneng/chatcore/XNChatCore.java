// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): the message channel of a chat session. No chat
// server is reachable here: a session that the UI core has opened carries the visitor's messages into its log (where a service desk
// would read them, kept after the session stops); a session that is not open answers ERROR_NOT_CONNECTED. agentPicksUp plays
// the desk's side when an agent takes the call, agentAsksRemote when the agent asks for remote assistance.
package cn.xiaoneng.chatcore;

import cn.xiaoneng.avr.signal.SignalingParser;
import cn.xiaoneng.chatsession.ChatSession;
import cn.xiaoneng.coreapi.ChatBaseUser;
import cn.xiaoneng.coreapi.SystemMessageBody;
import cn.xiaoneng.coreapi.TextMessageBody;
import cn.xiaoneng.utils.XNLOG;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class XNChatCore {

    public static final int ERROR_NOT_CONNECTED = 601;

    private static final XNChatCore INSTANCE = new XNChatCore();

    private final Map<String, List<Object>> mSessions = new ConcurrentHashMap<>();
    private final Map<String, Boolean> mOpen = new ConcurrentHashMap<>();

    public static XNChatCore getInstance() {
        return INSTANCE;
    }

    /** Opens a session's channel. */
    public void openSession(String chatSessionId) {
        mSessions.put(chatSessionId, new ArrayList<Object>());
        mOpen.put(chatSessionId, true);
    }

    /** What the session has carried so far (text and system message bodies), in order. */
    public synchronized List<Object> messages(String chatSessionId) {
        List<Object> log = chatSessionId == null ? null : mSessions.get(chatSessionId);
        return log == null ? new ArrayList<Object>() : new ArrayList<Object>(log);
    }

    public int sendTextMessage(String chatSessionId, TextMessageBody body) {
        return carry(chatSessionId, body);
    }

    public int sendSystemMessage(String chatSessionId, SystemMessageBody body) {
        return carry(chatSessionId, body);
    }

    public synchronized boolean publish(String chatSessionId, String msg) {
        return carry(chatSessionId, msg) == 0;
    }

    public int stopChatBySession(String chatSessionId) {
        if (chatSessionId != null) {
            mOpen.remove(chatSessionId);
        }
        return 0;
    }

    /**
     * The service desk's side of a call (what an agent's console does): the agent's phone rings (the
     * agent joins the session, audio status 0) and the agent picks up (status 1). Each change goes
     * to the call module as the desk's status notification: [session, method, [users]].
     */
    public void agentPicksUp(ChatSession session, String siteId, String agentName) throws JSONException {
        String visitor = GlobalParam.getInstance()._uid;
        ChatBaseUser agent = new ChatBaseUser();
        agent.uid = siteId + "_ISME9754_T2D_" + agentName;
        agent.uname = agentName;
        agent.status = 1;
        ChatBaseUser me = new ChatBaseUser();
        me.uid = visitor;
        me.status = 1;
        session._chatUsers.put(visitor, me);
        session._chatUsers.put(agent.uid, agent);
        String channel = session.getChatSessionId();
        SignalingParser.responseStatusNotification(notification(channel, visitor, agent.uid, 0));
        SignalingParser.responseStatusNotification(notification(channel, visitor, agent.uid, 1));
    }

    /**
     * The desk's side when the agent on a call asks for remote assistance under a service code: the
     * agent's remote status goes to 1 with the code, the visitor's stays 0 (not yet joined).
     */
    public void agentAsksRemote(ChatSession session, String siteId, String agentName, String code) throws JSONException {
        String channel = session.getChatSessionId();
        JSONArray users = notification(channel, GlobalParam.getInstance()._uid, siteId + "_ISME9754_T2D_" + agentName, 1);
        users.put(2, new JSONArray().put(new JSONObject(users.getJSONArray(2).getString(0)).put("AVR_R", 0).toString())
                .put(new JSONObject(users.getJSONArray(2).getString(1)).put("AVR_R", 1).put("remoteCode", code).toString()));
        SignalingParser.responseStatusNotification(users);
    }

    private static JSONArray notification(String channel, String visitor, String agent, int agentStatus)
            throws JSONException {
        JSONArray users = new JSONArray();
        users.put(new JSONObject().put("userid", visitor).put("AVR_A", 1).put("channelKey", channel)
                .put("recordingKey", "").put("useridInt", 1).toString());
        users.put(new JSONObject().put("userid", agent).put("AVR_A", agentStatus).put("channelKey", channel)
                .put("useridInt", 2).toString());
        return new JSONArray().put(channel).put("remoteNotifyUserAVR").put(users);
    }

    private synchronized int carry(String chatSessionId, Object body) {
        List<Object> log = chatSessionId == null || !mOpen.containsKey(chatSessionId) ? null : mSessions.get(chatSessionId);
        if (log == null) {
            XNLOG.w("XNChatCore", "message not sent, session not open: " + chatSessionId);
            return ERROR_NOT_CONNECTED;
        }
        log.add(body);
        return 0;
    }
}
