/*
 * Runs the controlled side of a remote session. init() builds an SdkConfig and initialises the
 * connection manager plus the chat, graphic, camera, file and command singletons. startConnect()
 * stores the session parameters, starts CChelperService and asks B2bConnectionManager to connect.
 * After login the four inner listeners are attached to their managers and every registered
 * ControlledCallbacks hears the result; an error or the provider leaving tears the session down
 * through stopBroker(). The isStart flag blocks a second start until stopBroker() clears it, and
 * release() nulls the context, so init() must run before anything that needs it.
 */
package com.zalnolio.cchelper.b2b;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import com.zalnolio.cchelper.b2b.camera.CameraManager;
import com.zalnolio.cchelper.b2b.camera.CameraStateListener;
import com.zalnolio.cchelper.b2b.command.CommandController;
import com.zalnolio.cchelper.b2b.command.ConnectionListener;
import com.zalnolio.cchelper.b2b.graffiti.DrawingDialog;
import com.zalnolio.cchelper.b2b.graphic.GraphicListener;
import com.zalnolio.cchelper.b2b.graphic.GraphicManager;
import com.zalnolio.cchelper.b2b.upload.ConnectionCallback;
import com.zalnolio.cchelper.b2b.upload.FileTransferClient;
import com.zalnolio.cchelper.chat.CCChatManager;
import com.zalnolio.cchelper.xmpp.ChatClient;
import com.zalnolio.cchelper.config.FileInfoFactory;
import com.zalnolio.cchelper.config.ConfigManager;
import com.zalnolio.cchelper.config.SdkConfig;
import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.InfoUtil;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.ServerConfig;
import com.zalnolio.cchelper.utils.display.ScreenUtil;
import com.zalnolio.cchelper.utils.ota.OtaUpdater.UpdateListener;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;

final class ControlledBrokerImpl implements ControlledBrokerApi {

	/** 版本号*/
	private final String sdkVersion = "1.0.0";

	/**
	 * Application context set by init(). It is null before init() and after release();
	 * connectBroker and stopBroker then skip the service intent.
	 */
	private Context mContext;
	/** 交互模式*/
	private int mode;
	/** 会话类型*/
	private int sessionType;
	/** ID*/
	private String remoteAccount;
	/** socket口*/
	private int serverPort;
	/** TOKEN*/
	private String authToken;
	/** APP组*/
	private String appGuid;
	/** 设备类型*/
	private int sourceType;
	private String clientName;
	/** 额外参数*/
	private String extraParams;
	
	/**
	 * Set by startConnect and cleared as the last step of stopBroker. While it is true, further
	 * startConnect calls only log.
	 */
	private boolean isStart = false;
	/**
	 * Guarded by its own monitor. Dispatch methods iterate over a copy from snapshotCallbacks, so
	 * a callback may register or unregister during notification without a
	 * ConcurrentModificationException.
	 */
	private ArrayList<ControlledCallbacks> callbacks = new ArrayList<ControlledCallbacks>();
    /**
     * Passed as serverUrl in the SdkConfig built by init(). setInitUrl changes ServerConfig, not
     * this field.
     */
    private String mainPointUrl = "https://remote-gateway.example/remote/user_main_point";
	private GraphicListener graffitiListener;
	private CameraStateListener cameraListener;
	private ConnectionCallback fileListener;
	private ConnectionListener cmdListener;
	/**
	 * Remembered by checkServiceComponent so downloadService can repeat the check. It stays empty
	 * until then.
	 */
	private String componentName = "";

	/**
	 * 请求连接监听
	 */
	private B2bConnectionManager.ConnectionListener connectListener = new B2bConnectionManager.ConnectionListener() {

		//连接服务器错误
		@Override
		public void onError(String reason) {
			Logger.d("onServerError " + reason);
			// Stops with notify false, then reports the reason to every registered callback.
			onConnectError(reason);
		}

		//被控端离开房间
		@Override
		public void onProviderLeft() {
			// Closes chat and stops with false as the stopConnect notify flag, then calls
			// onStopConnect on the callbacks.
			handleStopConnect(false);			
		}

		//连接成功
		@Override
		public void onLoginSuccess() {
			// Subsystem listeners are attached here, once login succeeds, before the registered
			// callbacks hear onConnectSuccess.
			GraphicManager.getInstance().setListener(graffitiListener);
			CameraManager.getInstance().setCameraListener(cameraListener);
			FileTransferClient.getInstance().setListener(fileListener);
			CommandController.getInstance().setListener(cmdListener);
			onConnectSuccess();			
		}
	};
	
