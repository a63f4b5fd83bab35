// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): the kind of chat a CMD asks for.
package cn.xiaoneng.wulian.server;

public enum EChatType {
    /** A text chat in the SDK's own chat screen. */
    TEXT_CHAT,
    /** A voice call in the app's call screen. */
    CALL_CHAT
}
