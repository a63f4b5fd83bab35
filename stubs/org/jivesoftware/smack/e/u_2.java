// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls (several of them obfuscated names). No XMPP server is reachable here:
// u_2 accepts stanzas of a given class.
package org.jivesoftware.smack.e;

import org.jivesoftware.smack.packet.p;

public class u_2 implements StanzaFilter {

    private final Class<? extends p> stanzaType;

    public u_2(Class<? extends p> stanzaType) {
        this.stanzaType = stanzaType;
    }

    @Override
    public boolean accept(p stanza) {
        return stanzaType.isInstance(stanza);
    }
}
