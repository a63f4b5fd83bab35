/*
 * Exposes OkHttp WebSocket lifecycle events (open, failure, closing and closed) as view callbacks
 * that carry the socket plus a response or a close code and reason.
 */
package com.hs.biz.emigrated.view;

import com.hs.mvp.IView;

import okhttp3.Response;
import okhttp3.WebSocket;

public interface IWSView extends IView {

    void onOpen(WebSocket webSocket, Response response);

    void onFailure(WebSocket webSocket, Throwable throwable, Response response);

    void onClosing(WebSocket webSocket, int code, String reason);

    void onClosed(WebSocket webSocket, int code, String reason);

}