	ControlledBrokerImpl() {
		super();
		// The four listener objects are built once per broker and reused for every session.
		graffitiListener = new GraffittiListener();
		cameraListener = new CameraListener();
		fileListener = new FileListener();
		cmdListener = new CmdListener();
	}
	
	/**
	 * 初始化操作
	 * @param context 上下文
	 */
	public void init(Context context) {
		// Keeps the application context rather than the caller's, since this object outlives
		// single screens.
		this.mContext = context.getApplicationContext();
		// 修改 AppKey
		final SdkConfig sdkConfig = new SdkConfig();
		sdkConfig.appKey = InfoUtil.getAppKey(mContext);
		// appGuid starts as the app key; startConnect may replace it.
		this.appGuid = sdkConfig.appKey;
		// SDK 版本号
		sdkConfig.sdkVersion = sdkVersion;
		// 产品类型
		sdkConfig.productType = FileInfoFactory.ProductType.SMRAT_SDK;
		// SDK 角色
		sdkConfig.role = ConfigManager.Role.CONTROLLED;
		// This base URL goes into the chat client config; setInitUrl only affects ServerConfig.
		sdkConfig.serverUrl = mainPointUrl;
		sdkConfig.clientTag = "cchelper-partner";

		// 连接管理初始化
		B2bConnectionManager.getInstance().init(mContext);
		// 初始化
		ChatClient.getInstance().init(mContext, sdkConfig);
		GraphicManager.getInstance().init(mContext);
		CameraManager.getInstance().init(mContext);
		FileTransferClient.getInstance().init(mContext);
		CommandController.getInstance().init(mContext);	
	}

	@Override
	public void setInitUrl(String initUrl) {
	    // Null or empty URLs are ignored, leaving the current ServerConfig value.
	    if (!TextUtils.isEmpty(initUrl)) {
            ServerConfig.setOfficialRequestUriOrDefault(initUrl);
	    }
	}
	
	@Override
	public boolean isStart() {
		return isStart;
	}
	
	@Override
	public void setAppGuid(String appGuid) {
		Logger.d("setAppGuid " + appGuid);
		// Only InfoUtil is updated here. The appGuid field used by the next connect is set by
		// startConnect instead.
		InfoUtil.setAppGuid(appGuid);		
	}
	
	@Override
	public void release() {
		
		// Clears the global flag, then stops without notify while mContext is still set, so
		// CChelperService can be stopped. Subsystems are released before the connection manager.
		CChelperToolUtil.setStart(false);

		stopBroker(false);

		mContext = null;
		
		ChatClient.getInstance().release();
		GraphicManager.getInstance().release();		
		CameraManager.getInstance().release();		
		FileTransferClient.getInstance().release();
		CommandController.getInstance().release();
		
		B2bConnectionManager.getInstance().release();
	}

	@Override
	public void setDebug(boolean isDebug) {
		Logger.setDebug(isDebug);
		
	}

