/*
 * Lazily created, process-wide holder of connection status: session id, numeric state, server
 * address, and connected and ready flags. SocketHandler and SocketConnection write the connected
 * flag when the channel becomes active, reads a message, fails, disconnects or is closed; the
 * other fields are set and read only by callers.
 */
package com.telbevan.telbevan.net.socket;

public class ConnectionState {

    private String sessionId;
    private int state;
    private String serverAddress;
    private boolean connected;
    private boolean ready;

    private static volatile ConnectionState instance = null;
    private ConnectionState() {
    }

    public static ConnectionState getInstance() {
        if (instance == null) {
        	synchronized (ConnectionState.class) {
        		// The second null check inside the lock stops two threads that both passed the
        		// first check from each creating an instance.
        		if(instance == null){
        			instance = new ConnectionState();
        		}
			}
        }
        return instance;
    }

    public final String getSessionId() {

        return sessionId;
    }

    public final void setSessionId(String sessionId) {

        this.sessionId = sessionId;
    }

    public final int getState() {
        return state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final boolean isConnected() {

        return connected;
    }

    public final void setConnected(boolean connected) {

        this.connected = connected;
    }

    public final boolean isReady() {
        return ready;
    }

    public final void setReady(boolean ready) {

        this.ready = ready;
    }

    public final String getServerAddress() {
        return serverAddress;
    }

    public final void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }
}
