// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls (several of them obfuscated names). No XMPP server is reachable here:
// a_2.a_3 is the provider registered for chat states. Nothing is received, so it is never asked to parse.
package org.jivesoftware.smackx.chatstates.a;

public class a_2 {

    public static class a_3 {
    }
}
