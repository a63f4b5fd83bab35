/*
 * Speaks the camera signalling protocol over the SSL socket inherited from SslSocketClient.
 * Outgoing messages are SignalProtocol protobufs framed by sendPacket; camera data and control
 * messages are wrapped once more by sendGraphicPacket. Video frames are AES-encrypted under a
 * fresh key for each frame. Incoming packets are parsed in handleCommand on the reading thread and
 * turned into Handler messages, so SignalListener callbacks run on the Handler's thread rather
 * than the reader's. onError feeds the same Handler, which is how plain status ids reach the
 * listener.
 */
package com.zalnolio.cchelper.b2b.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zalnolio.cchelper.config.FileInfoFactory;
import com.zalnolio.cchelper.b2b.SslSocketClient;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol.Builder;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DesktopInfo;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLogin;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLoginRespond;
import com.zalnolio.cchelper.utils.AesCipher;
import com.zalnolio.cchelper.utils.InfoUtil;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RsaUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;

public class SignalClient extends SslSocketClient {

	/**
	 * Version written into every SignalProtocol and login message built here.
	 */
	private static final int VERSION_APP = 2;

	// packet type of a signal message on the wire (0x00EF)
	private static final int PACKET_TYPE_SIGNAL = 239;

	/**
	 * Type codes carried inside the SignalProtocol message. They are separate from the 2-byte
	 * packet type that frames it on the wire.
	 */
	private static final int TYPE_HEARTBEAT = 161;
	private static final int TYPE_USER_LOGIN_REQUEST = 258;
	private static final int TYPE_USER_LOGIN_RESPOND = 259;
	private static final int TYPE_CLIENT_STOP = 368;
	private static final int TYPE_PROVIDER_Camera_LEAVE = 369;
	private static final int TYPE_USER_RECONNECT = 370;
	private static final int TYPE_USER_RECONNET_RESPOND = 371;
	private static final int TYPE_PROVIDER_GRAPHIC_EXCEPTION = 372;
	private static final int TYPE_PROVIDER_GRAPHIC_RECONNECT_FAILED = 373;
	private static final int TYPE_PROVIDER_GRAPHIC_RECONNECT_SUCCESS = 374;
	private static final int TYPE_CAMERA_DATA_REQUEST = 2736;
	private static final int TYPE_CAMERA_DEVICEINFO_RESPONSE = 2737;
	private static final int TYPE_REQUEST_UPDATE_CAMERA = 2738;
	private static final int TYPE_DATA = 2739;
	private static final int TYPE_TAKE_PICTURE = 2741;
	private static final int TYPE_TOGGLE_CAMERA = 2745;

	/**
	 * Handler message ids; mHandler maps each one to a single SignalListener callback.
	 */
	private static final int MSG_CONNECT = 0;
	private static final int MSG_SOCKET_EXCEPTION = 1;
	private static final int MSG_GRAPHIC_CONNECT_FAILED = 2;
	private static final int MSG_LOGIN_RESULT = 3;
	private static final int MSG_REQUEST_UPDATE = 4;
	private static final int MSG_TAKE_PICTURE = 5;
	private static final int MSG_PROVIDER_CAMERA_LEAVE = 8;
	private static final int MSG_RECONNECT_INFO = 9;
	private static final int MSG_PROVIDER_GRAPHIC_EXCEPTION = 10;
	private static final int MSG_PROVIDER_GRAPHIC_RECONNECT_FAILED = 11;
	private static final int MSG_PROVIDER_GRAPHIC_RECONNECT_SUCCESS = 12;
	
	private SignalListener listener;

	private String accountId;

	private String accountKey;

	/**
	 * Holds the current frame's AES key between setKey and encrypt; release resets it.
	 */
	private AesCipher encryptor = new AesCipher();

	/**
	 * 62 characters; newSessionKey picks 16 of them uniformly using SESSION_KEY_RANDOM.
	 */
	private static final String SESSION_KEY_CHARS =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	private static final SecureRandom SESSION_KEY_RANDOM = new SecureRandom();

