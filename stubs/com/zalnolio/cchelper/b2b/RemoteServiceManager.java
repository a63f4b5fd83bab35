// Stand-in for the remote-assistance SDK's bridge to the vendor's privileged service app
// (package com.zalnolio.cloudcc.service), which captures the screen and injects input. Its
// interface is not in the tree; this answers as when that service is not installed.
package com.zalnolio.cchelper.b2b;

import android.graphics.Bitmap;

public class RemoteServiceManager {

    private static final RemoteServiceManager INSTANCE = new RemoteServiceManager();

    private RemoteServiceManager() {
    }

    public static RemoteServiceManager getInstance() {
        return INSTANCE;
    }

    /** No service, so no screenshot: null. */
    public Bitmap getScreenShot(int width, int height) {
        return null;
    }

    /** No service to tell. */
    public void startDesktopShared() {
    }

    /** No service to tell. */
    public void stopDesktopShared() {
    }

    /** No remote input method was set. */
    public void unsetRemoteInputMethod() {
    }
}
