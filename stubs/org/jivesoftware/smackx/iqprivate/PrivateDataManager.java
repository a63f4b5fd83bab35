// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// PrivateDataManager.PrivateDataIQProvider is the provider registered for private data (jabber:iq:private). Nothing is received, so it is never asked to parse.
package org.jivesoftware.smackx.iqprivate;

public class PrivateDataManager {

    public static class PrivateDataIQProvider {
    }
}
