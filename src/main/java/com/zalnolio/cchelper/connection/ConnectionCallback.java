/*
 * Declares callbacks for a connection error, a disconnect and a reconnect.
 */
package com.zalnolio.cchelper.connection;

interface ConnectionCallback {
	public void onError(Exception e);
	
	public void onDisconnected();
	
	public void onReconnected();
}
