/*
 * Opens an XMPP TCP connection on a background thread, then runs login and stanza sends one at a
 * time on a single HandlerThread against the current connection. connect starts a ConnectTask,
 * which first calls release to tear down any earlier connection, registers providers, builds and
 * connects a new connection, creates the send thread and reports status 0 through notifyStatus, or
 * reports 2 on any failure. sendMessage and sendBundle post work to SendHandler, which checks the
 * released flag and connection state under the connector's lock before acting. release disables
 * reconnection, disconnects the old connection on its own thread and quits the send thread, while
 * subclasses supply notifyStatus and handleEvent.
 */
package com.zalnolio.cchelper.connection;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.zalnolio.cchelper.utils.Logger;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

abstract class BaseConnector {

	/**
	 * Replaced by each ConnectTask and read by SendHandler while holding the lock on this
	 * connector.
	 */
	protected AbstractXMPPConnection connection = null;
	protected String host;
	protected String streamId;
	protected HandlerThread handlerThread;
	protected SendHandler sendHandler;
	/**
	 * Set by release and cleared by connect and by a successful ConnectTask; while true,
	 * SendHandler drops every queued message.
	 */
	protected boolean released = false;
	private String keystoreType = "BKS";//
	private String password = "<keystore-password>";
	private String trustManagerAlgorithm = "X509";
	private String protocol = "TLS";
	protected String resource = "android";

	/**
	 * socketPort goes through Integer.valueOf on the caller's thread, so a non-numeric port throws
	 * NumberFormatException before any thread starts.
	 */
	protected void connect(String host, String socketPort, String serviceTarget) {
		// Clearing the flag first is what lets the release call at the start of ConnectTask.run
		// actually tear down the previous connection and send thread, since release does nothing
		// while released is already true.
		released = false;
		ConnectTask task = new ConnectTask(host, Integer.valueOf(socketPort),
				serviceTarget);
		new Thread(task).start();
	}

	private class ConnectTask implements Runnable {

		private String host;
		private int port;
		private String serviceName;

		public ConnectTask(String host, int port, String serviceName) {
			this.host = host;
			this.port = port;
			this.serviceName = serviceName;
		}

		@Override
		public void run() {
			release();
			try {
				ProviderRegistry.registerProviders();
				// Re-enables the global default that release turned off, so the connection built
				// below gets automatic reconnection with a fixed 3 second delay.
				ReconnectionManager.setEnabledPerDefault(true);
				ReconnectionManager.setDefaultFixedDelay(3);
				SSLContext sc = SSLContext.getInstance(protocol);
				// Passing null key and trust managers makes the context use the platform's default
				// ones.
				sc.init(null, null, new SecureRandom());
				XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration
						.builder()
						.setServiceName(serviceName)/* targetService */
						.setHost(host)/* server addr */
						.setPort(port)/* server port */
						.setCustomSSLContext(sc).setDebuggerEnabled(true)
						.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
						.setResource(resource)
						.build();

				connection = new XMPPTCPConnection(config);
				// 20 * 1000L gives a 20,000 ms wait for replies to requests on this connection.
				connection.setPacketReplyTimeout(20 * 1000L);// 20s
				connection.setFromMode(XMPPConnection.FromMode.USER);
				connection.connect();

			} catch (Exception e) {
				e.printStackTrace();
				notifyStatus(2);
				return;
			}
			released = false;// 重置连接状态，继续发送其他请求。
			// release sets handlerThread to null, so a fresh send thread is normally created after
			// each teardown, and a second success without a release reuses the existing one.
			if (handlerThread == null) {
				handlerThread = new HandlerThread("xmpp_send_thread");
				handlerThread.start();
				sendHandler = new SendHandler(handlerThread.getLooper());
			}
			// Reported only after sendHandler exists, so a listener that reacts to status 0 by
			// queuing a login has its message accepted.
			notifyStatus(0);
			Logger.d(BaseConnector.this.toString() + ":" + "connect Success!");
		}
	}