	/**
	 * Carries events from the reading thread to the thread whose Looper this Handler was created
	 * on. Every case checks for a null listener, so detaching the listener silences all callbacks.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_CONNECT:
				if (listener != null) {
					listener.onConnected();
				}
				break;
			case MSG_SOCKET_EXCEPTION:
				// Socket exceptions are dropped while the base client's busy flag is set.
				if (listener != null && !busy) {
					listener.onSocketException();
				}
				break;
			case MSG_GRAPHIC_CONNECT_FAILED:
				if (listener != null) {
					listener.onGraphicConnectFailed();
				}
				break;
			case MSG_LOGIN_RESULT:
				if (listener != null) {
					// The raw result code travels in arg1; only 1 counts as success.
					int result = msg.arg1;
					listener.onLoginResult(result == 1);
				}
				break;
			case MSG_REQUEST_UPDATE:
				if (listener != null) {
					listener.onRequestUpdate(msg.arg1);
				}
				break;
			case MSG_TAKE_PICTURE:
				if (listener != null) {
					listener.onTakePicture();
				}
				break;
			case MSG_PROVIDER_CAMERA_LEAVE:
				if (listener != null) {
					listener.onProviderClosed();
				}
				break;
			case MSG_RECONNECT_INFO:
				if (listener != null) {
					listener.onReconnectLoginResult((UserLoginRespond) msg.obj);
				}
				break;
			case MSG_PROVIDER_GRAPHIC_EXCEPTION:
				if (listener != null) {
					listener.onProviderException();
				}
				break;
			case MSG_PROVIDER_GRAPHIC_RECONNECT_FAILED:
				if (listener != null) {
					listener.onProviderReconnectFailed();
				}
				break;
			case MSG_PROVIDER_GRAPHIC_RECONNECT_SUCCESS:
				if (listener != null) {
					listener.onProviderReconnectSuccess((String) msg.obj);
				}
				break;
			}
		}
	};

	/**
	 * Each case reads the field when it runs, so a change also affects messages already queued.
	 */
	public void setListener(SignalListener listener) {
		if (this.listener != listener) {
			this.listener = listener;
		}
	}

	@Override
	public void release() {
		encryptor.resetKey();
		clearPendingMessages();
		super.release();
	}

	/**
	 * Stores the credentials used to RSA-encrypt each frame's session key; the base connect takes
	 * the host, port, context and autoLogin.
	 */
	public void connect(String serverHost, int serverPort, Context context, String accountId,
			String accountKey, boolean autoLogin) {
		super.connect(serverHost, serverPort, context, autoLogin);
		this.accountId = accountId;
		this.accountKey = accountKey;
	}

	/**
	 * With reconnect set, the type is TYPE_USER_RECONNECT. Its reply comes back as
	 * TYPE_USER_RECONNET_RESPOND and reaches onReconnectLoginResult instead of onLoginResult. Sent
	 * as a plain signal packet.
	 */
	public void sendLogin(String mySessionID, int roleID, boolean reconnect) {
		Logger.d("sendLoginInfo<" + mySessionID + " " + roleID + " " + reconnect + ">");
		UserLogin.Builder userLogin = UserLogin.newBuilder();
		userLogin.setVersion(VERSION_APP);
		userLogin.setMode(roleID);

		userLogin.setProductType(FileInfoFactory.productType.value());
		userLogin.setSessionId(mySessionID);
		Builder builder = SignalProtocol.newBuilder();
		builder.setVersion(VERSION_APP);
		builder.setType(reconnect ? TYPE_USER_RECONNECT : TYPE_USER_LOGIN_REQUEST);
		builder.setUserLogin(userLogin);
		byte[] buffer = builder.build().toByteArray();
		sendPacket(buffer);
	}

