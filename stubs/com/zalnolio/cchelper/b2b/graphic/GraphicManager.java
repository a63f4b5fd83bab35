// Stand-in for the remote-assistance SDK's screen-sharing session manager, which is not in the
// tree. Sessions come only from B2bConnectionManager, whose stand-in never connects, so no
// screen-sharing session is ever running here.
package com.zalnolio.cchelper.b2b.graphic;

import android.content.Context;

public class GraphicManager {

    private static final GraphicManager INSTANCE = new GraphicManager();

    private volatile GraphicListener listener;
    private volatile boolean desktopShared = true;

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

    /** Whether the screen would be shared in a running session. */
    public void setDesktopShared(boolean shared) {
        this.desktopShared = shared;
    }

    /** No session runs, so there is nothing to stop. */
    public void stop() {
    }
}
