// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// automatic reconnection settings. With no server, there is never a connection to restore.
package org.jivesoftware.smack;

import java.util.Map;
import java.util.WeakHashMap;

public final class ReconnectionManager {

    private static final Map<AbstractXMPPConnection, ReconnectionManager> INSTANCES = new WeakHashMap<>();

    private static boolean enabledPerDefault;
    private static int defaultFixedDelay = 15;

    private boolean automaticReconnectEnabled;

    private ReconnectionManager() {
        automaticReconnectEnabled = enabledPerDefault;
    }

    /** Whether new connections reconnect automatically. */
    public static void setEnabledPerDefault(boolean enabled) {
        enabledPerDefault = enabled;
    }

    /** The fixed delay between reconnection attempts, in seconds. */
    public static void setDefaultFixedDelay(int seconds) {
        defaultFixedDelay = seconds;
    }

    public static synchronized ReconnectionManager getInstanceFor(AbstractXMPPConnection connection) {
        ReconnectionManager manager = INSTANCES.get(connection);
        if (manager == null) {
            manager = new ReconnectionManager();
            INSTANCES.put(connection, manager);
        }
        return manager;
    }

    /** Turns automatic reconnection off for this connection. */
    public void disableAutomaticReconnection() {
        automaticReconnectEnabled = false;
    }
}
