// Stand-in for the remote-assistance SDK's session connector, which is not in the tree: it would
// reach the vendor's assistance servers and run the session signalling. No such server is
// reachable here, so every connect ends in onError, as a connect to an absent service would.
package com.zalnolio.cchelper.b2b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class B2bConnectionManager {

    /** Result of a connect. */
    public interface ConnectionListener {
        void onError(String reason);

        void onProviderLeft();

        void onLoginSuccess();
    }

    private static final B2bConnectionManager INSTANCE = new B2bConnectionManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile ConnectionListener listener;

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

    /** Reports, on the main thread, that the assistance service could not be reached. */
    public void connect(int mode, String remoteAccount, int serverPort, String authToken, String appGuid,
            int sourceType, int sessionType, String clientName, String extraParams) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ConnectionListener current = listener;
                if (current != null) {
                    current.onError("remote assistance service not reachable");
                }
            }
        });
    }

    /** Nothing is connected, so nothing is stopped or told. */
    public void stopConnect(boolean notify) {
    }
}
