// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// a stanza error and its condition.
package org.jivesoftware.smack.packet;

public class XMPPError {

    public enum Condition {
        bad_request,
        conflict,
        feature_not_implemented,
        forbidden,
        internal_server_error,
        item_not_found,
        not_allowed,
        not_authorized,
        recipient_unavailable,
        remote_server_timeout,
        service_unavailable
    }

    private final Condition condition;

    public XMPPError(Condition condition) {
        this.condition = condition;
    }

    public Condition getCondition() {
        return condition;
    }

    @Override
    public String toString() {
        return "XMPPError: " + condition.name().replace('_', '-');
    }
}
