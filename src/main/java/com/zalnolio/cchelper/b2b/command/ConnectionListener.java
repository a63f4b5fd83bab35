package com.zalnolio.cchelper.b2b.command;

/**
 * State of the command channel.
 */
public interface ConnectionListener {

	void onDisconnected(String errInfo);

	void onLoginResult(boolean status);
}