	/**
	 * 请求连接
	 * @param mode 交互模式
	 * @param remoteAccount 远程账号
	 * @param serverPort 服务器端口
	 * @param sessionType 会话类型
	 */
	@Override
	public void startConnect(int sessionType, int mode, String remoteAccount,
			String authToken, int serverPort, String appGuid, int sourceType, 
			String clientName, String extraParams)
		 {
		// A call made while started is dropped apart from the log; stop() must run first.
		if (isStart()) {
			Logger.d("Already started, cannot start again.");			
		}
		else {
			isStart = true;
			this.mode = mode;
			this.sessionType = sessionType;
			// Null or empty strings become "", so connect never receives null for these fields.
			this.remoteAccount = TextUtils.isEmpty(remoteAccount) ? "" : remoteAccount;
			this.serverPort = serverPort;
			this.authToken = TextUtils.isEmpty(authToken) ? "" : authToken;
			// With no caller appGuid the app key is used, for example appGuid null gives
			// this.appGuid = InfoUtil.getAppKey(mContext) and leaves InfoUtil's guid as it was. A
			// given value is also pushed to InfoUtil.
			if (TextUtils.isEmpty(appGuid)) {
				this.appGuid = InfoUtil.getAppKey(mContext);
			}
			else {
			    this.appGuid = appGuid;
                InfoUtil.setAppGuid(this.appGuid);
			}
			this.sourceType = sourceType;
			this.clientName = TextUtils.isEmpty(clientName) ? "" : clientName;
			this.extraParams = TextUtils.isEmpty(extraParams) ? "" : extraParams;

			Logger.d("startConnectBroker " + mode + ",/" + remoteAccount 
					+ ",/" + clientName + ",/" + serverPort 
					+ ",/" + authToken + ",/" + this.appGuid + 
					",/" + sourceType + "/" 
					+ this.extraParams + "/ " + sessionType);

			connectBroker();	
		}
		
	}
	
	private void connectBroker() {
		Logger.d("startConnectImpl ");
		// Starting the service is skipped when init() was never called or release() already ran;
		// the connect below still goes out.
		if (mContext != null) {
			Intent intent = new Intent();
			intent.setClass(mContext, CChelperService.class);
			mContext.startService(intent);
		}

		// The listener is set before connect is issued, so results of this connect reach
		// connectListener.
		B2bConnectionManager.getInstance().setListener(connectListener);
		B2bConnectionManager.getInstance()
			.connect(mode, remoteAccount, serverPort, authToken, appGuid, 
					sourceType, sessionType, clientName, extraParams);
	}


	 /**
     * 检测服务器是否需要更新
     * @param context
     */
    public void checkServiceComponent(Context context, String componentName, UpdateListener listener){
    	this.componentName = componentName;
    	ChatClient.getInstance().checkServiceComponent(context, this.componentName, listener);
    }

    /**
     * 使用已保存的组件名检测服务组件
     * @param context
     */
    public void downloadService(Context context) {
    	// Repeats the check with the stored name and no listener. The name is "" if
    	// checkServiceComponent never ran.
    	ChatClient.getInstance().checkServiceComponent(context, componentName, null);
    }
    
    /**
	 * 开启视频请求
	 */
	@Override
	public void toggleVideo(boolean isOpen) {
		Logger.d("toggleVideo " + isOpen);
		// The flag is inverted: isOpen true gives setDesktopShared(false), and false gives true.
		// Any graffiti is cleared either way.
		GraphicManager.getInstance().setDesktopShared(!isOpen);
		clearGraffiti();
	}
		
	@Override
	public void toggleCamera(boolean isOpen) {
		Logger.d("toggleCamera " + isOpen);
		CameraManager.getInstance().toggleCamera(isOpen);
	}
		


	/**
	 * 传输文件回复
	 * @param permit
	 */
	@Override
	public void respondFileTransfer(boolean permit, boolean isUpload) {
		Logger.d("respondFileTransfer " + permit + "/ " + isUpload);
		// isUpload picks which pending request the permit answer goes to.
		if (isUpload) {
			FileTransferClient.getInstance().replyUploadAccess(permit);
		} else {
			FileTransferClient.getInstance().replyDownloadAccess(permit);
		}
	}


	/**
	 * 停止连接
	 */
	@Override
	public void stop() {
		// Public stop passes true. The error and provider-left paths pass false instead.
		stopBroker(true);
	}

	public void stopBroker(boolean notify) {
		// -1 marks no port and no source type. mode, sessionType, clientName and extraParams keep
		// their old values until the next startConnect overwrites them.
		remoteAccount = "";
		serverPort = -1;
		authToken = "";
		appGuid = "";
		sourceType = -1;

		Logger.d("stop query broker thread!=");
		
		// The service is stopped only between init() and the end of release(), when mContext is set.
		if (mContext != null) {
			Intent intent = new Intent();
			intent.setClass(mContext, CChelperService.class);
			mContext.stopService(intent);
		}
		B2bConnectionManager.getInstance().stopConnect(notify);
		// Cleared only after the connection manager has been told to stop, so isStart() stays true
		// during teardown.
		isStart = false;
	}

