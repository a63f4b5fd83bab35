// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// Stanza is the base of IQ, Message and Presence: id, addresses and extensions.
package org.jivesoftware.smack.packet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Stanza {

    private static final AtomicLong ID_COUNTER = new AtomicLong();

    private String stanzaId = "stanza-" + ID_COUNTER.incrementAndGet();
    private String to;
    private String from;
    private XMPPError error;
    private final List<ExtensionElement> extensions = new ArrayList<>();

    public String getStanzaId() {
        return stanzaId;
    }

    protected void setStanzaId(String stanzaId) {
        this.stanzaId = stanzaId;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public XMPPError getError() {
        return error;
    }

    public synchronized void addExtension(ExtensionElement extension) {
        if (extension != null) {
            extensions.add(extension);
        }
    }

    public synchronized ExtensionElement getExtension(String elementName, String namespace) {
        for (ExtensionElement extension : extensions) {
            if (extension.getElementName().equals(elementName) && extension.getNamespace().equals(namespace)) {
                return extension;
            }
        }
        return null;
    }

    protected synchronized void appendExtensions(StringBuilder sb) {
        for (ExtensionElement extension : extensions) {
            sb.append(extension.toXML());
        }
    }

    protected void appendCommonAttributes(StringBuilder sb) {
        sb.append(" id=\"").append(XmlEscape.escape(stanzaId)).append('"');
        if (to != null) {
            sb.append(" to=\"").append(XmlEscape.escape(to)).append('"');
        }
        if (from != null) {
            sb.append(" from=\"").append(XmlEscape.escape(from)).append('"');
        }
    }

    public abstract CharSequence toXML();

    @Override
    public String toString() {
        return toXML().toString();
    }
}
