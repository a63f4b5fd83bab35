// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// an XMPP ping (urn:xmpp:ping) and its pong.
package org.jivesoftware.smackx.ping.packet;

import org.jivesoftware.smack.packet.EmptyResultIQ;
import org.jivesoftware.smack.packet.IQ;

public class Ping extends IQ {

    public Ping() {
        super("ping", "urn:xmpp:ping");
        setType(Type.get);
    }

    public IQ getPong() {
        return new EmptyResultIQ(this);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return xml;
    }
}
