// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// a stanza extension.
package org.jivesoftware.smack.packet;

public interface ExtensionElement {
    String getElementName();

    String getNamespace();

    CharSequence toXML();
}
