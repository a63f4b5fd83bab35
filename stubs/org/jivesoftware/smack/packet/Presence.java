// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// a presence; setStatus(String) sets the status text.
package org.jivesoftware.smack.packet;

public class Presence extends Stanza {

    public enum Type {
        available,
        unavailable
    }

    private final Type type;
    private String status;

    public Presence(Type type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public CharSequence toXML() {
        StringBuilder sb = new StringBuilder("<presence");
        appendCommonAttributes(sb);
        if (type != Type.available) {
            sb.append(" type=\"").append(type.name()).append('"');
        }
        sb.append('>');
        if (status != null) {
            sb.append("<status>").append(XmlEscape.escape(status)).append("</status>");
        }
        appendExtensions(sb);
        return sb.append("</presence>").toString();
    }
}
