// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// LegacyDelayInformationProvider is the provider registered for delayed delivery (jabber:x:delay). Nothing is received, so it is never asked to parse.
package org.jivesoftware.smackx.delay.provider;

public class LegacyDelayInformationProvider {
}
