// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// connection events.
package org.jivesoftware.smack;

public interface ConnectionListener {
    void connected(XMPPConnection connection);

    void authenticated(XMPPConnection connection, boolean resumed);

    void connectionClosed();

    void connectionClosedOnError(Exception e);

    void reconnectingIn(int seconds);

    void reconnectionSuccessful();

    void reconnectionFailed(Exception e);
}
