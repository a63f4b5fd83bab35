// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls (several of them obfuscated names). No XMPP server is reachable here:
// a_2 is the provider registered for ad-hoc commands, and its nested classes those of the
// command errors (b_2 bad-locale, c_2 bad-payload, d bad-sessionid, e malformed-action,
// f session-expired). Nothing is received, so none is ever asked to parse.
package org.jivesoftware.smackx.commands.b;

public class a_2 {

    public static class b_2 {
    }

    public static class c_2 {
    }

    public static class d {
    }

    public static class e {
    }

    public static class f {
    }
}
