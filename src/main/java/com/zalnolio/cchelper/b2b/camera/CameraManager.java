/*
 * Runs one camera streaming session against a remote server through a SignalClient, as a
 * process-wide singleton. init creates the client and registers this object as its listener.
 * setMasterRequest stores the credentials, camera id and scaling inputs that connectCamera,
 * openCamera and calculateScale read later, so it has to come first. The client's callbacks then
 * drive the session: a connect sends the login, a successful login picks the preview size and
 * announces the scaled size, and each encoded frame goes on through the client. Timeouts and
 * retries are delayed messages on one Handler, and the reconnecting and providerError flags choose
 * the recovery path.
 */
package com.zalnolio.cchelper.b2b.camera;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.zalnolio.cchelper.b2b.RepeatTimer;
import com.zalnolio.cchelper.b2b.SslSocketClient;
import com.zalnolio.cchelper.b2b.camera.SignalClient.SignalListener;
import com.zalnolio.cchelper.b2b.polling.KeepAliveThread;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLoginRespond;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.SystemProperties;
import com.zalnolio.cchelper.utils.display.ScreenUtil;

import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

public class CameraManager implements SignalListener {

	private String serverHost;
	private int serverPort;
	private String sessionId;
	private SignalClient signalClient;
	private CameraStateListener cameraListener;
	private KeepAliveThread receiveThread;
	private RepeatTimer heartbeatTimer;
	private Context mContext;
	public RSAPublicKey publicKey = null;
	public RSAPrivateKey privateKey = null;
	private int pendingUpdate = 0;
	private String accountId, accountKey;
	/**
	 * Remote maximum frame size, passed to calculateScale as remoteMaxSize; stays -1 until
	 * setMasterRequest sets it.
	 */
	private int remoteLevel = -1;
	private boolean scaleEnabled = false;
	/**
	 * Camera index handed to CameraPreviewManager.openCamera; stays -1 until setMasterRequest sets
	 * it.
	 */
	private int cameraId = -1;
	/**
	 * Starting cap on the remote-to-local size ratio; calculateScale replaces it with
	 * SystemProperties.cameraRatio whenever scaling is enabled.
	 */
	private float maxRatio = 3.5f;
	/**
	 * volatile so that the double-checked locking in getInstance publishes a fully constructed
	 * instance.
	 */
	private static volatile CameraManager instance;
	private final int DEFAULT_MAX_SIZE = 640;
	/**
	 * Role sent as the login mode in onConnected; set by connectCamera.
	 */
	private int mode;
	/**
	 * Last state given to toggleCamera, applied again when the provider reconnects.
	 */
	private boolean cameraRunning;
	/**
	 * True from a handled socket exception until the next connect succeeds. It makes onConnected
	 * send a reconnect login, and it makes failed connects retry instead of being reported.
	 */
	private boolean reconnecting = false;
	/**
	 * Set by a failed connect result or by a provider exception; while it is set, socket
	 * exceptions do not start a reconnect.
	 */
	private boolean providerError = false;
	private boolean autoLogin = false;

	private static final int MSG_CONNECT_RESULT = 0;
	/**
	 * Both 30 s timeouts and the 2 s gap between reconnect attempts are in milliseconds, as
	 * Handler.sendEmptyMessageDelayed expects.
	 */
	private final int RECONNECT_TIMEOUT_MS = 30 * 1000;
	private final int LOGIN_TIMEOUT_MS = 30 * 1000;
	private final int RECONNECT_DELAY_MS = 2 * 1000;
	private static final int MSG_LOGIN_TIMEOUT = 1;
	private static final int MSG_RECONNECT = 3;
	private static final int MSG_GRAPHIC_DISCONNECTED = 2;
	private static final int MSG_PROVIDER_RECONNECT_TIMEOUT = 4;
	private static final int MSG_DISCONNECTED = 5;

