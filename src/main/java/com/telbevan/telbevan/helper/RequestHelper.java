/*
 * Routes device data requests over either a local socket or HTTP to a server, depending on whether
 * the shared socket client is connected. The create methods prime the shared ConnectionState and
 * AppConfig.debugMode before connecting, and createSocket reuses an existing connection to the
 * same ip. requestData picks the path on each call: the device's ip for the socket, its serverIp
 * for HTTP. Results and validation errors are reported through the optional ResponseCallBack.
 */
package com.telbevan.telbevan.helper;

import android.text.TextUtils;

import com.sdk.codec.command.CommandBuilder;
import com.telbevan.telbevan.bean.DeviceItemBean;
import com.telbevan.telbevan.common.AppConfig;
import com.telbevan.telbevan.net.http.HttpRequester;
import com.telbevan.telbevan.net.http.HttpResponseListener;
import com.telbevan.telbevan.net.socket.LocalMessageCallback;
import com.telbevan.telbevan.net.socket.ConnectionState;
import com.telbevan.telbevan.net.socket.SocketClient;
import com.telbevan.telbevan.util.LogUtils;
import com.telbevan.telbevan.listener.ILocalMessage;
import com.telbevan.telbevan.listener.ResponseCallBack;

import org.json.JSONObject;

/**
 * HELPER - 数据通讯网络接口
 *
 */
public class RequestHelper {

    /**
     * One socket client is shared by all callers; connection state is kept in ConnectionState, not
     * in this class.
     */
    private static volatile SocketClient socketClient = SocketClient.getInstance();


    public boolean isLocalConnected() {
        return ConnectionState.getInstance().isConnected();
    }

    /**
     * @param ip            设备ip
     * @param serverAddress 服务端UDP地址
     */
    public void createRemoteSocket(String ip, String serverAddress) {
        LogUtils.debug("CreateSocket", "------------createRemoteSocket--------");
        // Remote mode forces debugMode on and marks the state ready with the server address before
        // connecting.
        AppConfig.debugMode = true;
        ConnectionState.getInstance().setServerAddress(serverAddress);
        ConnectionState.getInstance().setReady(true);
        createSocket(ip);
    }

    public void createSocket(String ip) {
        // An empty or null ip is ignored silently.
        if (!TextUtils.isEmpty(ip)) {
            if (isLocalConnected()) {
                // If already connected to the same ip, which ConnectionState holds as the session
                // id, the socket is kept. A different ip releases the old socket before connecting
                // to the new one.
                if (TextUtils.equals(ip, ConnectionState.getInstance().getSessionId())) {
                    return;
                } else {
                    releaseSocket();
                }
            }
            LogUtils.debug("CreateSocket", "------------Socket----ip=" + ip);
            // remotePort is the value TelbeVan.init takes from getLocalCommunicationPort.
            socketClient.connect(ip, AppConfig.remotePort);
        }
    }

    public void createLocalSocket(String ip, boolean isDebug) {
        LogUtils.debug("CreateSocket", "------------createLocalSocket--------ip=" + ip);
        // Local mode clears the server address and the ready flag that createRemoteSocket may have
        // set.
        AppConfig.debugMode = isDebug;
        ConnectionState.getInstance().setServerAddress("");
        ConnectionState.getInstance().setReady(false);
        createSocket(ip);
    }

    public void releaseSocket() {
        socketClient.release();
    }

    public void restartSocket() {
        // Reconnects to the last session id only when the socket is down; a live socket is left
        // untouched.
        if (!isLocalConnected()) {
            socketClient.connect(ConnectionState.getInstance().getSessionId(), AppConfig.remotePort);
        }
    }

    /**
     * @param request 请求数据
     */
    public void requestData(DeviceItemBean deviceItemBean, String request, final ResponseCallBack callBack) {
        // A null callBack is allowed, because every failure path checks it before use.
        if (deviceItemBean == null) {
            if (callBack != null) {
                callBack.onFailed(new Exception("either ip or serverIp can not be null"));
            }
            return;
        }

        // The path is chosen from the current connection state, not from the bean. Connected means
        // the socket to the bean's ip; otherwise HTTP goes to its serverIp.
        if (isLocalConnected()) {
            String ip = deviceItemBean.getIp();
            String deviceId = deviceItemBean.getDeviceId();
            requestLocalData(ip, deviceId, request, callBack);
        } else {
            String serverIp = deviceItemBean.getServerIp();
            String deviceId = deviceItemBean.getDeviceId();
            requestRemoteData(serverIp, deviceId, request, callBack);
        }

    }