	/**
	 * Announces the frame size the provider will receive; framed by sendGraphicPacket.
	 */
	public void sendCameraPreview(int width, int height, int requestPenddingUpdate) {
		Logger.d("sendCameraPreviewInfo<" + width + " " + height + " " + requestPenddingUpdate
				+ ">");
		DesktopInfo info = FileInfoFactory.createDesktopInfo(VERSION_APP, width, height,
				requestPenddingUpdate);
		Builder builder = SignalProtocol.newBuilder();
		builder.setVersion(VERSION_APP);
		builder.setType(TYPE_CAMERA_DATA_REQUEST);
		builder.setDesktopInfo(info);

		byte[] buffer = builder.build().toByteArray();
		sendGraphicPacket(buffer);
	}

	/**
	 * Each frame gets its own session key: 16 alphanumeric characters from a SecureRandom. The
	 * key is RSA-encrypted with the account id and key and sent in the same DsGraphic as the
	 * AES-encrypted frame.
	 */
	public void sendVideoFrame(byte[] frame, int videoWidth, int videoHeight, int frameResolution,
			int frameDataType) {
		// These three graphic header fields are always sent as 0.
		int resultEncrypted = 0;
		int dataEncrypedType = 0;
		int crcCode = 0;
		String sessionKey = newSessionKey();
		// The key must be set before encrypt, since the cipher keeps it as state between calls.
		encryptor.setKey(sessionKey);
		byte[] enSessionKey = RsaUtils.encryptSegmented(accountId, accountKey, sessionKey);
		byte[] enData = encryptor.encrypt(frame);
		// The encrypted length, not the raw frame length, is recorded with the data.
		DsGraphic graphic = FileInfoFactory.createGraphic(VERSION_APP, videoWidth, videoHeight,
				resultEncrypted, dataEncrypedType, enData, enData.length, crcCode, true,
				frameResolution, 1, 0, 0, enSessionKey, frameDataType);
		Builder builder = SignalProtocol.newBuilder();
		builder.setVersion(VERSION_APP);
		builder.setType(TYPE_DATA);
		builder.setGraphic(graphic);
		byte[] buffer = builder.build().toByteArray();
		sendGraphicPacket(buffer);
	}

	private static String newSessionKey() {
		char[] key = new char[16];
		for (int i = 0; i < key.length; i++) {
			// nextInt(62) makes every character equally likely.
			key[i] = SESSION_KEY_CHARS.charAt(SESSION_KEY_RANDOM.nextInt(SESSION_KEY_CHARS.length()));
		}
		return new String(key);
	}

	@Override
	protected void sendHeartbeat() {
		Logger.d("send heartbeat to server");
		Builder builder = SignalProtocol.newBuilder();
		builder.setVersion(VERSION_APP);
		builder.setType(TYPE_HEARTBEAT);
		byte[] buffer = builder.build().toByteArray();
		sendPacket(buffer);
	}

	/**
	 * The command travels in dataString; CameraManager passes either "resume" or "pause".
	 */
	public void sendToggleCamera(String cmd) {
		Logger.d("sendTogglecameraMsg cmd = " + cmd);
		Builder builder = SignalProtocol.newBuilder();
		builder.setVersion(VERSION_APP);
		builder.setType(TYPE_TOGGLE_CAMERA);
		builder.setDataString(cmd);
		byte[] buffer = builder.build().toByteArray();
		sendGraphicPacket(buffer);
	}

	/**
	 * Sent as a plain signal packet, not wrapped like the camera messages.
	 */
	public void sendClientStop() {
		Logger.d("sendClientStopMessage ");
		Builder builder = SignalProtocol.newBuilder();
		builder.setVersion(VERSION_APP);
		builder.setType(TYPE_CLIENT_STOP);
		byte[] buffer = builder.build().toByteArray();
		sendPacket(buffer);
	}