	/**
	 * 获取SDK版本
	 * @return
	 */
	@Override
	public String getVersion() {
		return sdkVersion;
	}
	
	@Override
	public String getModel() {
		return ScreenUtil.getModel();
	}

	private void stopScreenShare(String reason) {
		// Ends the graphic stream, then desktop sharing, then the remote input method.
		GraphicManager.getInstance().stop();
		RemoteServiceManager.getInstance().stopDesktopShared();
		RemoteServiceManager.getInstance().unsetRemoteInputMethod();
	}

	private DrawingDialog graffitiView;

	public void showGraffiti() {
		// The dialog is built lazily and reused until hideGraffiti drops it.
		if(graffitiView == null){
			graffitiView = new DrawingDialog(mContext);
		}
		// Dialogs are shown through VdsAgent.showDialog; other DrawingDialog types use their own
		// show().
		if (graffitiView instanceof Dialog) {
			VdsAgent.showDialog((Dialog)graffitiView);
		} else {
			graffitiView.show();
		}
	}

	public void hideGraffiti() {
		if(graffitiView != null){
			graffitiView.dismiss();
			// Dropping the reference makes dispatch and clear no-ops until the next showGraffiti
			// builds a fresh dialog.
			graffitiView = null;
		}
	}

	/** 发送事件*/
	public void dispatchGraffitiEvent(
			MotionEvent motionEvent) {
		if(graffitiView != null){
			graffitiView.dispatchTouch(motionEvent);
		}
	}

	public void clearGraffiti() {
		if(graffitiView != null){
			graffitiView.clear();
		}
	}


	@Override
	public void registerControlledCallbacks(ControlledCallbacks callback) {
		synchronized (callbacks) {			
			callbacks.add(callback);
		}

	}

	@Override
	public void unRegisterControlledCallbacks(ControlledCallbacks callback) {
		synchronized (callbacks) {	
			callbacks.remove(callback);
		}
	}

	/**
	 * Copies the list under the lock, or returns null when it is empty, so callers notify outside
	 * the lock.
	 */
	private Object[] snapshotCallbacks() {
		synchronized (callbacks) {	
			if (callbacks.size() > 0)
				return callbacks.toArray();
			else
				return null;
		}
	}

	/**
	 * 连接错误回调
	 * @param errInfo
	 */
	private void onConnectError(String errInfo) {
		// 关闭所有连接
		stopBroker(false);
		Object[] listeners = snapshotCallbacks();
		if (listeners != null) {
			for (int i = 0; i < listeners.length; i++) {
				Object listener = listeners[i];
				// toArray yields Object[], so each entry is type-checked before the call.
				if (listener instanceof ControlledCallbacks) {
					((ControlledCallbacks)listener).onConnectError(errInfo);
				}
			}
		}
	}



	private void handleStopConnect(boolean notifyServer) {
		// Chat is closed before the broker stops and before callbacks hear onStopConnect.
		CCChatManager.getInstance().onCloseChat();
		stopBroker(notifyServer);
		Object[] listeners = snapshotCallbacks();
		if (listeners != null) {
			for (int i = 0; i < listeners.length; i++) {
				Object listener = listeners[i];
				if (listener instanceof ControlledCallbacks) {
					((ControlledCallbacks)listener).onStopConnect();
				}
			}
		}
	}

	private void onConnectSuccess() {
		// Runs from onLoginSuccess after the subsystem listeners are set.
		Object[] listeners = snapshotCallbacks();
		if (listeners != null) {
			for (int i = 0; i < listeners.length; i++) {
				Object listener = listeners[i];
				if (listener instanceof ControlledCallbacks) {
					((ControlledCallbacks)listener).onConnectSuccess();
				}
			}
		}
	}

	/**
	 * 回调事件
	 */
	private void dispatchCameraData(byte[] data, int width, int height) {
		// Each camera frame reaches every registered callback with its width and height unchanged.
		Object[] listeners = snapshotCallbacks();
		if (listeners != null) {
			for (int i = 0; i < listeners.length; i++) {
				Object listener = listeners[i];
				if (listener instanceof ControlledCallbacks) {
					((ControlledCallbacks)listener).onCameraData(data, width, height);
				}
			}
		}
	}

