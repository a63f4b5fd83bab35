/*
 * Runs the file-transfer session: connects a FileTransferClient2 to a host and port, logs in with
 * a session id, and answers the peer's requests to browse directories, offer files, send file
 * content and cancel. Connection callbacks arrive through providerListener. Work that touches the
 * listener or the managers is posted to mHandler, which also runs the login, reconnect and
 * provider timers. Decrypted file content from signals goes to DownloadManager. Files named in an
 * offer wait in pendingFiles until the user's answer hands them to FileReceiveManager.
 * startConnect and stop both reset FileBrowser, FileReceiveManager and DownloadManager, so each
 * session starts empty.
 */
package com.zalnolio.cchelper.b2b.upload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zalnolio.cchelper.b2b.SessionController;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData;
import com.zalnolio.cchelper.utils.AesCipher;
import com.zalnolio.cchelper.utils.Logger;

import java.io.File;
import java.util.List;

public class FileTransferClient extends SessionController {

    private Context mContext;

    private static FileTransferClient instance;


    /**
     * True from a socket exception until the next successful socket connect or the end of the
     * reconnect window. It is sent with the login so the server treats the login as a reconnect.
     */
    private boolean reconnecting = false;

    /**
     * Set by a failed login or a provider exception. While set, socket exceptions do not start an
     * automatic reconnect. startConnect and release clear it.
     */
    private boolean providerFailed = false;

    /**
     * Kept so that a scheduled reconnect reuses the same setting.
     */
    private boolean encrypted = false;

    /**
     * Gets the session key in startConnect and decrypts the data of every incoming signal.
     */
    private AesCipher cipher = new AesCipher();

    /**
     * 20 seconds, shared by the login timer and the provider reconnect timer.
     */
    private final int TIMEOUT_MS = 20 * 1000;

    /**
     * 30 seconds, the whole window in which socket reconnect attempts may run.
     */
    private final int RECONNECT_TIMEOUT_MS = 30 * 1000;

    private final int MSG_LOGIN_TIMEOUT = 1;

    private final int MSG_LOGIN_FAILED = 2;

    private final int MSG_UPLOAD_FILE = 3;

    private final int MSG_CANCEL_FILE_TRANSFER = 4;

    private final int MSG_DOWNLOAD_FILE_REQUEST = 5;

    private final int MSG_CANCEL_DOWNLOAD = 6;

    private final int MSG_PROVIDER_RECONNECT_TIMEOUT = 7;

    private final int MSG_RECONNECT = 8;

    private final int MSG_RECONNECT_TIMEOUT = 9;

    private final int MSG_PROGRESS = 10;

    private ConnectionCallback listener;

    /**
     * Set by the latest offer from the peer and read by replyDownloadAccess; never cleared here.
     */
    private List<CChelperB2BProtocolData.File> pendingFiles;

    /**
     * These four are saved by startConnect so that MSG_RECONNECT can repeat the call with the same
     * values. sessionId is replaced after a reconnect login or a provider reconnect.
     */
    private String sessionId;
    private String host;
    private int port;
    private String key;

