/*
 * Maintains one TCP or SSL client connection for a subclass that supplies packet parsing,
 * heartbeats and status handling. connect checks the host, then a ConnectTask thread runs
 * disconnect, whose teardown closes the old socket and then builds and connects the new one and
 * starts a HandlerThread whose SendHandler writes queued byte arrays in order. While busy is set,
 * error reports are suppressed. Status goes through onError: 0 on connect, 2 for a bad host or a
 * setup or connect failure, 1 for a read or write failure.
 */
package com.zalnolio.cchelper.b2b;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zalnolio.cchelper.utils.InfoUtil;
import com.zalnolio.cchelper.utils.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.security.KeyStore;

import javax.net.SocketFactory;
import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public abstract class SslSocketClient {

    /**
     * Set by disconnect before teardown and cleared by connect and after a successful socket
     * connect; a failed connect leaves it set from the teardown step.
     */
    protected boolean busy = false;

    /**
     * 发送消息业务Handler
     */
    protected SendHandler sendHandler;

    /**
     * 发送upd 包业务线程Handle
     */
    protected HandlerThread sendThread;

    protected Socket socket; // 连接服务器所用的TCP环境
    protected DataOutputStream outputStream; // TCP环境的输出流
    protected DataInputStream inputStream; // TCP环境的输入流

    // 以下是连接时证书密钥所需字段
    private String keyStoreType = "BKS";
    private String password = "KEYSTORE_PASSWORD";
    private String trustManagerAlgorithm = "X509";
    private String protocol = "SSL";

    /**
     * Guards only the check-and-set of busy in disconnect, so concurrent calls start at most one
     * teardown thread.
     */
    private Object lock = new Object();

    protected void connect(String host, int port, Context context,
            boolean plainSocket) {
        // An empty host or one isAvailableIp rejects is reported as error 2 and no thread is
        // started.
        if (TextUtils.isEmpty(host) || !InfoUtil.isAvailableIp(host)) {
            Logger.e("Ip address is invalid!");
            onError(2);
            return;
        }

        Logger.d("start connect task " + plainSocket);
        // Cleared so the disconnect run by ConnectTask passes its busy check and closes the
        // previous socket before the new one is built.
        busy = false;

        // The trust store is read from this file in the app's private files directory; only the
        // SSL path opens it.
        File file = new File(context.getFilesDir(), "cc_ssl_bks.bks");
        ConnectTask task = new ConnectTask(host, port, file.getPath(),
                plainSocket);
        new Thread(task).start();// 生成一个打开连接的线程，开始连接
    }

    public void release() {
        disconnect(null);
    }

    /**
     * If a teardown is already running, the callback runs at once on the caller's thread without
     * waiting; otherwise closing happens on a new thread and the callback runs there after the
     * fields are nulled.
     */
    public void disconnect(final ReadyCallback callback) {
        clearPendingMessages();
        synchronized (lock) {
            if (busy) {
                if (callback != null) {
                    callback.onReady();
                }
                return;
            }

            busy = true;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                if (sendThread != null) {
                    sendThread.quit();
                    sendThread = null;
                }
                sendHandler = null;
                try {
                    // 关闭TCP连接需顺序关闭三个输入输出流
                    if (socket != null) {
                        // Closing the socket also closes its own streams; if any close throws, the
                        // later closes here are skipped, but the fields below are still cleared.
                        socket.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                socket = null;
                outputStream = null;
                inputStream = null;

                if (callback != null) {
                    callback.onReady();
                }
            }
        }).start();
    }

    /**
     * socket connect task
     * 
     */
    private class ConnectTask implements Runnable {

        private String host;// 连接host
        private int port;// 连接端口
        private boolean plainSocket = false;
        private String keyStorePath;

        public ConnectTask(String mServer, int port, String path, boolean plain) {
            this.host = mServer;
            this.port = port;
            keyStorePath = path;
            this.plainSocket = plain;
        }

        @Override
        public void run() {
            // The connection work runs in disconnect's callback, so when no teardown is already
            // running it starts on the teardown thread after the old socket, streams and
            // sendThread are cleared; otherwise it starts at once.
            disconnect(new ReadyCallback() {

                @Override
                public void onReady() {
                    /**
                     * 生成socket
                     * */
                    if (!plainSocket) {
                        try {
                            // Any failure from loading the trust store through creating the SSL
                            // socket is reported as error 2 and the connect stops.
                            KeyStore trustStore = KeyStore
                                    .getInstance(keyStoreType);
                            Logger.d("path=" + keyStorePath);
                            FileInputStream fIn = new FileInputStream(
                                    keyStorePath);
                            try {
                                trustStore.load(fIn, password.toCharArray());
                            } finally {
                                fIn.close();
                            }
                            TrustManagerFactory trustFactory = TrustManagerFactory
                                    .getInstance(trustManagerAlgorithm);
                            trustFactory.init(trustStore);
                            TrustManager[] trustManagers = trustFactory
                                    .getTrustManagers();
                            SSLContext sslContext = SSLContext
                                    .getInstance(protocol);
                            // No key managers are given, so no client certificate is presented;
                            // the trust managers from the loaded store decide which server
                            // certificates are accepted.
                            sslContext.init(null, trustManagers, null);
                            SocketFactory factory = sslContext
                                    .getSocketFactory();
                            socket = factory.createSocket();
                            ((SSLSocket) socket).setUseClientMode(true);
                            ((SSLSocket) socket)
                                    .addHandshakeCompletedListener(new HandshakeCompletedListener() {

                                        @Override
                                        public void handshakeCompleted(
                                                HandshakeCompletedEvent event) {
                                            Logger.d(SslSocketClient.this
                                                    .toString()
                                                    + ":handshakeCompleted "
                                                    + event.toString());
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(2);
                            return;
                        }
                    } else {
                        // get plain TCP socket
                        socket = new Socket();
                    }

                    /**
                     * 连接socket
                     */
                    InetSocketAddress sk = new InetSocketAddress(host, port);
                    try {
                        // A failure to disable Nagle's algorithm is only logged; the connect still
                        // goes ahead.
                        socket.setTcpNoDelay(true);
                    } catch (SocketException e1) {
                        e1.printStackTrace();
                        Logger.e("" + e1.getMessage());
                    }
                    try {
                        // Waits at most 5000 ms for the connection; a timeout or any stream error
                        // ends as error 2.
                        socket.connect(sk, 5000);
                        outputStream = new DataOutputStream(
                                socket.getOutputStream());
                        inputStream = new DataInputStream(
                                socket.getInputStream());
                    } catch (Exception e) {
                        e.printStackTrace();
                        onError(2);
                        return;
                    }
                    // Cleared once both streams exist; from here on read and write failures are
                    // reported as error 1.
                    busy = false;

                    // Teardown quits and nulls sendThread, so after a disconnect each successful
                    // connect starts a fresh HandlerThread and SendHandler.
                    if (sendThread == null) {
                        sendThread = new HandlerThread("udp_send_thread");
                        sendThread.start();
                        sendHandler = new SendHandler(sendThread.getLooper());
                    }

                    onError(0);// 连接完成
                    Logger.d(SslSocketClient.this.toString()
                            + ":connect Success!");
                }
            });
        }
    }

    protected class SendHandler extends Handler {

        public SendHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Locking the client object serializes writes; each message wraps the current socket's
            // output stream anew, and a null or empty array or a missing socket sends nothing.
            synchronized (SslSocketClient.this) {
                byte[] data = (byte[]) msg.obj;
                if (data != null && data.length != 0) {
                    try {
                        Socket s = socket;
                        DataOutputStream dos = s == null ? null
                                : new DataOutputStream(s.getOutputStream());

                        Logger.dl(getClass().getName() + ":sendMessageBySocket");

                        if (dos != null) {
                            dos.write(data);
                            /** 出现IOException 未刷新缓存区 */
                            dos.flush();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Logger.e("send message exception.");
                        // A write failure is reported as type 1 unless teardown is running.
                        if (!isBusy()) {
                            onError(1);
                        }
                    } finally {
                        msg.obj = null;
                    }
                }
            }
        }
    }

    public boolean isBusy() {
        return this.busy;
    }

    /**
     * Queues the bytes for the send thread and returns at once; with no handler, before a connect
     * or after teardown, the bytes are dropped.
     */
    protected void sendMessage(byte[] data) {
        // A local copy is used because the teardown thread may null sendHandler at any time.
        SendHandler handler = sendHandler;
        if (handler != null) {
            // Locking the handler pairs with clearPendingMessages, so clearing cannot interleave
            // with posting.
            synchronized (handler) {
                Message msg = handler.obtainMessage();
                msg.obj = data;
                msg.sendToTarget();
            }
        }
    }

    public void clearPendingMessages() {
        if (sendHandler != null) {
            synchronized (sendHandler) {
                sendHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Runs the subclass's handleCommand once on the current input stream, which is captured first;
     * does nothing if no stream is set.
     */
    public void receiveCommand() throws IOException {
        Logger.dl("Thread " + Thread.currentThread().getName()
                + " receiveCommand! mReader = " + inputStream);
        if (inputStream != null) {
            DataInputStream input = inputStream;
            try {
                handleCommand(input);
            } catch (IOException e) {
                e.printStackTrace();
                Logger.e("receiveCommand exception. e = " + e.toString());
                // Error 1 is reported only when no teardown is running and the failed stream is
                // still the current one, so a failure on a replaced or closed connection stays
                // silent; the exception is rethrown either way.
                if (!isBusy() && input == inputStream && inputStream != null) {
                    onError(1);
                }
                throw e;
            }
        }
    }

    protected abstract boolean handleCommand(InputStream stream)
            throws IOException;

    /**
     * Reads until byteDataLen bytes fill dataBuffer from offset 0, looping over short reads; end
     * of stream throws, so it either returns true or throws.
     */
    protected boolean readFully(InputStream inStream, byte[] dataBuffer,
            int byteDataLen) throws IOException {
        int len = 0;
        synchronized (inStream) {
            while (byteDataLen > 0) {
                int l = inStream.read(dataBuffer, len, byteDataLen);
                Logger.dl(Thread.currentThread().getName() + ":read byte count->" + l);
                if (l == -1) {
                    throw new IOException("Socket connection is disconnected, return -1.");
                }
                len += l;
                byteDataLen -= l;
            }
        }
        return true;
    }

    /**
     * Discards a packet whose 4-byte length prefix comes next, reading the body in 1024-byte
     * pieces so large packets need no large buffer; a length of zero or less reads nothing more.
     */
    protected void skipPacket(InputStream inStream) throws IOException {
        Logger.d(this.toString() + ": handle unknown type");
        if (inStream != null) {
            int len = 4;
            byte[] lenBuffer = new byte[len];
            if (readFully(inStream, lenBuffer, len)) {
                int totalLen = InfoUtil.bytesToInt(lenBuffer, 0);
                if (totalLen <= 0) {
                    return;
                }

                byte[] dataBuffer = null;
                // For example a length of 2500 gives 2 full 1024-byte reads and then a 452-byte
                // read.
                int taskCount = totalLen / 1024;
                int remainingSize = totalLen % 1024;
                for (int i = 0; i < taskCount; i++) {
                    if (dataBuffer == null) {
                        dataBuffer = new byte[1024];
                    }
                    if (!readFully(inStream, dataBuffer, 1024)) {
                        return;
                    }
                }

                if (remainingSize > 0) {
                    dataBuffer = new byte[remainingSize];
                    if (!readFully(inStream, dataBuffer, remainingSize)) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * 发送心跳消息
     */
    protected abstract void sendHeartbeat();

    /**
     * 连接状态回调，0 表示连接成功
     * 
     * @param errType
     */
    protected abstract void onError(int errType);

    public interface ReadyCallback {
        public void onReady();
    }
}
