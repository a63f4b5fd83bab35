/*
 * Declares the controlled-side broker contract: setup and teardown, starting and stopping a remote
 * session, registering ControlledCallbacks, checking the service component, and toggling video,
 * camera and file-transfer replies.
 */
package com.zalnolio.cchelper.b2b;

import android.content.Context;

import com.zalnolio.cchelper.utils.ota.OtaUpdater.UpdateListener;

interface ControlledBrokerApi {

	void init(Context context);

	void setInitUrl(String initUrl);

	void setDebug(boolean debug);

	void release();

	boolean isStart();

	void setAppGuid(String appGuid);
	
	void registerControlledCallbacks(ControlledCallbacks callback);
	
	void unRegisterControlledCallbacks(ControlledCallbacks callback);
	
	/**
	 * All session parameters arrive in this one call. ControlledBrokerImpl ignores a second call
	 * while a session is running.
	 */
	void startConnect(int sessionType, int mode, String remoteAccount,
			String authToken, int serverPort, String appGuid, int sourceType, 
			String clientName, String extraParams);

	void stop();
	
	String getVersion();

	void checkServiceComponent(Context activity, String componentName, UpdateListener listener);
	
	void downloadService(Context activity);
	
	void toggleVideo(boolean isOpen);
	
	void toggleCamera(boolean isOpen);
	
	void respondFileTransfer(boolean permit, boolean isUpload);
	
	String getModel();
	
}
