// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// AndFilter accepts a stanza that all of its filters accept.
package org.jivesoftware.smack.filter;

import org.jivesoftware.smack.packet.Stanza;

public class AndFilter implements StanzaFilter {

    private final StanzaFilter[] filters;

    public AndFilter(StanzaFilter... filters) {
        this.filters = filters;
    }

    @Override
    public boolean accept(Stanza stanza) {
        for (StanzaFilter filter : filters) {
            if (!filter.accept(stanza)) {
                return false;
            }
        }
        return true;
    }
}
