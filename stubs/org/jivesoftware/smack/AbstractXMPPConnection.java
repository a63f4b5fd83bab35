// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls. No XMPP server is reachable here:
// the connection. connect() fails with a ConnectionException, as when the server cannot be
// reached; until connected, logging in and sending answer NotConnectedException.
package org.jivesoftware.smack;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.Stanza;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractXMPPConnection implements XMPPConnection {

    protected final String serviceName;
    protected final String host;
    protected final int port;
    protected final List<ConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    protected final Map<String, IQRequestHandler> iqRequestHandlers = new ConcurrentHashMap<>();
    protected long replyTimeout = SmackConfiguration.getDefaultPacketReplyTimeout();
    protected FromMode fromMode = FromMode.OMITTED;
    protected volatile boolean connected;
    protected volatile String user;
    protected volatile String streamId;

    protected AbstractXMPPConnection(String serviceName, String host, int port) {
        this.serviceName = serviceName;
        this.host = host;
        this.port = port;
    }

    /** Sets the reply timeout in milliseconds. */
    public void setPacketReplyTimeout(long timeout) {
        replyTimeout = timeout;
    }

    /** Sets how the from address of sent stanzas is filled. */
    public void setFromMode(FromMode mode) {
        fromMode = mode;
    }

    /** Connects to the server. */
    public AbstractXMPPConnection connect() throws SmackException, XMPPException, java.io.IOException {
        throw new SmackException.ConnectionException("XMPP server " + host + ":" + port + " is not reachable");
    }

    /** Whether the connection is up. */
    public boolean isConnected() {
        return connected;
    }

    /** Closes the connection. */
    public void disconnect() {
        boolean wasConnected = connected;
        connected = false;
        if (wasConnected) {
            for (ConnectionListener listener : connectionListeners) {
                listener.connectionClosed();
            }
        }
    }

    /** Logs in with a user name and password. */
    public void login(CharSequence username, String password) throws XMPPException, SmackException, java.io.IOException {
        if (!connected) {
            throw new SmackException.NotConnectedException();
        }
    }

    public void addConnectionListener(ConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /** Registers a handler for IQ requests; answers the handler it replaces, or null. */
    public IQRequestHandler registerIQRequestHandler(IQRequestHandler handler) {
        String key = handler.getElement() + '#' + handler.getNamespace() + '#' + handler.getType();
        return iqRequestHandlers.put(key, handler);
    }

    /** Creates a collector of the received stanzas that the filter accepts. */
    public PacketCollector createPacketCollector(StanzaFilter filter) {
        return new PacketCollector(filter);
    }

    /** Sends a stanza. */
    public void sendStanza(Stanza stanza) throws SmackException.NotConnectedException {
        if (!connected) {
            throw new SmackException.NotConnectedException();
        }
    }

    /** The service (domain) name. */
    public String getServiceName() {
        return serviceName;
    }

    /** The full address of the logged-in user, or null. */
    public String getUser() {
        return user;
    }

    /** The id of the current stream, or null. */
    public String getStreamId() {
        return streamId;
    }
}
