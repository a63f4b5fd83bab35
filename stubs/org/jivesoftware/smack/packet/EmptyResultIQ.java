// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// the empty result answering an IQ request.
package org.jivesoftware.smack.packet;

public class EmptyResultIQ extends IQ {

    public EmptyResultIQ(IQ request) {
        super(null, null);
        setType(Type.result);
        setTo(request.getFrom());
        setFrom(request.getTo());
        setStanzaId(request.getStanzaId());
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return xml;
    }
}
