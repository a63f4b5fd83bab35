// Stand-in for the remote-assistance SDK's screen-sharing session manager, which is not in the
// tree. B2bConnectionManager's session channel hands it the agent's graphic signals (graffiti
// open/close, clear), which it passes to the broker's GraphicListener on the main thread, and it
// tells the agent of a pause or resume of the sharing over that channel. Screen frames are not
// sent: capturing needs the vendor's service app, which is absent (see RemoteServiceManager).
package com.zalnolio.cchelper.b2b.graphic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalnolio.cchelper.b2b.B2bConnectionManager;

public class GraphicManager {

    private static final GraphicManager INSTANCE = new GraphicManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile GraphicListener listener;
    private volatile boolean desktopShared = true;
    private volatile boolean started;

    private GraphicManager() {
    }

    public static GraphicManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void release() {
        listener = null;
    }

    public void setListener(GraphicListener listener) {
        this.listener = listener;
    }

    /** Whether the screen is shared; a running session tells the agent (signal 25, "pause"/"resume"). */
    public void setDesktopShared(boolean shared) {
        this.desktopShared = shared;
        if (started) {
            B2bConnectionManager.getInstance().sendToggleVideo(!shared);
        }
    }

    /** A session has logged in: sharing starts. */
    public void start() {
        started = true;
        desktopShared = true;
    }

    public void stop() {
        started = false;
    }

    /** A graphic signal of the agent from the session channel (any thread). */
    public void onSignal(final int type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                GraphicListener current = listener;
                if (!started || current == null) {
                    return;
                }
                if (type == 305 || type == 297) {
                    current.onGraffitiState(true);
                } else if (type == 306) {
                    current.onGraffitiState(false);
                } else if (type == 275) {
                    current.onClear();
                }
            }
        });
    }
}
