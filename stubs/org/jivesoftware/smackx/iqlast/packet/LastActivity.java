// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// LastActivity.Provider is the provider registered for last activity (jabber:iq:last). Nothing is received, so it is never asked to parse.
package org.jivesoftware.smackx.iqlast.packet;

public class LastActivity {

    public static class Provider {
    }
}
