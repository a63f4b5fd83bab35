// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): the settings of a chat session's scene.
package cn.xiaoneng.chatsession;

public class ChatScene {
    /** 1 = the visitor may evaluate the service. */
    public int enableevaluation;
}
