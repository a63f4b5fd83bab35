// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// a handler for IQ requests of one element, namespace and type.
package org.jivesoftware.smack.iqrequest;

import org.jivesoftware.smack.packet.IQ;

public interface IQRequestHandler {

    enum Mode {
        sync,
        async
    }

    IQ handleIQRequest(IQ iqRequest);

    Mode getMode();

    IQ.Type getType();

    String getElement();

    String getNamespace();
}