	private void onRequestFileTransfer(String savePath, boolean isUpload) {
		Object[] listeners = snapshotCallbacks();
		if (listeners != null) {
			for (int i = 0; i < listeners.length; i++) {
				Object listener = listeners[i];
				if (listener instanceof ControlledCallbacks) {
					((ControlledCallbacks)listener)
						.onRequestFileTransfer(savePath, isUpload);
				}
			}
		}
	}

	/**
	 * 屏幕共享与涂鸦状态监听
	 */
	private class GraffittiListener implements GraphicListener {
		
		@Override
		public void onDisconnected(String errInfo) {
			// Any graphic disconnect ends screen sharing; the reason string is not passed on.
			stopScreenShare(errInfo);
		}

		@Override
		public void onLoginState(boolean success) {
			// A successful graphic login starts desktop sharing. A failed one stops the graphic
			// stream and sharing but leaves the input method alone.
			if (success) {
				RemoteServiceManager.getInstance().startDesktopShared();
			} else {
				GraphicManager.getInstance().stop();
				RemoteServiceManager.getInstance().stopDesktopShared();
			}
		}

		@Override
		public void onClosed() {
			stopScreenShare("provider closed");
		}

		@Override
		public void onGraffitiState(boolean on) {
			Log.d("graf", "onGraffitiToggle==" + on);
			// Graffiti on shows the drawing dialog, and off dismisses and drops it.
			if (on) {
				showGraffiti();
			} else {
				hideGraffiti();
			}
		}

		@Override
		public void onMotionEvent(MotionEvent motionEvent) {
			Log.d("graf", "onGraffitiMotionEvent==" + motionEvent);
			// Touch events go to the dialog only while it exists.
			dispatchGraffitiEvent(motionEvent);
		}

		@Override
		public void onClear() {
			clearGraffiti();
		}


	}

	/**
	 * Only frames are forwarded to callbacks; the other camera events are just logged.
	 */
	private class CameraListener implements CameraStateListener {
		@Override
		public void onError(String msg) {
			Logger.d("camera onCameraControlldError " + msg);
		}

		@Override
		public void onPauseChanged(boolean isPaused) {
			Logger.d("camera onConnect " + isPaused);
		}

		@Override
		public void onPreviewStateChanged(int status, boolean enabled) {
			Logger.d("camera onCameraStatus " + status + "/ " + enabled);
		}

		@Override
		public void onCameraReady() {
			Logger.d("camera onProviderClosed");
		}

		@Override
		public void onPictureSaved(boolean result) {
			Logger.d("camera onCameraTakePictureResult");
		}

		@Override
		public void onDisconnected() {

		}

		@Override
		public void onCameraData(byte[] data, int cameraWidth, int cameraHeight) {
			dispatchCameraData(data, cameraWidth, cameraHeight);
		}
	}

	private class FileListener implements ConnectionCallback {

		/**
		 * Both callbacks forward the received string as the save path: onError with isUpload
		 * false, onMessage with isUpload true.
		 */
		@Override
		public void onError(String errInfo) {
			Logger.d("onRequestUploadFileTransfer " + errInfo);
			onRequestFileTransfer(errInfo, false);
		}

		@Override
		public void onMessage(String errInfo) {
			Logger.d("onRequestDownloadFileTransfer " + errInfo);
			onRequestFileTransfer(errInfo, true);
		}

		@Override
		public void onDisconnected(String errInfo) {
			// Disconnects and state changes are only logged; they do not stop the session.
			Logger.d("file disconnected " + errInfo);
		}

		@Override
		public void onStateChanged(boolean status) {
			Logger.d("file connected " + status);
		}
		
	}

	/**
	 * Command channel events are logged and never reach the registered callbacks.
	 */
	private class CmdListener implements ConnectionListener {

		@Override
		public void onDisconnected(String errInfo) {
			Logger.d("cmd disconnected " + errInfo);
			
		}

		@Override
		public void onLoginResult(boolean status) {
			Logger.d("cmd connected " + status);
			
		}
		
	}

}
