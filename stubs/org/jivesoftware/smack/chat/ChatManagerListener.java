// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// chats being created.
package org.jivesoftware.smack.chat;

public interface ChatManagerListener {
    void chatCreated(Chat chat, boolean createdLocally);
}
