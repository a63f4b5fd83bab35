// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// an IQ stanza; subclasses write their child element through IQChildElementXmlStringBuilder.
package org.jivesoftware.smack.packet;

public abstract class IQ extends Stanza {

    public enum Type {
        get,
        set,
        result,
        error
    }

    /**
     * Builds an IQ child element: attribute() adds an attribute when its value is set, rightAngleBracket()
     * closes the start tag, element() adds a text child element.
     */
    public static class IQChildElementXmlStringBuilder {

        private final StringBuilder sb = new StringBuilder();
        private boolean startTagClosed;

        IQChildElementXmlStringBuilder(String element, String namespace) {
            sb.append('<').append(element);
            if (namespace != null) {
                sb.append(" xmlns=\"").append(XmlEscape.escape(namespace)).append('"');
            }
        }

        public IQChildElementXmlStringBuilder attribute(String name, String value) {
            if (value != null) {
                sb.append(' ').append(name).append("=\"").append(XmlEscape.escape(value)).append('"');
            }
            return this;
        }

        public IQChildElementXmlStringBuilder rightAngleBracket() {
            if (!startTagClosed) {
                sb.append('>');
                startTagClosed = true;
            }
            return this;
        }

        public IQChildElementXmlStringBuilder element(String name, String content) {
            rightAngleBracket();
            sb.append('<').append(name).append('>').append(XmlEscape.escape(content))
                    .append("</").append(name).append('>');
            return this;
        }

        String finish(String element) {
            rightAngleBracket();
            return sb.append("</").append(element).append('>').toString();
        }
    }

    private final String childElementName;
    private final String childElementNamespace;
    private Type type = Type.get;

    protected IQ(String childElementName, String childElementNamespace) {
        this.childElementName = childElementName;
        this.childElementNamespace = childElementNamespace;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type == null ? Type.get : type;
    }

    protected abstract IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml);

    @Override
    public CharSequence toXML() {
        StringBuilder sb = new StringBuilder("<iq");
        appendCommonAttributes(sb);
        sb.append(" type=\"").append(type.name()).append("\">");
        if (childElementName != null) {
            IQChildElementXmlStringBuilder child = getIQChildElementBuilder(
                    new IQChildElementXmlStringBuilder(childElementName, childElementNamespace));
            sb.append(child.finish(childElementName));
        }
        appendExtensions(sb);
        return sb.append("</iq>").toString();
    }
}
