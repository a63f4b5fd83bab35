package com.zalnolio.cchelper.b2b;

import android.content.Context;

import com.zalnolio.cchelper.utils.ota.OtaUpdater.UpdateListener;

/**
 * Entry point of the remote-assistance SDK for the app: one controlled-side broker behind the
 * calls the app makes.
 */
public final class RemoteAssistanceManager {

	/** Session type of a connection opened with a service code. */
	private static final int SESSION_TYPE_SERVICE_CODE = 1;

	private static volatile RemoteAssistanceManager instance;

	private final ControlledBrokerApi broker = new ControlledBrokerImpl();

	private RemoteAssistanceManager() {
	}

	public static RemoteAssistanceManager getInstance() {
		if (instance == null) {
			synchronized (RemoteAssistanceManager.class) {
				if (instance == null) {
					instance = new RemoteAssistanceManager();
				}
			}
		}
		return instance;
	}

	public void init(Context context) {
		broker.init(context);
	}

	public void setDebugMode(boolean debug) {
		broker.setDebug(debug);
	}

	public void setInitUrl(String initUrl) {
		broker.setInitUrl(initUrl);
	}

	public void checkServiceComponent(Context context, String componentName, UpdateListener listener) {
		broker.checkServiceComponent(context, componentName, listener);
	}

	public void registerControlledCallbacks(ControlledCallbacks callback) {
		broker.registerControlledCallbacks(callback);
	}

	public void unRegisterControlledCallbacks(ControlledCallbacks callback) {
		broker.unRegisterControlledCallbacks(callback);
	}

	/**
	 * Connects to the assistant who gave the user serviceCode; mode 0 shares the screen, 1 the
	 * camera.
	 */
	public void startConnectServiceCodeMode(int mode, String serviceCode, String clientName, String extraParams) {
		broker.startConnect(SESSION_TYPE_SERVICE_CODE, mode, serviceCode, "", 0, "", 0, clientName, extraParams);
	}

	/** Turns the screen sharing on or off. */
	public void toggleDesktop(boolean shared) {
		broker.toggleVideo(!shared);
	}

	public void toggleCamera(boolean open) {
		broker.toggleCamera(open);
	}

	public void respondFileTransfer(boolean permit, boolean isUpload) {
		broker.respondFileTransfer(permit, isUpload);
	}

	public boolean isStart() {
		return broker.isStart();
	}

	public void stop() {
		broker.stop();
	}

	public void release() {
		broker.release();
	}
}