	/**
	 * All timeouts and retries of this class run as messages on this Handler. Its listener
	 * callbacks therefore fire on the thread whose Looper was current when the singleton was
	 * built.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// arg1 is 1 for a successful connect or login and 0 otherwise.
				case MSG_CONNECT_RESULT:
					if (cameraListener != null) {
						cameraListener.onPauseChanged(msg.arg1 == 1);
					}
					break;
				case MSG_LOGIN_TIMEOUT:
					Logger.d("MSG_LOGIN_TIMEOUT graphic ");
					if (cameraListener != null) {
						cameraListener.onDisconnected();
					}
					break;
				// Arrives 30 s after a socket exception unless a later connect cancelled it.
				// Clearing reconnecting means the next failed connect is reported through
				// notifyConnectResult instead of retried.
				case MSG_GRAPHIC_DISCONNECTED:
					reconnecting = false;
					if (cameraListener != null) {
						cameraListener.onDisconnected();
					}
					break;
				case MSG_PROVIDER_RECONNECT_TIMEOUT:
					Logger.d("MSG_PROVIDER_RECONNECT_TIMEOUT");
					onProviderClosed();
					break;
				case MSG_RECONNECT:
					reconnect();
					break;
				case MSG_DISCONNECTED:
					Logger.d("MSG_DISCONNECTED graphic ");
					if (cameraListener != null) {
						cameraListener.onDisconnected();
					}
					break;
				default:
					break;
			}
		}
	};

	private CameraManager() {
	}

	public static CameraManager getInstance() {
		if (instance == null) {
			synchronized (CameraManager.class) {
				if (instance == null) {
					instance = new CameraManager();
				}
			}
		}

		return instance;
	}

	public void logCameraMessage(String message) {
		Logger.d("[CCHelperCameraManager]" + message);
	}

	/**
	 * Creates the SignalClient only once; later calls just replace the context. Must run before
	 * connectCamera, which otherwise only reports a paused state.
	 */
	public void init(Context context) {
		this.mContext = context;

		if (signalClient == null) {
			signalClient = new SignalClient();
			signalClient.setListener(this);
		}
		cameraRunning = false;
	}

