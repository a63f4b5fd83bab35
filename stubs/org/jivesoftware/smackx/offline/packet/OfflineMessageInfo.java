// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// OfflineMessageInfo.Provider is the provider registered for offline message extensions. Nothing is received, so it is never asked to parse.
package org.jivesoftware.smackx.offline.packet;

public class OfflineMessageInfo {

    public static class Provider {
    }
}
