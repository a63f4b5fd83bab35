/*
 * Speaks the file-transfer signalling protocol over an SSL socket. It decodes incoming frames into
 * SignalProtocol messages, hands them to a Handler, and calls the FileTransferListener on that
 * Handler's thread. handleCommand reads one frame, maps its signal type to an MC_ message code,
 * and posts it through postInt, postObject or onError. Outgoing signals are built as
 * SignalProtocol messages and written either as a single 0x00EF frame by sendFrame (used for
 * login, heartbeat and stop) or wrapped in an extra 0x00EE envelope by sendEnvelope (used for
 * listings and file traffic). The keyed connect sets up the AES cipher that uploadFileData uses to
 * encrypt chunk contents.
 */
package com.zalnolio.cchelper.b2b.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zalnolio.cchelper.b2b.SslSocketClient;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.File;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.FileContent;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLogin;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLoginRespond;
import com.zalnolio.cchelper.config.FileInfoFactory;
import com.zalnolio.cchelper.utils.AesCipher;
import com.zalnolio.cchelper.utils.InfoUtil;
import com.zalnolio.cchelper.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

class FileTransferClient2 extends SslSocketClient {

    /**
     * Each of these callbacks is invoked only from handleMessage, so it runs on the Handler's
     * thread and never on the socket reader thread.
     */
    public static interface FileTransferListener {
        void onServerSocketException();

        void onServerConnectFailed();

        void onServerConnected();

        void onProviderLeave();

        void onLoginResult(int code);

        void onProviderException();

        void onReconnectFailed();

        void onReconnectSuccess(String sessionId);

        void onReconnectLogin(UserLoginRespond userlogin);

        void onSubdirRequest(String folderPath);

        void onUploadRequest(List<File> list);

        void onCancelUpload(List<File> list);

        void onDownloadRequest(List<File> list);

        void onCancelDownload(List<File> list);

        void onSignal(SignalProtocol signal);

        void onReceiveCount(String fileName, int receiveCount, int version);
    }

    /** 监听器 */
    protected FileTransferListener listener;

    /**
     * These codes double as Message.what values; onError posts its errno unchanged, so an error
     * number reaches the listener only if it equals one of these codes.
     */
    private static final int MC_CONNECTED = 0;
    private static final int MC_SOCKET_EXCEPTION = 1;
    private static final int MC_CONNECT_FAILED = 2;
    private static final int MC_LOGIN_RESULT = 3;
    private static final int MC_SUBDIR_REQUEST = 4;
    private static final int MC_PROVIDER_FILE_UPLOAD_REQUEST = 5;
    private static final int MC_PROVIDER_FILE_UPLOAD_CANCEL = 6;
    private static final int MC_PROVIDER_FILE_DOWNLOAD_REQUEST = 7;
    private static final int MC_PROVIDER_SIGNAL = 8;
    private static final int MC_PROVIDER_FILE_DOWNLOAD_CANCEL = 9;
    private static final int MC_PROVIDER_FILE_TRANSFER_LEAVE = 10;
    private static final int MC_PROVIDER_FILE_TRANSFER_EXCEPTION = 11;
    private static final int MC_PROVIDER_FILE_TRANSFER_RECONNECT_FAILED = 12;
    private static final int MC_PROVIDER_FILE_TRANSFER_RECONNECT_SUCCESS = 13;
    private static final int MC_PROVIDER_FILE_TRANSFER_RECONNECT_LOGIN = 14;
    private static final int MC_PROVIDER_FILE_TRANSFER_RECEVICE_COUNT = 15;

