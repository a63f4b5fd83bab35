/*
 * Builds two WebSocket endpoint addresses by appending path names to one shared base.
 */
package com.hs.biz.emigrated;

public class WSAddr {

    public static final String URL = "ws://quiz-server.example:8686/";
    public static final String URL_CHAT = URL + "webSocketForGroup";
    public static final String URL_BASE = URL + "confirmWebsocket";
}