	/**
	 * With failed set, the client stop is sent first. The client is released 1000 ms later by a
	 * runnable that also clears every message and callback on mHandler. Without it, messages are
	 * cleared at once, dropping pending timeouts and reconnects. Either way the preview, timeouts,
	 * receive thread and heartbeat are stopped before returning.
	 */
	private void stopCamera(boolean failed) {
		logCameraMessage("camera controlled,stop isActivity=" + failed);

		if (failed) {
			if (signalClient != null) {
				signalClient.sendClientStop();
			}

			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (mHandler != null) {
						mHandler.removeCallbacksAndMessages(null);
					}
					if (signalClient != null) {
						signalClient.release();
					}
				}
			}, 1000);
		} else {
			if (mHandler != null) {
				mHandler.removeCallbacksAndMessages(null);
			}
			if (signalClient != null) {
				signalClient.release();
			}
		}

		// Runs on both paths, so the preview stops at once even while the client release is still
		// delayed.
		CameraPreviewManager.getInstance().stopPreview();

		if (failed) {
			cancelLoginTimeout();
			cancelReconnectTimeout();
			stopReceiveThread();
			stopHeartbeat();
		} else {
			releaseResources();
		}
	}

	/**
	 * Releases the socket and stops every timer and thread tied to it. The listener, credentials
	 * and session id are kept, so reconnect can reuse them.
	 */
	private void releaseResources() {

		if (signalClient != null) {
			signalClient.release();
		}

		cancelLoginTimeout();
		cancelReconnectTimeout();
		stopReceiveThread();
		stopHeartbeat();
	}

	/**
	 * Full teardown: unlike stop, it also detaches and drops the SignalClient and clears the
	 * listener, context, keys and credentials. init and setMasterRequest must run again before the
	 * next connect.
	 */
	public void release() {
		logCameraMessage("CAMERA controlled,release");

		stopCamera(false);

		if (signalClient != null) {
			signalClient.release();
			signalClient.setListener(null);
			signalClient = null;
		}

		cameraListener = null;
		mContext = null;

		providerError = false;
		reconnecting = false;
		cameraRunning = false;
		publicKey = null;
		privateKey = null;
		pendingUpdate = 0;
		accountId = null;
		accountKey = null;
		remoteLevel = -1;
		scaleEnabled = false;
	}

	/**
	 * A failed result also sets providerError, so a socket exception that follows the failure does
	 * not start a reconnect.
	 */
	private void notifyConnectResult(boolean connected) {

		if (!connected) {
			providerError = true;
		}

		Message msg = Message.obtain(mHandler, MSG_CONNECT_RESULT);

		msg.arg1 = connected ? 1 : 0;

		msg.sendToTarget();
	}

	/**
	 * Reconnects with the host, port and credentials saved earlier. onConnected then sends a
	 * reconnect login, because reconnecting is still true at that point.
	 */
	private void reconnect() {
		Logger.d(" startreconnect" + reconnecting);

		if (signalClient != null) {
			signalClient.connect(serverHost, serverPort, mContext, accountId, accountKey, autoLogin);
		}
	}

	/**
	 * A reconnect that reached the server cancels the MSG_GRAPHIC_DISCONNECTED left pending by
	 * onSocketException. The login then has 30 s before MSG_LOGIN_TIMEOUT reports a disconnect.
	 */
	private void startLoginTimeout() {

		if (mHandler.hasMessages(MSG_GRAPHIC_DISCONNECTED)) {
			mHandler.removeMessages(MSG_GRAPHIC_DISCONNECTED);
		}
		cancelLoginTimeout();
		mHandler.sendEmptyMessageDelayed(MSG_LOGIN_TIMEOUT, LOGIN_TIMEOUT_MS);
	}

	private void cancelLoginTimeout() {
		if (mHandler.hasMessages(MSG_LOGIN_TIMEOUT)) {
			mHandler.removeMessages(MSG_LOGIN_TIMEOUT);
		}
	}

	/**
	 * If no provider reconnect result arrives within 30 s, MSG_PROVIDER_RECONNECT_TIMEOUT ends the
	 * session through onProviderClosed.
	 */
	private void startReconnectTimeout() {
		cancelReconnectTimeout();

		mHandler.sendEmptyMessageDelayed(MSG_PROVIDER_RECONNECT_TIMEOUT, RECONNECT_TIMEOUT_MS);
	}

	private void cancelReconnectTimeout() {
		if (mHandler.hasMessages(MSG_PROVIDER_RECONNECT_TIMEOUT)) {
			mHandler.removeMessages(MSG_PROVIDER_RECONNECT_TIMEOUT);
		}
	}

	public void setCameraListener(CameraStateListener listener) {
		if (this.cameraListener != listener) {
			this.cameraListener = listener;
		}
	}

	@TargetApi(5)
	public void stop() {
		stopCamera(false);
	}

	public void sendClientStop() {
		if (signalClient != null) {
			signalClient.sendClientStop();
		}
	}

	/**
	 * Any earlier thread is stopped first, so only one receive thread reads from the client at a
	 * time.
	 */
	private void startReceiveThread() {
		stopReceiveThread();
		if (signalClient != null) {
			receiveThread = new CameraReceiveThread(signalClient);
			receiveThread.start();
		}
	}

	private void stopReceiveThread() {
		// stop2 is called only on a thread that is alive and not yet stopped; the reference is
		// dropped either way.
		if (receiveThread != null && receiveThread.isAlive() && !receiveThread.isStopped()) {
			receiveThread.stop2();
		}

		receiveThread = null;
	}

	private void startHeartbeat() {
		// The timer is built once and kept until stopHeartbeat drops it; both arguments are 60 000
		// ms. Each tick sends a heartbeat while a client exists.
		if (heartbeatTimer == null) {
			heartbeatTimer = new RepeatTimer(60 * 1000, 60 * 1000);

			heartbeatTimer.setTickListener(new RepeatTimer.TickListener() {
				@Override
				public void onTick() {
					if (signalClient != null) {
						signalClient.sendHeartbeat();
					}
				}
			});
		}

		if (heartbeatTimer != null) {
			heartbeatTimer.start();
		}
	}

	private void stopHeartbeat() {
		if (heartbeatTimer != null) {
			heartbeatTimer.cancel();
			heartbeatTimer = null;
		}
	}

	/**
	 * Only stores values; they take effect on the next connectCamera, openCamera or
	 * calculateScale.
	 */
	public void setMasterRequest(int cameraId2, boolean scaleEnabled,
								 int remoteLevel, String accountId, String accountKey) {

		logCameraMessage("setMasterRequestData " + cameraId2 + "/ " + scaleEnabled + "/" + remoteLevel);
		this.accountId = accountId;
		this.accountKey = accountKey;
		this.remoteLevel = remoteLevel;
		this.scaleEnabled = scaleEnabled;
		this.cameraId = cameraId2;
	}

	public boolean isOpen() {
		return CameraPreviewManager.getInstance().isOpen();
	}

	/**
	 * The connection uses the accountId and accountKey stored by setMasterRequest. The flags are
	 * reset so that a previous session's reconnect or provider error cannot steer this one, and
	 * stale timeouts are cancelled. The login itself starts in onConnected.
	 */
	public void connectCamera(String mySessionID, String mHost, int mPort, int
			masterResolution, int quality, boolean scaleEnabled, String
									  accountId,
							  int mode) {

		logCameraMessage("connectCamera " + mySessionID + "/" + mHost + "/" + mPort);


		// Without a context no connect is attempted; the listener is told the session is paused
		// instead.
		if (mContext == null) {
			Logger.d("VideoManager startVideo mContext is null");
			if (cameraListener != null) {
				cameraListener.onPauseChanged(false);
			}
		} else {

			this.mode = mode;
			cameraRunning = false;
			providerError = false;
			reconnecting = false;
			sessionId = mySessionID;
			serverHost = mHost;
			serverPort = mPort;
			if (signalClient != null) {
				signalClient.connect(serverHost, serverPort, mContext, this.accountId, accountKey,
						autoLogin);
			}

			cancelLoginTimeout();
			cancelReconnectTimeout();
		}

	}

	private void notifyCameraData(byte data[], int camerawidth,
								  int cameraheight) {
		if (cameraListener != null) {
			cameraListener.onCameraData(data, camerawidth, cameraheight);
		}
	}

	/**
	 * Stores the state so onProviderReconnectSuccess can apply it again, then pauses or resumes
	 * the preview and tells the provider.
	 */
	public void toggleCamera(boolean currentRunning) {
		this.cameraRunning = currentRunning;

		if (currentRunning) {
			CameraPreviewManager.getInstance().resume();
		} else {
			CameraPreviewManager.getInstance().pause();
		}

		sendPauseResume(currentRunning);
	}

	private void sendPauseResume(boolean resume) {
		if (signalClient != null) {
			signalClient.sendToggleCamera(resume ? "resume" : "pause");
		}
	}

	/**
	 * Uses the cameraId from setMasterRequest. If the open or the preview start fails, the
	 * listener gets ERROR_OPEN_FAILED and stop() releases the client, so the session must connect
	 * again.
	 */
	public boolean openCamera() {
		boolean success = CameraPreviewManager.getInstance().openCamera(cameraId);

		logCameraMessage("open camera result is " + success);

		if (success) {
			boolean ret = CameraPreviewManager.getInstance().startPreview(mContext,
					cameraCallback);

			if (!ret) {
				if (cameraListener != null) {
					cameraListener
							.onError("ERROR_OPEN_FAILED");
				}
				CameraPreviewManager.getInstance().stopPreview();
				stop();
				return false;
			}
		} else {
			if (cameraListener != null) {
				cameraListener.onError("ERROR_OPEN_FAILED");
			}
			stop();
			return false;
		}

		return true;
	}

	private void takePicture() {
		logCameraMessage("Take Picture");
		CameraPreviewManager.getInstance().takePicture2();
	}

	/**
	 * Picks the preview size that best fits the screen, resets the frame counter and announces the
	 * scaled size. With no size, the session is stopped with a client stop message before the
	 * error is reported.
	 */
	private void startVideoStream() {
		Point display = ScreenUtil.getScreenSize(mContext);
		Camera.Size size = CameraPreviewManager.getInstance().getPreviewSize2(display.x, display.y);

		if (size != null) {
			CameraPreviewManager.getInstance().resetCount();
			calculateScale(size.width, size.height, scaleEnabled, remoteLevel);
		} else {
			logCameraMessage("camara size is null");
			stopCamera(true);

			if (cameraListener != null) {
				cameraListener
						.onError("ERROR_SOCKET_EXCEPTION");
			}
		}
	}

	/**
	 * Preview callbacks. onEncodedFrame gives each frame to the local listener first and then
	 * sends it to the provider.
	 */
	private PreviewFrameListener cameraCallback = new PreviewFrameListener() {
		@Override
		public void onPictureSaved(boolean success) {
			logCameraMessage("take picture result:" + success);

			if (cameraListener != null) {
				cameraListener.onPictureSaved(success);
			}
		}

		@Override
		public void onPreviewStateChanged(int cameraId, boolean started) {
			logCameraMessage("camera status cameraId=" + cameraId + ",open="
					+ started);

			if (cameraListener != null) {
				cameraListener.onPreviewStateChanged(cameraId, started);
			}
		}

		@Override
		public void onEncodedFrame(byte[] data, int imageWidth, int imageHeight, int frameNumder,
								   int type) {

			notifyCameraData(data, imageWidth, imageHeight);

			logCameraMessage("send Camera Preview frame to provider");

			if (signalClient != null) {
				signalClient.sendVideoFrame(data, imageWidth, imageHeight, frameNumder, type);
			}

		}

	};

	/**
	 * Picks one divisor for both sides and sends the resulting size. Example: a 1280x720 preview,
	 * cameraDisplayPixels 0 (so LocalMaxSize is 640), cameraRatio 3.5 and remoteMaxSize 2560 give
	 * tRatio 4, so the cap applies. 2560/3.5 is 731.4, which rounds to 731; the scale is
	 * max(1280/731, 720/731), about 1.751; the width and height sent are 411 and 731. With scaling
	 * off, both factors stay 1 and the sides are sent swapped.
	 */
	private void calculateScale(int compressWidth, int compressHeight, boolean scaleEnabled,
								int remoteMaxSize) {
		float scaleWidth = 1, scaleHeight = 1;

		int maxDimension = compressWidth > compressHeight ? compressWidth : compressHeight;

		if (scaleEnabled) {

			int LocalMaxSize = SystemProperties.cameraDisplayPixels;

			// A non-positive property falls back to 640. Otherwise it is clamped to the longer
			// side; a square preview is never clamped.
			if (LocalMaxSize <= 0) {
				LocalMaxSize = DEFAULT_MAX_SIZE;
			} else if (compressWidth > compressHeight && LocalMaxSize > compressWidth) {
				LocalMaxSize = compressWidth;
			} else if (compressHeight > compressWidth && LocalMaxSize > compressHeight) {
				LocalMaxSize = compressHeight;
			}

			maxRatio = SystemProperties.cameraRatio;

			logCameraMessage("video init Scaled ,remoteMaxSize= " + remoteMaxSize + ", display=" +
					LocalMaxSize + ",ratio = " + maxRatio);

			float tRatio = (float) remoteMaxSize / LocalMaxSize;
			logCameraMessage("video init Scaled ,tRatio= " + tRatio);

			// size the frame is scaled to, limited by the remote size and the ratio
			int scaledMaxSize = LocalMaxSize;
			// The cap applies only when the remote size is more than maxRatio times the local
			// size, and the capped size never exceeds the longer preview side. With the default
			// remoteLevel of -1, tRatio is negative.
			if (tRatio > maxRatio) {
				float tRemoteMaxSize = remoteMaxSize / maxRatio;

				logCameraMessage("tRatio>3.5 ,tRemoteMaxSize= " + tRemoteMaxSize + "," +
						"LocalMaxSize=" + maxDimension);
				if (tRemoteMaxSize > maxDimension) {
					scaledMaxSize = maxDimension;
				} else {
					scaledMaxSize = Math.round(tRemoteMaxSize);
				}
			}

			logCameraMessage("init display pixels " + LocalMaxSize + "/" + scaledMaxSize);

			scaleWidth = (float) compressWidth / scaledMaxSize;

			scaleHeight = (float) compressHeight / scaledMaxSize;

			// Both axes take the larger factor, so the aspect ratio is kept and the longer side
			// ends up at scaledMaxSize.
			if (scaleWidth >= scaleHeight) {
				scaleHeight = scaleWidth;
			} else {
				scaleWidth = scaleHeight;
			}
		}

		// The width is derived from the preview height, and the height from the preview width.
		int width = Math.round(compressHeight / scaleHeight);

		int height = Math.round(compressWidth / scaleWidth);

		// Only the width factor goes to the preview manager; after the step above it equals the
		// height factor.
		CameraPreviewManager.getInstance().setScaleFactor(scaleWidth);

		if (signalClient != null) {
			signalClient.sendCameraPreview(width, height,
					0);
		}
	}

	/**
	 * sendLogin reads reconnecting before it is cleared, so a reconnect uses the reconnect login
	 * type. The heartbeat starts here and is started again after a successful login.
	 */
	@Override
	public void onConnected() {
		if (signalClient != null && mContext != null) {
			signalClient.sendLogin(sessionId, mode, reconnecting);

			startReceiveThread();
			startLoginTimeout();
			reconnecting = false;
			startHeartbeat();
		}
	}

	@Override
	public void onGraphicConnectFailed() {
		Logger.d("onGraphicConnectedFailed " + reconnecting);

		// While reconnecting, each failed attempt releases the socket and retries after 2 s. This
		// goes on until MSG_GRAPHIC_DISCONNECTED clears the flag 30 s after the exception.
		if (reconnecting) {
			releaseResources();
			mHandler.removeMessages(MSG_RECONNECT);
			mHandler.sendEmptyMessageDelayed(MSG_RECONNECT, RECONNECT_DELAY_MS);
		} else {
			notifyConnectResult(false);
		}
	}

	@Override
	public void onSocketException() {
		Logger.d("camera video socket exception " + reconnecting + "/" + providerError);
		// Only the first exception of an outage acts on it. The listener hears of the disconnect
		// at once, a retry is set for 2 s and a 30 s limit is set. Any queued retry is removed
		// first, so only one is pending.
		if (!reconnecting && !providerError) {
			releaseResources();

			reconnecting = true;
			mHandler.sendEmptyMessage(MSG_DISCONNECTED);
			mHandler.sendEmptyMessageDelayed(MSG_GRAPHIC_DISCONNECTED, LOGIN_TIMEOUT_MS);

			mHandler.removeMessages(MSG_RECONNECT);

			mHandler.sendEmptyMessageDelayed(MSG_RECONNECT, RECONNECT_DELAY_MS);
		}
	}

	@Override
	public void onLoginResult(boolean result) {
		Logger.d("login result :" + result);

		cancelLoginTimeout();

		// On failure, stopCamera(false) releases the client before the failed result is posted.
		if (result) {
			startHeartbeat();
			startVideoStream();
		} else {
			stopCamera(false);
		}

		notifyConnectResult(result);
	}

	@Override
	public void onReconnectLoginResult(UserLoginRespond reInfo) {
		// The session id from the reply is kept even when the result code is not 1; only code 1
		// counts as success.
		int resultCode = reInfo.getResult();
		sessionId = reInfo.getSessionId();
		Logger.d("onCameraReconnectLoginResult" + resultCode + "/ " + sessionId);

		cancelLoginTimeout();

		if (resultCode == 1) {
			startHeartbeat();
			startVideoStream();

			// Sends the local paused or running state so the provider matches it after the
			// reconnect.
			sendPauseResume(!CameraPreviewManager.getInstance().isPaused());

		} else {
			stopCamera(false);
		}

		notifyConnectResult(resultCode == 1);
	}

	@Override
	public void onRequestUpdate(int count) {
		if (pendingUpdate != 0) {
			pendingUpdate = 0;
		}

		CameraPreviewManager.getInstance().setReceiveCount(count);
	}

	@Override
	public void onTakePicture() {
		takePicture();
	}

	@Override
	public void onProviderClosed() {
		Logger.d("onProviderClosed");
		stop();
		if (cameraListener != null) {
			cameraListener.onCameraReady();
		}
	}

	@Override
	public void onProviderException() {
		// While providerError is set, socket exceptions are ignored during the provider's
		// recovery. The 30 s timeout ends the session if no result arrives.
		Logger.d("onProviderException");
		providerError = true;
		startReconnectTimeout();
	}

	@Override
	public void onProviderReconnectFailed() {
		Logger.d("onProviderReconnectFailed");
		providerError = true;
		cancelReconnectTimeout();
		onProviderClosed();
	}

	@Override
	public void onProviderReconnectSuccess(String newSessionId) {
		Logger.d("onProviderReconnectSuccess " + newSessionId);
		cancelReconnectTimeout();
		sessionId = newSessionId;

		toggleCamera(cameraRunning);

		startVideoStream();

		sendPauseResume(!CameraPreviewManager.getInstance().isPaused());
	}

	/**
	 * Runs the KeepAliveThread loop on the signal client under a fixed thread name.
	 */
	public class CameraReceiveThread extends KeepAliveThread {

		public CameraReceiveThread(SslSocketClient sslClient) {
			super(sslClient);
			setName("CCHelperCameraReceiveThread");
		}

	}

}
