// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// OfflineMessageRequest.Provider is the provider registered for offline message requests. Nothing is received, so it is never asked to parse.
package org.jivesoftware.smackx.offline.packet;

public class OfflineMessageRequest {

    public static class Provider {
    }
}
