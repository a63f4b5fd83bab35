// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// messages of a chat.
package org.jivesoftware.smack.chat;

import org.jivesoftware.smack.packet.Message;

public interface ChatMessageListener {
    void processMessage(Chat chat, Message message);
}
