// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// the connection interface seen by connection listeners.
package org.jivesoftware.smack;

public interface XMPPConnection {

    enum FromMode {
        UNCHANGED,
        OMITTED,
        USER
    }
}
