/*
 * A daemon polling thread that asks the socket client to receive one command on each pass of the
 * base loop, holding its own lock while it does.
 */
package com.zalnolio.cchelper.b2b.polling;

import com.zalnolio.cchelper.b2b.SslSocketClient;

import java.io.IOException;

public class KeepAliveThread extends PollingThread {

	private SslSocketClient service;

	public KeepAliveThread(SslSocketClient service) {
		this.service = service;
		setDaemon(true);
	}

	@Override
	public void poll() throws IOException {

		synchronized (this) {
			if (service != null) {
				service.receiveCommand();
			}
		}

	}

}