    /**
     * Built on the looper of the thread that first calls getInstance. Every case below runs on
     * that thread, one message at a time.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOGIN_TIMEOUT: {
                    Logger.d("file_transferMSG_LOGIN_TIMEOUT file ");
                    if (listener != null) {
                        listener.onDisconnected("LOGIN_TIMEOUT");
                    }
                    // Login took longer than TIMEOUT_MS; the session is ended.
                    FileTransferClient.this.stop();
                }
                break;
                case MSG_LOGIN_FAILED: {
                    providerFailed = true;
                    if (listener != null) {
                        listener.onDisconnected("LOGIN_FAILED");
                    }
                    FileTransferClient.this.stop();
                }
                break;
                case MSG_UPLOAD_FILE: {
                    List<CChelperB2BProtocolData.File> files = (List<CChelperB2BProtocolData.File>) msg.obj;
                    FileTransferClient.this.setPendingFiles(files);
                }
                break;
                case MSG_CANCEL_FILE_TRANSFER: {
                    List<CChelperB2BProtocolData.File> files = (List<CChelperB2BProtocolData.File>) msg.obj;
                    // Cancelling releases all receive-side resources, not only the listed files,
                    // and then acknowledges to the peer.
                    FileReceiveManager.getInstance().releaseResources();
                    if (connection != null) {
                        ((FileTransferClient2) connection).sendCancelUploadRespond();
                    }
                }
                break;
                case MSG_DOWNLOAD_FILE_REQUEST: {
                    List<CChelperB2BProtocolData.File> files = (List<CChelperB2BProtocolData.File>) msg.obj;
                    FileTransferClient.this.notifyDownloadRequested(files);
                }
                break;
                case MSG_CANCEL_DOWNLOAD: {
                    List<CChelperB2BProtocolData.File> files = (List<CChelperB2BProtocolData.File>) msg.obj;
                    // Passing true also deletes the partial files of every download in progress.
                    DownloadManager.getInstance().cancelAll(true);
                }
                break;
                case MSG_PROVIDER_RECONNECT_TIMEOUT: {
                    if (listener != null) {
                        listener.onDisconnected("PROVIDER_RECONNECT_TIMEOUT");
                    }
                    Logger.d("MSG_PROVIDER_RECONNECT_TIMEOUT");
                    FileTransferClient.this.stop();
                }
                break;
                case MSG_RECONNECT:
                    // Reuses the saved connection arguments. reconnecting is still true here, so
                    // the login will be marked as a reconnect.
                    FileTransferClient.this.startConnect(sessionId, host, port, key, reconnecting, encrypted);
                    break;
                case MSG_RECONNECT_TIMEOUT:
                    // The 30-second window has passed. Clearing the flag and removing any queued
                    // attempt stops the retry loop before the session is ended.
                    reconnecting = false;
                    mHandler.removeMessages(MSG_RECONNECT);
                    if (listener != null) {
                        listener.onDisconnected("RECONNECT_TIMEOUT");
                    }
                    FileTransferClient.this.stop();
                    break;
                case MSG_PROGRESS:
                    Bundle data = msg.getData();
                    String path = data.getString("fileName");
                    int count = data.getInt("count");
                    // Progress travels under the key "version", matching onReceiveCount below.
                    int progress = data.getInt("version");
                    FileReceiveManager.getInstance().onReceiveCount(path, count, progress);
                    break;
            }
        }
    };

    private FileTransferClient() {
    }

    public static FileTransferClient getInstance() {
        synchronized (FileTransferClient.class) {
            if (instance == null) {
                instance = new FileTransferClient();
            }
            return instance;
        }
    }

    /**
     * Receives state changes, disconnect reasons and the names of requested files; may be null.
     */
    public void setListener(ConnectionCallback listener) {
        if (this.listener != listener) {
            this.listener = listener;
        }
    }

    /**
     * Only the first file's name is reported, so files must not be empty while a listener is set.
     */
    private void notifyDownloadRequested(List<CChelperB2BProtocolData.File> files) {
        if (listener != null) {
            CChelperB2BProtocolData.File file = files.get(0);
            listener.onMessage(file.getName());
        }
    }

    /**
     * Answers with code 1 when allowed and the current browsed directory exists and is writable, 2
     * when allowed but it is not, and 0 when refused. Files then arrive as signals written by
     * DownloadManager into that directory.
     */
    public void replyUploadAccess(boolean allow) {

        if (allow) {
            File target = new File(FileBrowser.getInstance().getCurrentPath());
            if (!target.isDirectory() || !target.canWrite()) {
                if (connection != null) {
                    ((FileTransferClient2) connection).sendDownloadRespond(2, "", false);
                }
                return;
            }

            if (connection != null) {
                ((FileTransferClient2) connection).sendDownloadRespond(1, "", false);
            }
        } else {
            if (connection != null) {
                ((FileTransferClient2) connection).sendDownloadRespond(0, "", false);
            }
        }
    }

    /**
     * Keeps the list for replyDownloadAccess and reports the first file's name through
     * listener.onError, so the list must not be empty while a listener is set.
     */
    private void setPendingFiles(List<CChelperB2BProtocolData.File> files) {
        this.pendingFiles = files;
        if (listener != null) {
            CChelperB2BProtocolData.File file = pendingFiles.get(0);
            listener.onError(file.getName());
        }
    }


    /**
     * With allow, the files from the latest offer are handed to FileReceiveManager; otherwise code
     * 0 is sent.
     */
    public void replyDownloadAccess(boolean allow) {
        if (allow) {
            FileReceiveManager.getInstance().startTransfers(pendingFiles);
        } else {
            if (connection != null) {
                ((FileTransferClient2) connection).sendUploadRespond(0, null);
            }
        }
    }

