// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// DefaultExtensionElement is the default extension: an element with simple text children read by name.
package org.jivesoftware.smack.packet;

import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultExtensionElement implements ExtensionElement {

    private final String elementName;
    private final String namespace;
    private final Map<String, String> values = new LinkedHashMap<>();

    public DefaultExtensionElement(String elementName, String namespace) {
        this.elementName = elementName;
        this.namespace = namespace;
    }

    @Override
    public String getElementName() {
        return elementName;
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    public synchronized String getValue(String name) {
        return values.get(name);
    }

    @Override
    public synchronized CharSequence toXML() {
        StringBuilder sb = new StringBuilder();
        sb.append('<').append(elementName).append(" xmlns=\"").append(XmlEscape.escape(namespace)).append("\">");
        for (Map.Entry<String, String> entry : values.entrySet()) {
            sb.append('<').append(entry.getKey()).append('>')
                    .append(XmlEscape.escape(entry.getValue()))
                    .append("</").append(entry.getKey()).append('>');
        }
        return sb.append("</").append(elementName).append('>').toString();
    }
}
