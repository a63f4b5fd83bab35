/*
 * Stops a session's keep-alive worker, then its heartbeat, then drops queued sends and releases
 * the connection; the heartbeat calls sendHeartbeat every 60 seconds.
 */
package com.zalnolio.cchelper.b2b;

import com.zalnolio.cchelper.b2b.polling.KeepAliveThread;

public abstract class SessionController {

	protected KeepAliveThread worker;
	protected SslSocketClient connection;
	protected RepeatTimer heartbeatTimer;
	
	public void stop() {
		stopWorker();
		stopHeartbeat();
		
		if (this.connection != null) {
			this.connection.clearPendingMessages();
			connection.release();
		}
	}
	
	protected void stopWorker() {
		// stop2 runs only on a live worker not yet stopped; the reference is dropped either way.
		if (this.worker != null && this.worker.isAlive() && !this.worker.isStopped()) {
			this.worker.stop2();
		}
		this.worker = null;
	}
	
	protected void startHeartbeat() { 
		if (heartbeatTimer == null) {
			heartbeatTimer = new RepeatTimer(60 * 1000, 60 * 1000); // every minute
			heartbeatTimer.setTickListener(new RepeatTimer.TickListener() {
				
				@Override
				public void onTick() {
					// The connection field is read at each tick, so a replaced connection needs no
					// new timer.
					if (SessionController.this.connection != null) {
						SessionController.this.connection.sendHeartbeat();
					}
				}
			});
		}
		if (heartbeatTimer != null) {
			heartbeatTimer.start();
		}
	}
	
	protected void stopHeartbeat() {
		if (heartbeatTimer != null) {
			heartbeatTimer.cancel();
			heartbeatTimer = null;
		}
	}
}
