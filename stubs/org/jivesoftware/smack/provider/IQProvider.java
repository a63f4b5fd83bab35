// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// the base of a parser that turns an IQ child element into an IQ.
package org.jivesoftware.smack.provider;

import org.jivesoftware.smack.packet.IQ;
import org.xmlpull.v1.XmlPullParser;

public abstract class IQProvider<I extends IQ> {

    public abstract I parse(XmlPullParser parser, int initialDepth) throws Exception;
}
