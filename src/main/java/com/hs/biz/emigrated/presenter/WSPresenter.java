/*
 * Base for presenters that talk over one OkHttp WebSocket. Subclasses supply url() and onContent,
 * call open to connect and call send to write. Listener callbacks run on OkHttp's thread: they
 * update the opened, closing and closed flags and relay lifecycle events to the view through a
 * main-looper Handler. Text frames go straight to onContent on that same thread. recycle clears
 * all three flags before an event sets its own, so at most one is true at a time.
 */
package com.hs.biz.emigrated.presenter;

import android.os.Handler;
import android.os.Looper;

import com.hs.biz.emigrated.view.IWSView;
import com.hs.mvp.Presenter;
import com.hs.utils.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public abstract class WSPresenter<T extends IWSView> extends Presenter<T> {
    /**
     * 1000 is the WebSocket normal-closure status code, used by close().
     */
    public static final int CODE_CLOSE = 1000;
    /**
     * Connection attempts give up after 5000 ms, and the failure is reported through onFailure.
     */
    private OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .build();
    private WebSocket mWebSocket;
    /**
     * Bound to the main looper so subclasses can post view calls from the socket thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * mWebSocket is assigned as soon as the connection starts, so cancel and close can act before
     * it opens. isOpened stays false until onOpen, so send refuses until then.
     */
    public void open(boolean closeOnDestory){
        isCloseOnDestroy = closeOnDestory;
        final String url = url();
        Request request = new Request.Builder().url(url).build();
        mWebSocket = mClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(final WebSocket webSocket, final Response response) {
                super.onOpen(webSocket, response);
                if (Logger.openLog) System.out.println("socket_opened, url = " + url);
                mWebSocket = webSocket;
                // Clears any closing or closed state left from an earlier connection before
                // marking this one open.
                recycle();
                isOpened = true;
                // The outer check avoids posting at all when no view is attached. The inner check
                // covers a view detaching before the task runs.
                if (hasView()){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (hasView()){
                                getView().onOpen(webSocket, response);
                            }
                        }
                    });
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String s) {
                super.onMessage(webSocket, s);
                if (Logger.openLog) System.out.println("socket_result> " + s);
                // Called on the socket thread, not posted, so subclasses must post any view work
                // themselves.
                onContent(webSocket, s);
            }

            @Override
            public void onClosing(final WebSocket webSocket, final int code, final String reason) {
                super.onClosing(webSocket, code, reason);
                if (Logger.openLog) System.out.println("socket_closing" + code);
                // After this, isOpened() is false, so send refuses while the close handshake runs.
                recycle();
                isClosing = true;
                if (hasView()){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (hasView()){
                                getView().onClosing(webSocket, code, reason);
                            }
                        }
                    });
                }
            }

            @Override
            public void onClosed(final WebSocket webSocket, final int code, final String reason) {
                super.onClosed(webSocket, code, reason);
                if (Logger.openLog) System.out.println("socket_closed");
                recycle();
                isClosed = true;
                if (hasView()){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (hasView()){
                                getView().onClosed(webSocket, code, reason);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final WebSocket webSocket, final Throwable t, final Response response) {
                super.onFailure(webSocket, t, response);
                if (Logger.openLog) System.out.println("socket_failure>" + t.getMessage());
                // No flag is set after recycle, so all three getters report false after a failure.
                recycle();
                if (hasView()){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (hasView()){
                                getView().onFailure(webSocket, t, response);
                            }
                        }
                    });
                }
            }
        });
    }

    public WebSocket getWebSocket(){
        return mWebSocket;
    }

    /**
     * Returns false before onOpen and after any closing, closed or failure event. Otherwise it
     * returns what WebSocket.send returns.
     */
    public boolean send(String content){
        if (Logger.openLog) System.out.println("socket_params> " + content);
        if (!isOpened()){
            return false;
        }else {
            return mWebSocket.send(content);
        }
    }

    /**
     * Drops the connection at once, without a close handshake.
     */
    public void cancel(){
        if (mWebSocket != null) mWebSocket.cancel();
    }

    /**
     * Starts a graceful close with code 1000 and no reason text. The listener's onClosing and
     * onClosed follow.
     */
    public void close(){
        if (mWebSocket != null) mWebSocket.close(CODE_CLOSE, null);
    }

    /**
     * These flags are written on OkHttp's listener thread and read from callers through the
     * getters below.
     */
    private boolean isOpened;
    private boolean isClosing;
    private boolean isClosed;
    /**
     * Set by each open call and read by onDestory.
     */
    private boolean isCloseOnDestroy;

    private void recycle() {
        isOpened = false;
        isClosing = false;
        isClosed = false;
    }

    public boolean isOpened(){
        // Both the socket and the flag are needed: the flag alone could be true while mWebSocket
        // is still null.
        return mWebSocket != null && isOpened;
    }

    public boolean isClosing(){
        return isClosing;
    }

    public boolean isClosed(){
        return isClosed;
    }

    @Override
    public void onDestory() {
        // cancel is used rather than close, so there is no close handshake. A socket opened with
        // false is left running after the presenter is destroyed.
        if (isCloseOnDestroy)cancel();
        super.onDestory();
    }

    protected abstract String url();
    protected abstract void onContent(WebSocket webSocket, String content);
}