    /**
     * Saves the arguments for later reconnects, then connects and resets all transfer state.
     * Managers are then pointed at the connection so their responds go to it. During a socket
     * reconnect this runs again from MSG_RECONNECT with reconnectLogin true.
     */
    public void startConnect(String sessionId, String host, int port, String key, boolean reconnectLogin, boolean encrypted) {

        Logger.d("file_transferstartFileTransferConnect " + sessionId + "/" + host + "/" + port
                + "/" + reconnectLogin + "/" + encrypted);

        this.sessionId = sessionId;
        this.host = host;
        this.port = port;
        this.key = key;

        providerFailed = false;

        this.reconnecting = reconnectLogin;

        this.encrypted = encrypted;

        // The connection is built once and reused across reconnects until release clears it.
        if (connection == null) {
            connection = new FileTransferClient2();
            ((FileTransferClient2) connection).setListener(providerListener);
        }
        // The key is set before connecting, so signals on the new connection are decrypted with
        // it.
        cipher.setKey(key);
        ((FileTransferClient2) connection).connect(host, port, mContext, key, encrypted);

        // Timers from an earlier attempt are cancelled; the reconnect window timer is left
        // running.
        cancelLoginTimer();
        cancelProviderReconnectTimer();
        FileBrowser.getInstance().clearPath();
        FileReceiveManager.getInstance().releaseResources();
        DownloadManager.getInstance().cancelAll(false);
        FileReceiveManager.getInstance().setClient((FileTransferClient2) connection);
        DownloadManager.getInstance().setCallback((FileTransferClient2) connection);
    }

