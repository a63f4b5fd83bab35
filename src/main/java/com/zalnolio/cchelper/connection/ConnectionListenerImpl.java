/*
 * Turns Smack connection events into ConnectionCallback calls: closure on error goes to
 * onDisconnected, a successful reconnection to onReconnected and a failed reconnection to onError.
 * Every other event is only logged or ignored, and each forwarding call is skipped when the
 * callback is null.
 */
package com.zalnolio.cchelper.connection;

import android.util.Log;

import com.zalnolio.cchelper.utils.Logger;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;

public class ConnectionListenerImpl implements ConnectionListener {

	private static final String LOGTAG = Logger
			.makeLogTag(ConnectionListenerImpl.class);

	private ConnectionCallback listener;

	public ConnectionListenerImpl(ConnectionCallback listener) {
		if (this.listener != listener) {
			this.listener = listener;
		}
	}

	@Override
	public void connected(XMPPConnection connection) {
	}

	@Override
	public void authenticated(XMPPConnection connection,
			boolean resumed) {
	}

	@Override
	public void connectionClosed() {
		Log.d(LOGTAG, "============connectionClosed()...");
	}

	@Override
	public void connectionClosedOnError(Exception exception) {
		exception.printStackTrace();
		Log.d(LOGTAG, "============connectionClosedOnError()..."
				+ exception.toString());
		if (listener != null) {
			listener.onDisconnected();
		}
	}

	@Override
	public void reconnectingIn(int seconds) {
		Log.d(LOGTAG, "reconnectingIn()..." + seconds);
	}

	@Override
	public void reconnectionSuccessful() {
		Log.d(LOGTAG, "reconnectionSuccessful()...");
		if (listener != null) {
			listener.onReconnected();
		}
	}

	@Override
	public void reconnectionFailed(Exception exception) {
		Log.d(LOGTAG, "reconnectionFailed()...");
		if (listener != null) {
			listener.onError(exception);
		}
	}
}
