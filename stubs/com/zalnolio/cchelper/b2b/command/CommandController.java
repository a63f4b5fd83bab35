// Stand-in for the remote-assistance SDK's command channel, which is not in the tree. Like the
// other session channels it is only opened by a connected session, which the B2bConnectionManager
// stand-in never makes.
package com.zalnolio.cchelper.b2b.command;

import android.content.Context;

public class CommandController {

    private static final CommandController INSTANCE = new CommandController();

    private volatile ConnectionListener listener;

    private CommandController() {
    }

    public static CommandController getInstance() {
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
}
