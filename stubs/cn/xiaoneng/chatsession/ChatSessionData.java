// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): the UI-side data of the current chat.
package cn.xiaoneng.chatsession;

import cn.xiaoneng.coreapi.ChatParamsBody;

public class ChatSessionData {
    public String _settingid;
    public String _settingname;
    public String _kfuid;
    public String _kfname;
    public ChatParamsBody _chatParams;
    /** Number of pending evaluation requests. */
    public int _evaluateFlagNum;
}
