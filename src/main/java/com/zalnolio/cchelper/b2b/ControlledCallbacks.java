package com.zalnolio.cchelper.b2b;

/**
 * Events of a controlled (assisted) session, as ControlledBrokerImpl reports them.
 */
public interface ControlledCallbacks {

	void onConnectError(String error);

	void onStopConnect();

	void onConnectSuccess();

	void onCameraData(byte[] data, int width, int height);

	void onRequestFileTransfer(String filePath, boolean isUpload);
}
