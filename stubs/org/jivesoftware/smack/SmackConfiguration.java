// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// global settings; getDefaultPacketReplyTimeout() is the reply timeout in milliseconds.
package org.jivesoftware.smack;

public final class SmackConfiguration {

    private static int defaultReplyTimeout = 5000;

    private SmackConfiguration() {
    }

    public static int getDefaultPacketReplyTimeout() {
        return defaultReplyTimeout;
    }
}
