// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls (several of them obfuscated names). No XMPP server is reachable here:
// t accepts the stanza with a given id.
package org.jivesoftware.smack.e;

import org.jivesoftware.smack.packet.p;

public class t implements StanzaFilter {

    private final String stanzaId;

    public t(String stanzaId) {
        this.stanzaId = stanzaId;
    }

    @Override
    public boolean accept(p stanza) {
        return stanzaId.equals(stanza.getStanzaId());
    }
}
