// Stand-in for the remote-assistance SDK's session connector, which is not in the tree. It logs the
// user into the assistance session server named by the SDK's main point (host of
// ServerConfig.officialRequestUri, session port SESSION_PORT unless the caller gives one) with the
// service code, over the SDK's own signal frames (0x00 0xEF, length, SignalProtocol); a session the
// server knows starts GraphicManager, which gets the agent's graphic signals from this channel; one
// it refuses or cannot reach ends in onError, and the agent leaving (369) reports onProviderLeft.
package com.zalnolio.cchelper.b2b;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zalnolio.cchelper.b2b.graphic.GraphicManager;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLogin;
import com.zalnolio.cchelper.config.FileInfoFactory;
import com.zalnolio.cchelper.utils.ServerConfig;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class B2bConnectionManager {

    /** Result of a connect. */
    public interface ConnectionListener {
        void onError(String reason);

        void onProviderLeft();

        void onLoginSuccess();
    }

    /** Port of the session server when the caller names none. */
    public static final int SESSION_PORT = 9700;

    private static final B2bConnectionManager INSTANCE = new B2bConnectionManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile ConnectionListener listener;
    private volatile Socket socket;

    private B2bConnectionManager() {
    }

    public static B2bConnectionManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void release() {
        listener = null;
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    static synchronized void writeSignal(DataOutputStream out, SignalProtocol signal) throws IOException {
        byte[] data = signal.toByteArray();
        out.writeShort(0xef);
        out.writeInt(data.length);
        out.write(data);
        out.flush();
    }

    static SignalProtocol readSignal(DataInputStream in) throws IOException {
        if (in.readShort() != 0xef) {
            throw new IOException("not a signal frame");
        }
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        return SignalProtocol.parseFrom(data);
    }

    /** Logs in on a new thread; the result reaches the listener on the main thread. */
    public void connect(final int mode, final String remoteAccount, int serverPort, String authToken, String appGuid,
            int sourceType, int sessionType, String clientName, String extraParams) {
        final String host = Uri.parse(ServerConfig.officialRequestUri).getHost();
        final int port = serverPort > 0 ? serverPort : SESSION_PORT;
        new Thread("b2b-connect") {
            @Override
            public void run() {
                Socket s = new Socket();
                try {
                    s.connect(new InetSocketAddress(host, port), 5000);
                    socket = s;
                    DataOutputStream out = new DataOutputStream(s.getOutputStream());
                    DataInputStream in = new DataInputStream(s.getInputStream());
                    writeSignal(out, SignalProtocol.newBuilder().setVersion(2).setType(258)
                            .setUserLogin(UserLogin.newBuilder().setVersion(2).setMode(mode)
                                    .setProductType(FileInfoFactory.productType.value()).setSessionId(remoteAccount))
                            .build());
                    SignalProtocol answer = readSignal(in);
                    if (answer.getType() != 259 || answer.getUserLoginRespond().getResult() != 1) {
                        s.close();
                        report(false, "service code refused: " + remoteAccount);
                        return;
                    }
                    GraphicManager.getInstance().start();
                    report(true, null);
                    for (int type; (type = readSignal(in).getType()) != 369; ) {
                        GraphicManager.getInstance().onSignal(type);
                    }
                    leave(s);
                } catch (IOException e) {
                    if (socket == s) {
                        if (s.isConnected()) {
                            leave(s);
                        } else {
                            report(false, "session server not reachable: " + e);
                        }
                    }
                }
            }
        }.start();
    }

    private void leave(final Socket s) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConnectionListener current = listener;
                if (socket == s && current != null) {
                    current.onProviderLeft();
                }
            }
        });
    }

    private void report(final boolean success, final String reason) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConnectionListener current = listener;
                if (current != null) {
                    if (success) {
                        current.onLoginSuccess();
                    } else {
                        current.onError(reason);
                    }
                }
            }
        });
    }

    /** Tells the agent that the sharing is paused or resumed (signal 25). */
    public void sendToggleVideo(boolean paused) {
        Socket s = socket;
        try {
            if (s != null) {
                writeSignal(new DataOutputStream(s.getOutputStream()), SignalProtocol.newBuilder().setVersion(2)
                        .setType(25).setDataString(paused ? "pause" : "resume").build());
            }
        } catch (IOException ignored) {
        }
    }

    /** Ends the session; with notify the server is told the user stopped (the client stop, signal 368). */
    public void stopConnect(boolean notify) {
        Socket s = socket;
        socket = null;
        GraphicManager.getInstance().stop();
        if (s == null) {
            return;
        }
        try {
            if (notify && s.isConnected()) {
                writeSignal(new DataOutputStream(s.getOutputStream()),
                        SignalProtocol.newBuilder().setVersion(2).setType(368).build());
            }
            s.close();
        } catch (IOException ignored) {
        }
    }
}