    /**
     * Handles every callback from the connection. Quick state changes happen inline, and
     * list-carrying requests and progress are posted to mHandler.
     */
    private FileTransferClient2.FileTransferListener providerListener = new FileTransferClient2.FileTransferListener() {

        @Override
        public void onUploadRequest(List<CChelperB2BProtocolData.File> files) {
            Logger.d("file_transferonUploadFile");

            postMessage(MSG_UPLOAD_FILE, files);

        }

        // Copies the values into a Bundle so MSG_PROGRESS can hand them to FileReceiveManager on
        // the handler thread.
        @Override
        public void onReceiveCount(String path, int count, int progress) {

            Message msg = mHandler.obtainMessage(MSG_PROGRESS);
            Bundle data = new Bundle();
            data.putString("fileName", path);
            data.putInt("count", count);
            data.putInt("version", progress);
            msg.setData(data);
            msg.sendToTarget();

        }

        // On the first failure of a normal session, this stops, opens the 30-second reconnect
        // window and schedules an attempt after 1 second. Removing queued attempts first keeps
        // only one pending. Failures during a reconnect or after a provider failure are ignored
        // here.
        @Override
        public void onServerSocketException() {
            Logger.d("file_transferonServerSocketException" + reconnecting + "/" + providerFailed);
            if (!reconnecting && !providerFailed) {
                FileTransferClient.this.stop();
                reconnecting = true;
                mHandler.sendEmptyMessageDelayed(MSG_RECONNECT_TIMEOUT, RECONNECT_TIMEOUT_MS);
                mHandler.removeMessages(MSG_RECONNECT);
                mHandler.sendEmptyMessageDelayed(MSG_RECONNECT, 1000);
            }
        }

        // During a reconnect, a failed attempt stops and retries every second until
        // MSG_RECONNECT_TIMEOUT arrives. Outside a reconnect, it counts as a failed login.
        @Override
        public void onServerConnectFailed() {
            Logger.d("file_transferonServerConnectedFailed  " + reconnecting);
            if (reconnecting) {
                FileTransferClient.this.stop();
                mHandler.removeMessages(MSG_RECONNECT);
                mHandler.sendEmptyMessageDelayed(MSG_RECONNECT, 1000);
            } else {
                sendMessage(MSG_LOGIN_FAILED);
            }
        }

        // Does nothing before init has set mContext. The login carries the reconnecting flag
        // before it is cleared, and starting the login timer also ends the reconnect window.
        @Override
        public void onServerConnected() {
            Logger.d("file_transferonServerConnected");
            if (connection != null && mContext != null) {
                ((FileTransferClient2) connection).sendLoginMessage(sessionId, reconnecting);
                FileTransferClient.this.startReceiveThread(); // start receive messages
                FileTransferClient.this.startHeartbeat(); // start heartbeat

                startLoginTimer();
                reconnecting = false;
            }
        }

        // Result 1 means success and triggers sending the root listing unless the connection is
        // busy. Any other result ends the session through MSG_LOGIN_FAILED.
        @Override
        public void onLoginResult(int result) {
            Logger.d("file_transferonLoginFileResult " + result);
            cancelLoginTimer();
            if (listener != null) {
                listener.onStateChanged((result == 1) ? true : false);
            }
            if (result == 1) {

                if (connection != null && !connection.isBusy()) {
                    ((FileTransferClient2) connection).sendRootDirectoryFileList();// send the root directory file list
                }

            } else {
                sendMessage(MSG_LOGIN_FAILED);
            }
        }

        // Takes the session id the server returns, even on failure. Unlike onLoginResult, it does
        // not call listener.onStateChanged.
        @Override
        public void onReconnectLogin(CChelperB2BProtocolData.UserLoginRespond respond) {
            int result = respond.getResult();
            sessionId = respond.getSessionId();
            Logger.d(" file onReconnectLoginResult" + result + "/ " + sessionId);
            cancelLoginTimer();
            if (result == 1) {
                if (connection != null && !connection.isBusy()) {
                    ((FileTransferClient2) connection).sendRootDirectoryFileList();
                }

            } else {
                sendMessage(MSG_LOGIN_FAILED);
            }
        }

        // "." re-lists the current directory, ".." goes up, and any other name enters that child.
        // Empty names and requests while the connection is busy are dropped.
        @Override
        public void onSubdirRequest(String subDir) {
            if (!TextUtils.isEmpty(subDir) && connection != null && !connection.isBusy()) {
                if (".".equals(subDir)) {
                    ((FileTransferClient2) connection).sendCurrentDirectoryFileList();
                } else if ("..".equals(subDir)) {
                    ((FileTransferClient2) connection).sendPrevDirectoryFileList();
                } else {
                    ((FileTransferClient2) connection).sendNextDirectoryFileList(subDir);
                }
            }
        }


        // Each signal carries one chunk of a file. Its data is decrypted before DownloadManager
        // writes it, and the presence of a directory field sets isFloder.
        @Override
        public void onSignal(CChelperB2BProtocol.SignalProtocol msg) {
            Logger.d("file_transferonDownloadFile " + msg);

            CChelperB2BProtocolData.FileContent content = msg.getFileContent();
            int version = msg.getDataInt();
            String path = content.getName();
            boolean isFloder = content.hasDir();
            String md5 = content.getMd5();
            long totalSize = content.getTotalSize();
            long remaining = content.getRemaining();
            byte[] data = content.getData().toByteArray();
            data = cipher.decrypt(data);
            DownloadManager.getInstance().handleDownloadData(path, isFloder, md5, totalSize, remaining, data, version);
        }

        // Posted so the cancel runs on the handler thread.
        @Override
        public void onCancelUpload(List<CChelperB2BProtocolData.File> files) {
            Logger.d("file_transferonCancelFileTransfer ");

            postMessage(MSG_CANCEL_FILE_TRANSFER, files);

        }

        // Posted so the listener is told on the handler thread.
        @Override
        public void onDownloadRequest(List<CChelperB2BProtocolData.File> files) {
            Logger.d("file_transferonDownloadFileRequest ");

            postMessage(MSG_DOWNLOAD_FILE_REQUEST, files);
        }

        // Posted so cancelling downloads runs on the handler thread.
        @Override
        public void onCancelDownload(List<CChelperB2BProtocolData.File> files) {
            Logger.d("file_transferonCancelDownloadFileTransfer ");

            postMessage(MSG_CANCEL_DOWNLOAD, files);
        }

        // Tells the listener and ends the session at once.
        @Override
        public void onProviderLeave() {
            Logger.d("onProviderClosed");
            if (listener != null) {
                listener.onDisconnected("ProviderClosed");
            }
            FileTransferClient.this.stop();
        }

        // Marks the failure and gives the provider TIMEOUT_MS to report onReconnectSuccess before
        // MSG_PROVIDER_RECONNECT_TIMEOUT ends the session.
        @Override
        public void onProviderException() {
            Logger.d("onProviderException");

            providerFailed = true;

            FileTransferClient.this.startProviderReconnectTimer();

        }

        // Ends the wait early and closes the session as if the provider had left.
        @Override
        public void onReconnectFailed() {
            Logger.d("onProviderReconnectFailed");

            providerFailed = true;

            FileTransferClient.this.cancelProviderReconnectTimer();
            onProviderLeave();
        }

        // Cancels the pending timeout and adopts the new session id for later logins.
        // providerFailed stays set until the next startConnect.
        @Override
        public void onReconnectSuccess(String newSessionId) {
            Logger.d("onProviderReconnectSuccess " + newSessionId);

            FileTransferClient.this.cancelProviderReconnectTimer();

            FileTransferClient.this.sessionId = newSessionId;

        }
    };

