package com.telbevan.telbevan.net.socket;

/**
 * Answer to one message sent with SocketClient.sendMessage.
 */
public interface LocalMessageCallback {

    void receiveMsg(String result);

    void onFailed(Exception exception);
}
