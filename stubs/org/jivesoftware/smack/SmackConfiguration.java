// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls (several of them obfuscated names). No XMPP server is reachable here:
// global settings; b() is the reply timeout in milliseconds.
package org.jivesoftware.smack;

public final class SmackConfiguration {

    private static int defaultReplyTimeout = 5000;

    private SmackConfiguration() {
    }

    public static int b() {
        return defaultReplyTimeout;
    }
}
