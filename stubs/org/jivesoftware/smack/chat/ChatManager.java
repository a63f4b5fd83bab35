// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// the chats of a connection.
package org.jivesoftware.smack.chat;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ChatManager {

    private final AbstractXMPPConnection connection;
    private final Set<ChatManagerListener> chatManagerListeners = new CopyOnWriteArraySet<>();
    private final Set<Chat> chats = new CopyOnWriteArraySet<>();

    private ChatManager(AbstractXMPPConnection connection) {
        this.connection = connection;
    }

    /** Stops telling the listener of new chats. */
    public void removeChatListener(ChatManagerListener listener) {
        chatManagerListeners.remove(listener);
    }

    void sendMessage(Message message) throws SmackException.NotConnectedException {
        connection.sendStanza(message);
    }

    void closeChat(Chat chat) {
        chats.remove(chat);
    }
}
