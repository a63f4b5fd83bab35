// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// the server-side failures.
package org.jivesoftware.smack;

import org.jivesoftware.smack.packet.XMPPError;

public abstract class XMPPException extends Exception {

    protected XMPPException(String message) {
        super(message);
    }

    public static class XMPPErrorException extends XMPPException {

        private final XMPPError error;

        public XMPPErrorException(XMPPError error) {
            super(error.toString());
            this.error = error;
        }

        public XMPPError getXMPPError() {
            return error;
        }
    }
}
