// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// ChatStateExtension.Provider is the provider registered for chat states. Nothing is received, so it is never asked to parse.
package org.jivesoftware.smackx.chatstates.packet;

public class ChatStateExtension {

    public static class Provider {
    }
}