	@Override
	protected boolean handleCommand(InputStream is) throws IOException {
		synchronized (is) {
			Logger.dl("Thread " + Thread.currentThread().getName() + " decodeServerMessage");
			byte buffer16[] = new byte[2];
			byte buffer32[] = new byte[4];

			// The first 2 bytes give the packet type.
			if (this.readFully(is, buffer16, 2) == false) {
				return false;
			}

			// get packet type.
			short type = InfoUtil.bytesToShort(buffer16, 0);

			Logger.dl("graphic return Type is:" + type);

			switch (type) {
			case PACKET_TYPE_SIGNAL: {

				if (this.readFully(is, buffer32, 4) == false) {
					return false;
				}

				// A 4-byte payload length follows the type, and the whole payload is read before
				// parsing.
				int msgLen = InfoUtil.bytesToInt(buffer32, 0);

				Logger.dl("server return signal length is " + msgLen);

				if (msgLen < 0) {
					Logger.e("Receive server return invalid signal length:" + msgLen);
					return false;
				}

				byte[] data = readPayload(is, msgLen);

				if (data == null) {
					return false;
				}

				// A malformed payload makes protobuf throw InvalidProtocolBufferException, which
				// is an IOException, out of handleCommand.
				SignalProtocol sp = SignalProtocol.parseFrom(data);

				int signalType = sp.getType();

				Logger.d("server return signal type is" + signalType);

				switch (signalType) {
				case TYPE_USER_LOGIN_RESPOND: {
					int resultCode = sp.getUserLoginRespond().getResult();

					Logger.d("login response result " + resultCode);

					postIntMessage(MSG_LOGIN_RESULT, resultCode);

					break;
				}

				// Only logged; no callback follows.
				case TYPE_CAMERA_DEVICEINFO_RESPONSE:
					Logger.d("TYPE_CAMERA_DEVICEINFO_RESPONSE");
					break;
				case TYPE_REQUEST_UPDATE_CAMERA: {
					Logger.d("TYPE_REQUEST_UPDATE_CAMERA");
					int requestCount = sp.getDataInt();
					postIntMessage(MSG_REQUEST_UPDATE, requestCount);
				}
					break;
				case TYPE_TAKE_PICTURE: {
					Logger.d("TYPE_TAKE_PICTURE");
					// onError is reused here to post message ids that carry no argument.
					onError(MSG_TAKE_PICTURE);
				}
					break;
				case TYPE_PROVIDER_Camera_LEAVE:
					Logger.d("TYPE_PROVIDER_Camera_LEAVE");
					onError(MSG_PROVIDER_CAMERA_LEAVE);
					break;
				// Reply to a login sent with reconnect set. The whole response goes to the
				// listener, which reads both the result and the new session id.
				case TYPE_USER_RECONNET_RESPOND: {
					UserLoginRespond reInfo = sp.getUserLoginRespond();
					Logger.d("reconnect login response result " + reInfo.getResult());
					postObjectMessage(MSG_RECONNECT_INFO, reInfo);

				}
					break;
				case TYPE_PROVIDER_GRAPHIC_EXCEPTION: {
					Logger.d("TYPE_PROVIDER_GRAPHIC_EXCEPTION");
					onError(MSG_PROVIDER_GRAPHIC_EXCEPTION);
				}
					break;
				case TYPE_PROVIDER_GRAPHIC_RECONNECT_FAILED: {
					Logger.d("TYPE_PROVIDER_GRAPHIC_RECONNECT_FAILED");
					onError(MSG_PROVIDER_GRAPHIC_RECONNECT_FAILED);
				}
					break;
				case TYPE_PROVIDER_GRAPHIC_RECONNECT_SUCCESS: {
					String newSessionId = sp.getDataString();
					Logger.d("TYPE_PROVIDER_GRAPHIC_RECONNECT_SUCCESS " + newSessionId);
					postObjectMessage(MSG_PROVIDER_GRAPHIC_RECONNECT_SUCCESS, newSessionId);
				}
					break;

				default:
					Logger.e("Receive server return invalid signal type:" + type);
					break;
				}
				break;
			}
			default:
				Logger.e("Receive broker return invalid type:" + type);
				// Any other packet type is handed to skipPacket, and the call still returns true.
				this.skipPacket(is);
				break;
			}
			return true;
		}
	}

