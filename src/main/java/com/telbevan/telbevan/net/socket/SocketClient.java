package com.telbevan.telbevan.net.socket;

import com.telbevan.telbevan.listener.ILocalMessage;
import com.telbevan.telbevan.net.socket.core.SocketListener;
import com.telbevan.telbevan.net.socket.core.SocketSession;
import com.telbevan.telbevan.net.socket.message.CommandMessage;
import com.telbevan.telbevan.util.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The TCP client to one kettle (or to the server relaying it). Connects in the background; each
 * reply of the device goes to the callback of the last sendMessage and to the registered
 * ILocalMessage.
 */
public final class SocketClient implements SocketListener {

    private static final String TAG = "SocketClient";

    private static volatile SocketClient instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private volatile SocketSession session;

    private volatile ILocalMessage localMessage;

    /** The message waiting for its reply; a newer one replaces it. */
    private volatile SocketMessage pending;

    private SocketClient() {
    }

    public static void init() {
        getInstance();
    }

    public static SocketClient getInstance() {
        if (instance == null) {
            synchronized (SocketClient.class) {
                if (instance == null) {
                    instance = new SocketClient();
                }
            }
        }
        return instance;
    }

    public void connect(final String ip, final int port) {
        ConnectionState.getInstance().setSessionId(ip);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    session = SocketConnection.getInstance().connect(ip, port, SocketClient.this);
                } catch (Exception e) {
                    LogUtils.error(TAG, "connect " + ip + ":" + port + " failed: " + e.getMessage());
                    ConnectionState.getInstance().setConnected(false);
                }
            }
        });
    }

    public void release() {
        try {
            SocketConnection.getInstance().disconnect();
        } catch (Exception e) {
            LogUtils.error(TAG, "release: " + e.getMessage());
        }
        session = null;
        failPending(new Exception("socket released"));
    }

    public void registerListener(ILocalMessage iLocalMessage) {
        this.localMessage = iLocalMessage;
    }

    public void unRegisterListener() {
        this.localMessage = null;
    }

    public void sendMessage(String message, LocalMessageCallback callback) throws Exception {
        SocketSession current = session;
        if (current == null || !current.isActive()) {
            throw new Exception("socket is not connected");
        }
        pending = new SocketMessage(message, callback);
        current.write(message);
    }

    @Override
    public void onConnected(SocketSession session) {
        this.session = session;
    }

    @Override
    public void onDisconnected() {
        failPending(new Exception("socket disconnected"));
    }

    @Override
    public void onMessage(Object message) {
        if (!(message instanceof CommandMessage)) {
            return;
        }
        String content = ((CommandMessage) message).getContent();
        SocketMessage answered = pending;
        pending = null;
        if (answered != null && answered.getType() != null) {
            answered.getType().receiveMsg(content);
        }
        ILocalMessage listener = localMessage;
        if (listener != null) {
            listener.onReceiveMsg(content);
        }
    }

    @Override
    public void onError() {
        failPending(new Exception("socket error"));
    }

    private void failPending(Exception e) {
        SocketMessage failed = pending;
        pending = null;
        if (failed != null && failed.getType() != null) {
            failed.getType().onFailed(e);
        }
    }
}
