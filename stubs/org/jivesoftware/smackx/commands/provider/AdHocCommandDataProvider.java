// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// AdHocCommandDataProvider is the provider registered for ad-hoc commands, and its nested classes those of the
// command errors (BadLocaleError bad-locale, BadPayloadError bad-payload, BadSessionIDError bad-sessionid, MalformedActionError malformed-action,
// SessionExpiredError session-expired). Nothing is received, so none is ever asked to parse.
package org.jivesoftware.smackx.commands.provider;

public class AdHocCommandDataProvider {

    public static class BadLocaleError {
    }

    public static class BadPayloadError {
    }

    public static class BadSessionIDError {
    }

    public static class MalformedActionError {
    }

    public static class SessionExpiredError {
    }
}
