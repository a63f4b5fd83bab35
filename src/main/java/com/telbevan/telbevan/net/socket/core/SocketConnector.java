package com.telbevan.telbevan.net.socket.core;

public interface SocketConnector {

    SocketSession connect(String host, int port, SocketListener listener) throws Exception;

    boolean disconnect() throws Exception;
}
