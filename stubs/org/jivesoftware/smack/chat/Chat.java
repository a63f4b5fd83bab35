// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// a one-to-one chat.
package org.jivesoftware.smack.chat;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class Chat {

    private final ChatManager chatManager;
    private final String participant;
    private final Set<ChatMessageListener> listeners = new CopyOnWriteArraySet<>();

    Chat(ChatManager chatManager, String participant) {
        this.chatManager = chatManager;
        this.participant = participant;
    }

    public void addMessageListener(ChatMessageListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Sends a message to the participant. */
    public void sendMessage(Message message) throws SmackException.NotConnectedException {
        message.setTo(participant);
        chatManager.sendMessage(message);
    }

    /** Closes the chat. */
    public void close() {
        listeners.clear();
        chatManager.closeChat(this);
    }
}