    /**
     * Asks the connection to send a stop message; local state is left to stop or release.
     */
    public void disconnectProvider() {
        if (connection != null) {
            ((FileTransferClient2) connection).sendClientStop();
        }
    }

    /**
     * Any earlier worker is stopped first, so only one receive thread reads the connection.
     */
    protected void startReceiveThread() {
        stopWorker();
        if (connection != null) {
            worker = new FileReceiveThread(connection);
            worker.start();
        }
    }

    /**
     * Must be called before connecting, because onServerConnected skips login while mContext is
     * null.
     */
    public void init(Context context) {
        mContext = context;
    }

    /**
     * Detaches from the connection, ends the session and forgets the connection, context and
     * listener. The next startConnect builds a new FileTransferClient2.
     */
    public void release() {
        if (connection != null) {
            ((FileTransferClient2) connection).setListener((FileTransferClient2.FileTransferListener) null);
        }

        stop();

        mHandler.removeMessages(MSG_RECONNECT);
        mContext = null;
        connection = null;
        providerFailed = false;
        reconnecting = false;

        listener = null;
    }

    /**
     * Cancels the login and provider timers, resets the managers and detaches the connection from
     * them before the base class stops. MSG_RECONNECT and MSG_RECONNECT_TIMEOUT are left queued,
     * so the reconnect path can call stop and still retry.
     */
    @Override
    public void stop() {
        cancelLoginTimer();
        cancelProviderReconnectTimer();

        FileBrowser.getInstance().clearPath();
        FileReceiveManager.getInstance().releaseResources();
        DownloadManager.getInstance().cancelAll(false);
        FileReceiveManager.getInstance().setClient(null);
        DownloadManager.getInstance().setCallback(null);

        super.stop();
    }


    /**
     * Restarts rather than extends: any earlier provider timeout is dropped first.
     */
    private void startProviderReconnectTimer() {
        cancelProviderReconnectTimer();
        mHandler.sendEmptyMessageDelayed(MSG_PROVIDER_RECONNECT_TIMEOUT, TIMEOUT_MS);
    }

    private void cancelProviderReconnectTimer() {
        if (mHandler.hasMessages(MSG_PROVIDER_RECONNECT_TIMEOUT)) {
            mHandler.removeMessages(MSG_PROVIDER_RECONNECT_TIMEOUT);
        }
    }

    /**
     * Reaching login means the socket reconnect succeeded, so the reconnect window is cancelled
     * along with any older login timer.
     */
    private void startLoginTimer() {

        if (mHandler.hasMessages(MSG_RECONNECT_TIMEOUT)) {
            mHandler.removeMessages(MSG_RECONNECT_TIMEOUT);
        }

        cancelLoginTimer();
        mHandler.sendEmptyMessageDelayed(MSG_LOGIN_TIMEOUT, TIMEOUT_MS);
    }

    private void cancelLoginTimer() {
        if (mHandler.hasMessages(MSG_LOGIN_TIMEOUT)) {
            mHandler.removeMessages(MSG_LOGIN_TIMEOUT);
        }
    }

    /**
     * Queues the message for mHandler instead of handling it inline.
     */
    protected void sendMessage(int what) {
        mHandler.obtainMessage(what).sendToTarget();
    }

    /**
     * Same as sendMessage, with obj attached for the handler case to read.
     */
    private void postMessage(int what, Object obj) {
        Message msg = mHandler.obtainMessage(what);
        msg.obj = obj;
        msg.sendToTarget();

    }

}
