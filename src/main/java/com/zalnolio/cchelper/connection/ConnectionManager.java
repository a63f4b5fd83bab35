/*
 * Sits between the app and an XmppSessionManager: outgoing chat and signaling calls go to the
 * session manager, and the session events it reports are turned into calls on a single
 * SignalListener. The one shared instance comes from getInstance. init must run before
 * startConnect because it creates the session manager and registers this object as its listener,
 * and release undoes that. While no session manager exists, each forwarding method does nothing,
 * and each event is dropped when no listener is set.
 */
package com.zalnolio.cchelper.connection;

import android.content.Context;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol;
import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.utils.Logger;

/**
 * A class in charge of managing all the connection procedure to the server.
 */
public final class ConnectionManager implements XmppSessionManager.SessionListener {
	
	/**
	 * Set by init and cleared by release; passed to the session manager on each startConnect.
	 */
	private Context mContext;
	/**
	 * The only receiver of session events; replaced wholesale by setCallback, so a second listener
	 * displaces the first.
	 */
	private SignalListener callback;
	/**
	 * Null before init and after release, which is why every send method checks it first.
	 */
	private XmppSessionManager client ;
	private static ConnectionManager instance;
	
	private ConnectionManager() {}

	/**
	 * Creates the instance lazily on the first call and returns that same object afterwards.
	 */
	public static ConnectionManager getInstance()
	{
		if(instance == null)
			instance = new ConnectionManager();
		
		return instance;
	}
	
	/**
	 * Each call builds a fresh session manager and points its events at this instance.
	 */
	public void init(Context context)
	{
		this.mContext = context;
		this.client = new XmppSessionManager();
		this.client.setListener(this);
	}
	
	/**
	 * The port travels as its decimal string, so 5222 becomes "5222"; the auth key is masked in
	 * the log line.
	 */
	public void startConnect(String clientId, int portId, String authKey,String uuid,String fcmToken)
	{
		Logger.d("startConnect " + clientId + "/ " + portId + "/" + "***" + "/" + uuid + "/" + fcmToken);
		if(null != client)
			client.start2(mContext, clientId, String.valueOf(portId), authKey,uuid,fcmToken);
	}
	
	/**
	 * The listener is detached before stopping so the session manager no longer reports to this
	 * instance, then the client and context are dropped; sends do nothing until init runs again.
	 */
	public void release()
	{
		if(null != client)
			client.setListener(null);
		stop();
		mContext = null;
		client = null;
	}

	/**
	 * Unlike release, keeps the session manager and its listener, so startConnect can be called
	 * again without init.
	 */
	public void stop()
	{
		if(null != client)
			client.release();
	}
	
	/**
	 * Passing null clears the listener, after which all events are dropped.
	 */
	public void setCallback(SignalListener signalListener)
	{
		if(callback != signalListener)
			callback = signalListener;
	}
	
	/**
	 * The session is stopped before the listener hears the error code, so any reaction to the
	 * error starts from a stopped session.
	 */
	private void notifyServerError(int errcode)
	{
		Logger.d("sendServerError type " + errcode);
		stop();
		if(null != callback)
			callback.onErrorCode(errcode);
	}
	
	public void sendChatMessage(CCChatMessage message)
	{
		Logger.dl(ConnectionManager.class,"sendChatMessage text " + message);
		if(null != client)
			client.sendChatMessage(message);
	}
	
	public void sendSignalingToServer(byte[] data)
	{
		Logger.d(ConnectionManager.class, "sendSignalingToServer");
		if(null != client)
			client.sendSignalingToServer(data);
	}
	
	public void sendSignalingToProvider(String providerId, byte[] data)
	{
		Logger.d(ConnectionManager.class, "sendSignalingToProvider " + providerId);
		if(null != client)
			client.sendSignalingToProvider(providerId, data);
	}
	
	public void reportProviderException(boolean isInquiryStart)
	{
		Logger.d(ConnectionManager.class, "providerException " + isInquiryStart);
		if(null != client)
			client.reportProviderException(isInquiryStart);
	}

	@Override
	public void onLoginSuccess() {
		Logger.d(ConnectionManager.class, "onXMPPLoginSuccess");
		if(null != callback)
		{
			callback.onReady();
		}
	}

	@Override
	public void onLoginFailed(int errcode) {
		Logger.d(ConnectionManager.class, "onXMPPConnectedFailed");
		notifyServerError(errcode);
	}

	@Override
	public void onRawDataReceived(String data) {
		Logger.d(ConnectionManager.class, "onReceiveDataBySignaling string " + data);
		if(null != callback)
			callback.onStatusText(data);
	}

	@Override
	public void onNotificationReceived(String userId, String type, String body) {
		Logger.d(ConnectionManager.class, "onReceiveDataByNotification==" + userId + "/"
				 + type + "/" + body);
		if(null != callback)
			callback.onSignalReceived(userId, type, body);
	}

	/**
	 * Unlike a login failure, this does not stop the session, and the listener always gets -1; the
	 * message text is only logged.
	 */
	@Override
	public void onError(String errMsg) {
		Logger.d(ConnectionManager.class, "onReceiveDataError==" + errMsg);
		if(null != callback)
			callback.onErrorCode(-1);
	}

	@Override
	public void onSignalingReceived(String userid, CChelperB2BProtocol.SignalProtocol signalProtocol) {
		Logger.dl(ConnectionManager.class, "onReceiveDataBySignaling signal " + signalProtocol);
		if(null != callback)
			callback.onProtocolReceived(userid, signalProtocol);
	}

	@Override
	public void onReceiveChatData(CCChatMessage message) {
		Logger.dl(ConnectionManager.class, "onReceiveChatData  " + message);
		if(null != callback)
			callback.onReceiveChatData(message);
	}

	@Override
	public void onSendChatMessageFailed(CCChatMessage message) {
		Logger.d(ConnectionManager.class, "onSendChatMessageFailed  " + message);
		if(null != callback)
			callback.onSendChatMessageFailed(message);
	}

	@Override
	public void onSendChatMessageSuccess(CCChatMessage message) {
		Logger.dl(ConnectionManager.class, "onSendChatMessageSuccess  " + message);
		if(null != callback)
			callback.onSendChatMessageSuccess(message);
	}

	@Override
	public void onReconnected() {
		Logger.d(ConnectionManager.class,"onReconnectionSuccessful  ");
		if(null != callback) {
			callback.onClosed();
		}
	}
}
