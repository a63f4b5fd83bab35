// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// StanzaTypeFilter accepts stanzas of a given class.
package org.jivesoftware.smack.filter;

import org.jivesoftware.smack.packet.Stanza;

public class StanzaTypeFilter implements StanzaFilter {

    private final Class<? extends Stanza> stanzaType;

    public StanzaTypeFilter(Class<? extends Stanza> stanzaType) {
        this.stanzaType = stanzaType;
    }

    @Override
    public boolean accept(Stanza stanza) {
        return stanzaType.isInstance(stanza);
    }
}
