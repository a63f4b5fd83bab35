// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// the base of a parser that turns an extension element into an ExtensionElement.
package org.jivesoftware.smack.provider;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.xmlpull.v1.XmlPullParser;

public abstract class ExtensionElementProvider<E extends ExtensionElement> {

    public abstract E parse(XmlPullParser parser, int initialDepth) throws Exception;
}
