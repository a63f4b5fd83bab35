// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// the client-side failures.
package org.jivesoftware.smack;

public class SmackException extends Exception {

    public SmackException(String message) {
        super(message);
    }

    public static class NotConnectedException extends SmackException {
        public NotConnectedException() {
            super("Client is not, or no longer, connected");
        }
    }

    public static class ConnectionException extends SmackException {
        public ConnectionException(String message) {
            super(message);
        }
    }
}
