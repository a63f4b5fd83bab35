// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls (several of them obfuscated names). No XMPP server is reachable here:
// b_2 accepts a stanza that all of its filters accept.
package org.jivesoftware.smack.e;

import org.jivesoftware.smack.packet.p;

public class b_2 implements StanzaFilter {

    private final StanzaFilter[] filters;

    public b_2(StanzaFilter... filters) {
        this.filters = filters;
    }

    @Override
    public boolean accept(p stanza) {
        for (StanzaFilter filter : filters) {
            if (!filter.accept(stanza)) {
                return false;
            }
        }
        return true;
    }
}