    private int sequence = 0;
    /** 数据加密 */
    private AesCipher cipher = new AesCipher();

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs this client, and that thread must have a Looper.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
            case MC_CONNECTED: {
                if (listener != null) {
                    listener.onServerConnected();
                }
                break;
            }
            case MC_SOCKET_EXCEPTION: {
                if (listener != null) {
                    // Only the first socket exception is reported: it sets busy, and later ones
                    // are dropped for as long as busy stays set.
                    if (false == busy) {
                        busy = true;
                        listener.onServerSocketException();
                    }
                }
                break;
            }
            case MC_CONNECT_FAILED: {
                if (listener != null) {
                    listener.onServerConnectFailed();
                }
                break;
            }
            case MC_LOGIN_RESULT: {
                if (listener != null) {
                    int result = msg.arg1;
                    listener.onLoginResult(result);
                }
                break;
            }
            case MC_SUBDIR_REQUEST: {
                if (listener != null) {
                    String folderPath = (String) msg.obj;
                    listener.onSubdirRequest(folderPath);
                }
                break;
            }
            case MC_PROVIDER_FILE_UPLOAD_REQUEST: {
                if (listener != null) {
                    // The unchecked cast relies on handleCommand posting getFilesList() results
                    // under this code and the other three list codes.
                    List<File> list = (List<File>) msg.obj;
                    listener.onUploadRequest(list);
                }
                break;
            }
            case MC_PROVIDER_FILE_UPLOAD_CANCEL: {
                if (listener != null) {
                    List<File> list = (List<File>) msg.obj;
                    listener.onCancelUpload(list);
                }
                break;
            }
            case MC_PROVIDER_FILE_DOWNLOAD_REQUEST: {
                if (listener != null) {
                    List<File> list = (List<File>) msg.obj;
                    listener.onDownloadRequest(list);
                }
                break;
            }
            case MC_PROVIDER_FILE_DOWNLOAD_CANCEL: {
                if (listener != null) {
                    List<File> list = (List<File>) msg.obj;
                    listener.onCancelDownload(list);
                }
                break;
            }
            case MC_PROVIDER_SIGNAL: {
                if (listener != null) {
                    SignalProtocol signal = (SignalProtocol) msg.obj;
                    listener.onSignal(signal);
                }
                break;
            }
            case MC_PROVIDER_FILE_TRANSFER_LEAVE: {
                if (listener != null) {
                    listener.onProviderLeave();
                }
                break;
            }
            case MC_PROVIDER_FILE_TRANSFER_EXCEPTION: {
                if (listener != null) {
                    listener.onProviderException();
                }
                break;
            }
            case MC_PROVIDER_FILE_TRANSFER_RECONNECT_FAILED: {
                if (listener != null) {
                    listener.onReconnectFailed();
                }
                break;
            }
            case MC_PROVIDER_FILE_TRANSFER_RECONNECT_SUCCESS: {
                if (listener != null) {
                    String sessionId = (String) msg.obj;
                    listener.onReconnectSuccess(sessionId);
                }
                break;
            }
            case MC_PROVIDER_FILE_TRANSFER_RECONNECT_LOGIN: {
                if (listener != null) {
                    UserLoginRespond userlogin = (UserLoginRespond) msg.obj;
                    listener.onReconnectLogin(userlogin);
                }
                break;
            }
            case MC_PROVIDER_FILE_TRANSFER_RECEVICE_COUNT: {
                // Unlike the other cases, this one unpacks the signal even when no listener is
                // set; the file name arrives in dataString and the count in dataInt.
                SignalProtocol signal = (SignalProtocol) msg.obj;
                String fileName = signal.getDataString();
                int receiveCount = signal.getDataInt();
                int version = signal.getVersion();
                Logger.d("TYPE_FILE_TRANSFER_RECEVICE_COUNT " + fileName
                        + "/count =" + receiveCount+"/version="+version);
                if (listener != null) {
                    listener.onReceiveCount(fileName, receiveCount, version);
                }
                break;
            }
            default:
                break;
            }

        }
    };

    public void connect(String host, int port, Context context, String key,
            boolean p2p) {
        // The key is set before the connection opens, so any upload started by an incoming request
        // already encrypts with it.
        cipher.setKey(key);
        this.connect(host, port, context, p2p);
    }

    @Override
    protected boolean handleCommand(InputStream in) throws IOException {
        // Locking the stream keeps one frame's header and body from being read interleaved with
        // reads by another thread.
        synchronized (in) {
            Logger.dl("Thread " + Thread.currentThread().getName()
                    + " decodeServerMessage");
            // The method returns false only when the type, length or payload bytes cannot be read
            // in full; a parsed signal, even one of an unknown type, and a skipped unknown frame
            // both return true.
            boolean result = false;
            byte[] type = new byte[2];
            byte[] proLength = new byte[4];
            if (readFully(in, type, type.length)) {
                // The two type bytes are read as a short; only frame type 239 carries a signal,
                // and every other type goes to the default branch.
                int frameType = InfoUtil.bytesToShort(type, 0);
                Logger.dl("file return Type is:" + frameType);
                switch (frameType) {
                case 239: {
                    // 信令帧: 4字节长度 + 信令数据
                    if (!readFully(in, proLength, proLength.length)) {
                        return result;
                    }
                    // The next four bytes give the payload length, and exactly that many bytes are
                    // then read and parsed as one SignalProtocol.
                    int len = InfoUtil.bytesToInt(proLength, 0);
                    byte[] data = new byte[len];
                    Logger.dl("server return signal length is " + len);
                    if (readFully(in, data, data.length)) {
                        SignalProtocol signal = SignalProtocol
                                .parseFrom(data);
                        int signalType = signal.getType();
                        Logger.d("file server return signal type is"
                                + signalType);
                        switch (signalType) {
                        case 259: {
                            int logincode = signal.getUserLoginRespond()
                                    .getResult();
                            Logger.d("file login response result " + logincode);
                            // The login result travels in arg1 rather than obj, and handleMessage
                            // reads it back from msg.arg1.
                            postInt(MC_LOGIN_RESULT, logincode);
                            break;
                        }
                        case 371: {
                            UserLoginRespond userlogin = signal
                                    .getUserLoginRespond();
                            Logger.d("file reconnect login response result "
                                    + userlogin.getResult());
                            postObject(MC_PROVIDER_FILE_TRANSFER_RECONNECT_LOGIN,
                                    userlogin);
                            break;
                        }
                        case 372: {
                            Logger.d("TYPE_PROVIDER_GRAPHIC_EXCEPTION");
                            // The provider exception, leave and reconnect-failure signals carry no
                            // data and are posted through onError under their MC_ codes.
                            onError(MC_PROVIDER_FILE_TRANSFER_EXCEPTION);
                            break;
                        }
                        case 369: {
                            Logger.d("TYPE_PROVIDER_GRAPHIC_LEAVE");
                            onError(MC_PROVIDER_FILE_TRANSFER_LEAVE);
                            break;
                        }
                        case 373: {
                            Logger.d("TYPE_PROVIDER_GRAPHIC_RECONNECT_FAILED");
                            onError(MC_PROVIDER_FILE_TRANSFER_RECONNECT_FAILED);
                            break;
                        }
                        case 374: {
                            String sessionId = signal.getDataString();
                            Logger.d("TYPE_PROVIDER_GRAPHIC_RECONNECT_SUCCESS "
                                    + sessionId);
                            postObject(MC_PROVIDER_FILE_TRANSFER_RECONNECT_SUCCESS,
                                    sessionId);
                            break;
                        }
                        case 770: {
                            String folderPath = signal.getDataString();
                            Logger.d("TYPE_FILE_TRANSFER_REQUEST_SUBDIR "
                                    + folderPath);
                            postObject(MC_SUBDIR_REQUEST, folderPath);
                            break;
                        }
                        case 771: {
                            List<File> list = signal.getFilesList();
                            Logger.d("TYPE_FILE_TRANSFER_UPLOAD_REQUEST "
                                    + list);
                            postObject(MC_PROVIDER_FILE_UPLOAD_REQUEST, list);
                            break;
                        }
                        case 775: {
                            List<File> list = signal.getFilesList();
                            Logger.d("TYPE_FILE_TRANSFER_DOWNLOAD_REQUEST "
                                    + list);
                            postObject(MC_PROVIDER_FILE_DOWNLOAD_REQUEST, list);
                            break;
                        }
                        case 774: {
                            Logger.d("TYPE_FILE_TRANSFER_PROVIDER_CANCEL_UPLOAD ");
                            postObject(MC_PROVIDER_FILE_UPLOAD_CANCEL,
                                    signal.getFilesList());
                            break;
                        }
                        case 784: {
                            Logger.d("TYPE_FILE_TRANSFER_PROVIDER_CANCEL_DOWNLOAD ");
                            postObject(MC_PROVIDER_FILE_DOWNLOAD_CANCEL,
                                    signal.getFilesList());
                            break;
                        }
                        case 786: {
                            Logger.d("TYPE_FILE_TRANSFER_RECEVICE_COUNT ");
                            // The whole signal is posted so that handleMessage can read the file
                            // name, count and version from one object.
                            postObject(MC_PROVIDER_FILE_TRANSFER_RECEVICE_COUNT, signal);
                            break;
                        }
                        case 777: {
                            // 原样转交给监听器
                            postObject(MC_PROVIDER_SIGNAL, signal);
                            break;
                        }
                        default: {
                            Logger.e("Receive server return invalid signal type:" + signalType);
                            break;
                        }
                        }
                        // result becomes true once the payload has been read in full, whatever the
                        // signal type turns out to be.
                        result = true;
                    }
                    break;
                }
                default: {
                    Logger.e("Receive broker return invalid type:" + frameType);
                    // An unknown frame type still counts as handled; the rest of the packet is
                    // left to skipPacket to consume.
                    result = true;
                    skipPacket(in);
                    break;
                }
                }
            }
            return result;
        }
    }

    private void postInt(int msg, int arg1) {
        // obtainMessage takes a pooled Message already targeted at mHandler, and sendToTarget
        // queues it on that Handler's thread.
        Message message = mHandler.obtainMessage(msg);
        message.arg1 = arg1;
        message.sendToTarget();
    }

    private void postObject(int msg, Object obj) {
        Message message = mHandler.obtainMessage(msg);
        message.obj = obj;
        message.sendToTarget();
    }

    @Override
    protected void onError(int errno) {
        // errno becomes the Message.what, so handleMessage treats it like any other MC_ code, and
        // numbers that match no case fall into the default branch and are ignored.
        Message message = mHandler.obtainMessage(errno);
        message.sendToTarget();
    }

    /**
     * 设置监听器.
     * 
     * @param listener
     *            客户端状态监听器
     */
    public void setListener(FileTransferListener listener) {
        if (this.listener != listener) {
            this.listener = listener;
        }
    }

    /**
     * Reconnect logins by session and normal logins share this builder; only the signal type
     * differs, and the frame is sent by sendFrame without the outer envelope.
     */
    public void sendLoginMessage(String sessionId, boolean isSessionLogin) {
        Logger.d("sendLoginMessage " + sessionId);
        com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLogin.Builder userlogin = UserLogin
                .newBuilder();
        userlogin.setVersion(2);
        userlogin.setMode(0);
        userlogin.setProductType(FileInfoFactory.productType.value());
        userlogin.setSessionId(sessionId);
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(2);
        // 重连登录 370, 普通登录 258
        builder.setType(isSessionLogin ? 370 : 258);
        builder.setUserLogin(userlogin);
        sendFrame(builder.build().toByteArray());
    }

    public void sendRootDirectoryFileList() {
        Logger.d("sendRootDirectoryFileListData ");
        byte[] data = FileBrowser.getInstance().getRootListing();
        // A null listing from FileBrowser means nothing is sent; only the log records it. The same
        // rule holds in the other listing methods.
        if (data == null) {
            Logger.d("sendRootDirectoryFileListData is null");
        } else {
            sendEnvelope(data);
        }
    }

    public void sendCurrentDirectoryFileList() {
        Logger.d("sendCurrentDirectoryFileListData ");
        byte[] data = FileBrowser.getInstance().getCurrentListing();
        if (data == null) {
            Logger.d("sendCurrentDirectoryFileListData is null");
        } else {
            sendEnvelope(data);
        }
    }

    public void sendNextDirectoryFileList(String fodlerPath) {
        Logger.d("sendNextDirectoryFileListData " + fodlerPath);
        byte[] data = FileBrowser.getInstance().enterDirectoryListing(
                fodlerPath);
        if (data == null) {
            Logger.d("sendNextDirectoryFileListData is null");
        } else {
            sendEnvelope(data);
        }
    }

    public void sendPrevDirectoryFileList() {
        Logger.d("sendPrevDirectoryFileListData ");
        byte[] data;
        // At the root there is no parent to move to, so the current listing is sent again instead
        // of calling goUpListing.
        if (FileBrowser.getInstance().isAtRoot()) {
            data = FileBrowser.getInstance().getCurrentListing();
        } else {
            data = FileBrowser.getInstance().goUpListing();
        }
        if (data == null) {
            Logger.d("sendPrevDirectoryFileListData is null");
        } else {
            sendEnvelope(data);
        }
    }

    /**
     * The optional File tells the peer which file the code refers to; with a null File only the
     * code is sent.
     */
    public void sendUploadRespond(int respondCode, File files) {
        Logger.d("sendUploadRespondToProvider " + respondCode);
        SignalProtocol.Builder signal = SignalProtocol.newBuilder();
        signal.setVersion(2);
        signal.setType(772);
        // dataInt carries the response code: FileReceiveManager sends 2 for empty or system files
        // and otherwise the code parsed from a failed task's exception message.
        signal.setDataInt(respondCode);
        if (files != null) {
            signal.addFiles(files);
        }
        sendEnvelope(signal.build().toByteArray());
    }

    public void sendCancelUploadRespond() {
        Logger.d("sendCancelUploadRespondToProvider ");
        SignalProtocol.Builder signal = SignalProtocol.newBuilder();
        signal.setVersion(2);
        signal.setType(785);
        sendEnvelope(signal.build().toByteArray());
    }

    public void sendDownloadRespond(int errorcode, String fileName,
            boolean isDir) {
        Logger.d("sendDownloadRespondToProvider " + errorcode + "/" + fileName
                + "/" + isDir);
        File.Builder builder = File.newBuilder();
        builder.setVersion(2);
        builder.setDir(isDir);
        builder.setName(fileName);
        SignalProtocol.Builder signal = SignalProtocol.newBuilder();
        signal.setVersion(2);
        signal.setType(776);
        signal.setDataInt(errorcode);
        if (builder != null) {
            signal.addFiles(builder);
        }
        sendEnvelope(signal.build().toByteArray());
    }

    /**
     * The count goes into dataInt beside the file name in dataString, the same layout that
     * handleCommand reads from an incoming 786 signal.
     */
    public void sendReceiveCount(String fileName, int errorcode) {
        Logger.d("sendReceviceCountToProvider " + fileName + "/" + errorcode);
        SignalProtocol.Builder signal = SignalProtocol.newBuilder();
        signal.setVersion(2);
        signal.setType(786);
        signal.setDataInt(errorcode);
        signal.setDataString(fileName);
        sendEnvelope(signal.build().toByteArray());
    }

    public void uploadFileData(String fileName, byte[] data, long position,
            long expectedSize, String md5, boolean isDownloadOver) {
        Logger.d("uploadFileData " + fileName + "/" + position + "/"
                + expectedSize + "/" + md5 + "/" + isDownloadOver);
        // Only the chunk bytes are encrypted; the name, MD5, position and expected size go into
        // FileContent as given.
        FileContent content = FileInfoFactory.createFileContent(fileName, isDownloadOver, md5, position,
                expectedSize, sequence, cipher.encrypt(data));
        SignalProtocol.Builder signal = SignalProtocol.newBuilder();
        signal.setVersion(2);
        signal.setType(773);
        // dataInt records the chunk length taken from the unencrypted array.
        signal.setDataInt(data.length);
        signal.setFileContent(content);
        sendEnvelope(signal.build().toByteArray());
    }

    @Override
    protected void sendHeartbeat() {
        Logger.d("send heartbeat to server");
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(2);
        builder.setType(161);
        sendFrame(builder.build().toByteArray());
    }

    public void sendClientStop() {
        Logger.d("sendClientStopMessage ");
        SignalProtocol.Builder builder = SignalProtocol.newBuilder();
        builder.setVersion(2);
        builder.setType(368);
        sendFrame(builder.build().toByteArray());
    }

    /**
     * For example, a 300-byte payload gives a 306-byte buffer whose length bytes are 0, 0, 1, 44,
     * because 300 is 0x012C.
     */
    public void sendFrame(byte[] data) {
        int dataLen = data.length;
        byte[] buff = new byte[6 + dataLen];
        // 2字节类型(0x00EF) | 4字节数据长度(大端) | 数据
        buff[0] = 0;
        buff[1] = -17;
        // Each shift-and-cast keeps one byte of the length, most significant first.
        buff[2] = (byte) (dataLen >> 24);
        buff[3] = (byte) (dataLen >> 16);
        buff[4] = (byte) (dataLen >> 8);
        buff[5] = (byte) dataLen;
        System.arraycopy(data, 0, buff, 6, dataLen);
        sendMessage(buff);
    }

    /**
     * Wraps the same 0x00EF frame that sendFrame builds inside an outer 0x00EE frame, whose length
     * covers the whole inner frame, header included.
     */
    public void sendEnvelope(byte[] data) {
        int dataLen = data.length;

        // 内层帧长度 (type | length | data)
        int frameLen = dataLen + 2 + 4;
        // The buffer holds two 6-byte headers plus the data: for 100 data bytes, frameLen is 106
        // and the buffer is 112 bytes long.
        byte[] frameBuffer = new byte[dataLen + 12];

        // 外层: 2字节类型(0x00EE) | 4字节内层帧长度(大端)
        frameBuffer[0] = 0;
        frameBuffer[1] = -18;
        frameBuffer[2] = (byte) (frameLen >> 24);
        frameBuffer[3] = (byte) (frameLen >> 16);
        frameBuffer[4] = (byte) (frameLen >> 8);
        frameBuffer[5] = (byte) frameLen;

        // 内层: 2字节类型(0x00EF) | 4字节数据长度(大端)
        frameBuffer[6] = 0;
        frameBuffer[7] = -17;
        frameBuffer[8] = (byte) (dataLen >> 24);
        frameBuffer[9] = (byte) (dataLen >> 16);
        frameBuffer[10] = (byte) (dataLen >> 8);
        frameBuffer[11] = (byte) dataLen;

        // data
        System.arraycopy(data, 0, frameBuffer, 12, dataLen);

        // The whole envelope, both headers and the data, is handed to sendMessage in one call.
        sendMessage(frameBuffer);
    }

}