	/**
	 * Reads exactly length bytes in chunks of at most 8192. The buffer grows with the bytes
	 * actually received instead of being sized from the declared length. Example: a length of
	 * 20000 reads 8192, 8192 and 3616 bytes. Returns null on a short read, and an empty array for
	 * a length of 0.
	 */
	private byte[] readPayload(InputStream is, int length) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] chunk = new byte[8192];
		int remaining = length;
		while (remaining > 0) {
			int n = Math.min(remaining, chunk.length);
			if (this.readFully(is, chunk, n) == false) {
				return null;
			}
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * Used where the listener needs an int, namely the login result and the update count.
	 */
	private void postIntMessage(int msgId, int value) {
		Message msg = mHandler.obtainMessage(msgId);
		msg.arg1 = value;
		msg.sendToTarget();
	}

	private void postObjectMessage(int msgId, Object obj) {
		Message msg = mHandler.obtainMessage(msgId);
		msg.obj = obj;
		msg.sendToTarget();
	}

	/**
	 * An id posted here reaches the listener only if mHandler's switch has a case for it.
	 */
	@Override
	protected void onError(int what) {
		mHandler.obtainMessage(what).sendToTarget();
	}

	/**
	 * The frame is bytes 0x00 0xEF (PACKET_TYPE_SIGNAL), a 4-byte big-endian length, then the
	 * payload. Example: a 300-byte payload becomes 00 EF 00 00 01 2C followed by the 300 bytes,
	 * 306 bytes in all.
	 */
	public void sendPacket(byte[] data) {
		int len = data.length;
		byte[] newdata = new byte[6 + len];
		newdata[0] = 0x00;
		newdata[1] = (byte) 0xef;
		newdata[2] = (byte) (len >> 24);
		newdata[3] = (byte) (len >> 16);
		newdata[4] = (byte) (len >> 8);
		newdata[5] = (byte) (len);
		System.arraycopy(data, 0, newdata, 6, len);
		sendMessage(newdata);
	}

	/**
	 * Wraps a full signal frame in an outer header: bytes 0x00 0xEE, then a 4-byte big-endian
	 * length that counts the inner 6-byte header plus the payload. Example: a 300-byte payload
	 * gives an outer length of 306 and a 312-byte packet.
	 */
	public void sendGraphicPacket(byte[] data) {
		int len = data.length;
		int totalSignalLength = len + 2 + 4;
		byte[] newdata = new byte[2 + 4 + 2 + 4 + len];
		newdata[0] = 0x00;// header 2 bytes
		newdata[1] = (byte) 0xee;

		// total signal message length 4 bytes
		newdata[2] = (byte) (totalSignalLength >> 24);
		newdata[3] = (byte) (totalSignalLength >> 16);
		newdata[4] = (byte) (totalSignalLength >> 8);
		newdata[5] = (byte) (totalSignalLength);

		// signal message start /type head
		newdata[6] = 0x00;
		newdata[7] = (byte) 0xef;

		// signal message length
		newdata[8] = (byte) (len >> 24);
		newdata[9] = (byte) (len >> 16);
		newdata[10] = (byte) (len >> 8);
		newdata[11] = (byte) (len);

		// signal message data
		System.arraycopy(data, 0, newdata, 12, len);

		sendMessage(newdata);
	}

	/**
	 * Callbacks arrive through mHandler, never directly from the reading thread.
	 */
	public interface SignalListener {
		void onConnected();

		void onSocketException();

		void onGraphicConnectFailed();

		void onLoginResult(boolean result);

		void onRequestUpdate(int count);

		void onTakePicture();

		void onProviderClosed();

		void onReconnectLoginResult(UserLoginRespond respond);

		void onProviderException();

		void onProviderReconnectFailed();

		void onProviderReconnectSuccess(String newSessionId);
	}

}