	protected abstract void notifyStatus(int status);

	protected abstract void handleEvent(int tag, Object obj);

	/**
	 * Synchronized on the same lock as SendHandler.handleMessage, so a release waits for a login
	 * or send in progress to finish, and it acts only once until connect clears the flag again.
	 */
	public void release() {
		synchronized (this) {
			if (!released) {
				released = true;
				ReconnectionManager.setEnabledPerDefault(false);
				if (connection != null) {
					ReconnectionManager.getInstanceFor(connection).disableAutomaticReconnection();
				}
				final AbstractXMPPConnection oldConnection = connection;
				// The disconnect runs on its own thread so release returns without waiting on
				// network I/O, and it captures oldConnection because the field may already hold
				// the next connection when the thread runs.
				new Thread(new Runnable() {

					@Override
					public void run() {
						if (oldConnection != null && oldConnection.isConnected()) {// 连接
							oldConnection.disconnect();
							Logger.d(BaseConnector.class,
									"=======disconnect========");
						}
					}
				}).start();

				if (handlerThread != null) {
					// Quitting the looper ends the thread without delivering messages still in its
					// queue.
					handlerThread.quit();
					handlerThread = null;
				}
				sendHandler = null;
			}
		}
	}

	/**
	 * Tag 1 expects obj to be a Stanza; when there is no send thread, before a successful connect
	 * or after release, the message is dropped without notice.
	 */
	protected void sendMessage(int tag, Object obj) {
		// Reading the field once into a local keeps a concurrent release that nulls sendHandler
		// from causing a NullPointerException between the check and the send.
		SendHandler handler = sendHandler;
		if (handler != null) {
			synchronized (handler) {

				Message msg = handler.obtainMessage(tag);
				msg.obj = obj;
				msg.sendToTarget();
			}
		}
	}

	/**
	 * Tag 0 with a bundle holding "username" and "password" keys starts a login on the send
	 * thread.
	 */
	protected void sendBundle(int tag, Bundle bundle) {
		SendHandler handler = sendHandler;
		if (handler != null) {
			synchronized (handler) {
				Message msg = handler.obtainMessage(tag);
				msg.setData(bundle);
				msg.sendToTarget();
			}
		}
	}

	protected class SendHandler extends Handler {

		public SendHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			synchronized (BaseConnector.this) {
				int tag = msg.what;
				if (released) {
					Logger.d("connection is release");
					return;
				}
				if (connection == null) {
					Logger.d("connection is null");
					return;
				}
				if (!connection.isConnected()) {
					Logger.d("connection is not connect");
					return;
				}
				Logger.d(BaseConnector.class, "connector send what ="
						+ tag);
				// Tags other than 0 and 1 are logged and then ignored.
				switch (tag) {
				case 0:
					Bundle bundle = msg.getData();
					if (bundle != null) {
						String password = bundle.getString("password");
						String username = bundle.getString("username");
						Logger.d(BaseConnector.class, "connector login username "
								+ username);
						Logger.d(BaseConnector.class, "connector login password "
								+ "******");
						try {
							connection.login(username,
									password);
							// A successful login is reported as status 3, and a login exception
							// goes to handleEvent with tag 1 and the exception.
							if (!released) {
								notifyStatus(3);
							}
						} catch (Exception e) {
							e.printStackTrace();
							Logger.d(BaseConnector.class, "connector login Exception:: "
									+ e);
							handleEvent(1, e);

						}
					} else {
						// A missing bundle is reported with the same event tag as a failed login,
						// carrying an empty string instead of an exception.
						handleEvent(1, "");
					}
					break;
				case 1:
					try {
						// A non-Stanza obj throws ClassCastException here, which is caught and
						// logged the same way as a failed send.
						connection
								.sendStanza((Stanza) msg.obj);
					} catch (Exception e) {
						e.printStackTrace();
						Logger.d(BaseConnector.class,
								" MSG_SEND_STANZA failed");
					}
					break;
				}
			}
		}
	}
}
