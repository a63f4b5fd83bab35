// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// StanzaIdFilter accepts the stanza with a given id.
package org.jivesoftware.smack.filter;

import org.jivesoftware.smack.packet.Stanza;

public class StanzaIdFilter implements StanzaFilter {

    private final String stanzaId;

    public StanzaIdFilter(String stanzaId) {
        this.stanzaId = stanzaId;
    }

    @Override
    public boolean accept(Stanza stanza) {
        return stanzaId.equals(stanza.getStanzaId());
    }
}