    /**
     * 注册消息帧的接收
     */
    public void registerListener(ILocalMessage iLocalMessage) {
        socketClient.registerListener(iLocalMessage);
    }


    /**
     * 取消消息帧的接收
     */
    public void unRegisterListener() {
        socketClient.unRegisterListener();
    }

    /**
     * @param url      服务端地址
     * @param deviceId 设备ID
     * @param request  请求数据
     */
    public void requestRemoteData(String url, String deviceId, String request, final ResponseCallBack callBack) {
        // Validation failures return before any request is built or sent.
        if (TextUtils.isEmpty(url)) {
            if (callBack != null) {
                callBack.onFailed(new Exception("Url is empty"));
            }
            return;

        }
        if (TextUtils.isEmpty(deviceId)) {
            if (callBack != null) {
                callBack.onFailed(new Exception("deviceId is empty"));
            }
            return;
        }

        HttpRequester.send(url, CommandBuilder.buildDataCommand(deviceId, request), new HttpResponseListener() {
            @Override
            public void receiveSuccess(JSONObject response) {
                if (response == null) {
                    if (callBack != null) {
                        callBack.onFailed(new Exception("response is null"));
                    }
                } else {
                    // Only the data3 field is passed on. org.json's optString yields an empty
                    // string when the field is missing, so the caller sees success rather than
                    // failure.
                    String str = response.optString("data3");
                    if (callBack != null) {
                        callBack.onSuccess(str);
                    }
                }
            }

            @Override
            public void receiveFailed(String errorMsg) {
                if (callBack != null) {
                    callBack.onFailed(new Exception(errorMsg));
                }
            }
        });

    }

    /**
     * @param ip       设备ip
     * @param deviceId 设备ID
     * @param request  请求数据
     */
    public void requestLocalData(final String ip, String deviceId, final String request, final ResponseCallBack callBack) {
        // This is checked on the calling thread, so a dropped connection fails fast without
        // starting a thread.
        if (!isLocalConnected()) {
            if (callBack != null) {
                callBack.onFailed(new Exception("please make sure socket is created"));
            }
            return;
        }

        if (TextUtils.isEmpty(deviceId)) {
            if (callBack != null) {
                callBack.onFailed(new Exception("deviceId is empty"));
            }
            return;
        }

        // The command is built before the thread starts, so the worker only sends it.
        final String sendMsg = CommandBuilder.buildDataCommand(deviceId, request);

        // Sending runs on a new thread so the caller is not blocked; callbacks therefore arrive
        // off the calling thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    socketClient.sendMessage(sendMsg, new LocalMessageCallback() {
                        @Override
                        public void receiveMsg(String result) {
                            if (callBack != null) {
                                callBack.onSuccess(result);
                            }
                        }

                        @Override
                        public void onFailed(Exception exception) {
                            if (callBack != null) {
                                callBack.onFailed(exception);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Exceptions thrown by sendMessage are printed and passed to callBack.
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFailed(e);
                    }
                }
            }
        }.start();
    }

    /**
     * @param ip       设备ip
     * @param deviceId 设备ID
     * @param request  请求数据
     */
    public void requestTcpData(String ip,String deviceId, String request, final ResponseCallBack callBack) {
        // Delegates unchanged to requestLocalData.
        requestLocalData(ip,deviceId,request,callBack);
    }


    private volatile static RequestHelper instance;

    private RequestHelper() {
    }

    /**
     * Double-checked locking on the volatile field gives one instance even when first called from
     * several threads.
     */
    public static RequestHelper getInstance() {
        if (instance == null) {
            synchronized (RequestHelper.class) {
                if (instance == null) {
                    instance = new RequestHelper();
                }
            }
        }
        return instance;
    }
}
