/*
 * Callbacks through which the signaling layer reports raw and parsed signals, readiness, closure,
 * error codes, status text, and incoming chat messages along with the outcome of sending them.
 */
package com.zalnolio.cchelper.connection;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol;
import com.zalnolio.cchelper.chat.CCChatMessage;

public interface SignalListener {

    public void onSignalReceived(String type, String from, String result);

    public void onProtocolReceived(String from, CChelperB2BProtocol.SignalProtocol protocol);

    public void onReady();

    public void onClosed();

    public void onErrorCode(int code);

    public void onReceiveChatData(CCChatMessage message);

    public void onSendChatMessageFailed(CCChatMessage message);

    public void onSendChatMessageSuccess(CCChatMessage message);

    public void onStatusText(String errorMsg);
}
