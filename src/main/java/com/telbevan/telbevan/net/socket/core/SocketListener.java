package com.telbevan.telbevan.net.socket.core;

public interface SocketListener {

    void onConnected(SocketSession session);

    void onDisconnected();

    void onMessage(Object message);

    void onError();
}
