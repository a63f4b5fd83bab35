// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// a chat message; setBody(String) sets and getBody() reads the body.
package org.jivesoftware.smack.packet;

public class Message extends Stanza {

    private String body;

    public Message() {
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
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
