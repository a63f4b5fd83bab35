// Stand-in for the Smack 4.1 XMPP client (org.jivesoftware.smack), under the class and member names the
// remote-assistance code calls (several of them obfuscated names). No XMPP server is reachable here:
// the connection. h() (connect) fails with a ConnectionException, as when the server cannot be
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
    protected long replyTimeout = SmackConfiguration.b();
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
    public void a(long timeout) {
        replyTimeout = timeout;
    }

    /** Sets how the from address of sent stanzas is filled. */
    public void a(FromMode mode) {
        fromMode = mode;
    }

    /** Connects to the server. */
    public AbstractXMPPConnection h() throws SmackException, XMPPException, java.io.IOException {
        throw new SmackException.ConnectionException("XMPP server " + host + ":" + port + " is not reachable");
    }

    /** Whether the connection is up. */
    public boolean l() {
        return connected;
    }

    /** Closes the connection. */
    public void w() {
        boolean wasConnected = connected;
        connected = false;
        if (wasConnected) {
            for (ConnectionListener listener : connectionListeners) {
                listener.connectionClosed();
            }
        }
    }

    /** Logs in with a user name and password. */
    public void a(CharSequence username, String password) throws XMPPException, SmackException, java.io.IOException {
        if (!connected) {
            throw new SmackException.NotConnectedException();
        }
    }

    public void a(ConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /** Registers a handler for IQ requests; answers the handler it replaces, or null. */
    public IQRequestHandler a(IQRequestHandler handler) {
        String key = handler.getElement() + '#' + handler.getNamespace() + '#' + handler.getType();
        return iqRequestHandlers.put(key, handler);
    }

    /** Creates a collector of the received stanzas that the filter accepts. */
    public PacketCollector a(StanzaFilter filter) {
        return new PacketCollector(filter);
    }

    /** Sends a stanza. */
    public void c(Stanza stanza) throws SmackException.NotConnectedException {
        if (!connected) {
            throw new SmackException.NotConnectedException();
        }
    }

    /** The service (domain) name. */
    public String c() {
        return serviceName;
    }

    /** The full address of the logged-in user, or null. */
    public String n() {
        return user;
    }

    /** The id of the current stream, or null. */
    public String o() {
        return streamId;
    }
}
