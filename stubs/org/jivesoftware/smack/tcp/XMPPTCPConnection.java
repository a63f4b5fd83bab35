// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// the TCP connection.
package org.jivesoftware.smack.tcp;

import org.jivesoftware.smack.AbstractXMPPConnection;

public class XMPPTCPConnection extends AbstractXMPPConnection {

    private final XMPPTCPConnectionConfiguration config;

    public XMPPTCPConnection(XMPPTCPConnectionConfiguration config) {
        super(config.serviceName, config.host != null ? config.host : config.serviceName, config.port);
        this.config = config;
    }
}
