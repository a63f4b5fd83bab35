// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls (several of them obfuscated names). No XMPP server is reachable here:
// a chat message; e(String) sets and e() reads the body.
package org.jivesoftware.smack.packet;

public class Message extends Stanza {

    private String body;

    public Message() {
    }

    public void e(String body) {
        this.body = body;
    }

    public String e() {
        return body;
    }

    @Override
    public CharSequence toXML() {
        StringBuilder sb = new StringBuilder("<message");
        appendCommonAttributes(sb);
        sb.append(" type=\"chat\">");
        if (body != null) {
            sb.append("<body>").append(XmlEscape.escape(body)).append("</body>");
        }
        appendExtensions(sb);
        return sb.append("</message>").toString();
    }
}
