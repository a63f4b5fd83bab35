// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// Registration is the account registration IQ (jabber:iq:register); its attributes become child elements.
package org.jivesoftware.smackx.iqregister.packet;

import org.jivesoftware.smack.packet.IQ;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Registration extends IQ {

    private final Map<String, String> attributes;

    public Registration() {
        this(null);
    }

    public Registration(Map<String, String> attributes) {
        super("query", "jabber:iq:register");
        this.attributes = attributes == null
                ? Collections.<String, String>emptyMap()
                : new LinkedHashMap<>(attributes);
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.rightAngleBracket();
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            xml.element(entry.getKey(), entry.getValue());
        }
        return xml;
    }
}
