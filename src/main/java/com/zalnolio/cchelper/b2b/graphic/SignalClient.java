/*
 * Exchanges protobuf SignalProtocol messages with a broker over SslSocketClient's connection.
 * Outgoing calls build a version 2 signal and wrap it either in a plain frame (tag 0x00EF plus a
 * 4-byte length) or in a nested frame that puts that plain frame inside an outer 0x00EE frame.
 * handleCommand reads incoming 0x00EF frames, maps each signal type to a message code and posts it
 * to mHandler, which calls the SignalListener on the looper of the thread that created this
 * object. connect must run before sendUpdateBlock, which needs the stored RSA key.
 */
package com.zalnolio.cchelper.b2b.graphic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zalnolio.cchelper.b2b.SslSocketClient;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DesktopInfo;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsEvent;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLogin;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLoginRespond;
import com.zalnolio.cchelper.config.FileInfoFactory;
import com.zalnolio.cchelper.utils.AesCipher;
import com.zalnolio.cchelper.utils.InfoUtil;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RsaUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * 信令管理类
 */
public class SignalClient extends SslSocketClient {

	/**
	 * Every callback is invoked only from mHandler, after a null check on the current listener.
	 */
	public interface SignalListener {
		void onConnectStart();

		void onSessionClosed();

		void onReconnectLoginResult(UserLoginRespond respond);

		void onPauseChanged(boolean paused);

		void onKeyEvent(int keyCode);

		void onProviderLeave();

		void onProviderException();

		void onReconnectFailed();

		void onReconnectStart();

		void onReconnectSuccess(String sessionId);

		void onMotionEvent(int eventType, int x, int y, long time);

		void onRequestSyncValue(int mode);

		void onCommandClear(String clear);
		
		// 打开涂鸦
		void onGraffitiOpen(String session_id);
		
		// 打开涂鸦同步
		void onGraffitiOpenSync(String session_id);
		
		// 关闭涂鸦同步
		void onGraffitiClose(String session_id);
	}

	/**
	 * Alphabet of 62 letters and digits from which each sendUpdateBlock call draws a fresh
	 * 16-character AES key.
	 */
	private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	private final SecureRandom secureRandom = new SecureRandom();

	private CChelperB2BProtocolData.RSA rsaKey;

	private AesCipher aesCipher = new AesCipher();
	private SignalListener listener;
	/**
	 * Previous raw event type seen by handleDesktopEvent. -1 means none yet, so the next type-1
	 * event is not treated as a repeat. Reset by release and sendInitialRequest.
	 */
	private int lastEventType = -1;

	public void setListener(SignalListener listener) {
		// Assigning the same listener again is a no-op; null is accepted and silences every
		// callback.
		if (this.listener != listener) {
			this.listener = listener;
		}
	}

	@Override
	public void release() {
		// Resets the cipher key and event tracking before the base class release runs.
		aesCipher.resetKey();
		lastEventType = -1;
		clearPendingMessages();
		super.release();
	}

	public void connect(String host, int port, Context mcontext,
			CChelperB2BProtocolData.RSA rsa, boolean isP2PEnable) {
		super.connect(host, port, mcontext, isP2PEnable);
		// Stored after the base connect call; sendUpdateBlock dereferences it, so it must be set
		// before any block is sent.
		this.rsaKey = rsa;
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			DsEvent ds;
			switch (msg.what) {
			case 0:
				if (listener != null) {
					listener.onConnectStart();
				}
				break;
			case 1:
				// The reconnect-start callback is suppressed while the inherited busy flag is set.
				if (listener != null && !busy) {
					listener.onReconnectStart();
				}
				break;
			case 2:
				if (listener != null) {
					listener.onSessionClosed();
				}
				break;
			case 3:
				if (listener != null) {
					// arg1 holds the login result from signal 259; only the value 1 is reported as
					// paused.
					listener.onPauseChanged(msg.arg1 == 1);
				}
				break;
			case 4:
				if (listener != null) {
					listener.onRequestSyncValue(msg.arg1);
				}
				break;
			case 5:
				handleDesktopEvent(msg);
				break;
			case 6:
				ds = (DsEvent) msg.obj;
				if (ds != null) {
					if (listener != null) {
						listener.onKeyEvent(ds.getKeyCode());
					}
				}
				break;
			case 7:
				if (listener != null) {
					listener.onCommandClear((String) msg.obj);
				}
				break;
			case 8:
				if (listener != null) {
					listener.onProviderLeave();
				}
				break;
			case 9:
				if (listener != null) {
					listener.onReconnectLoginResult((UserLoginRespond) msg.obj);
				}
				break;
			case 10:
				if (listener != null) {
					listener.onProviderException();
				}
				break;
			case 11:
				if (listener != null) {
					listener.onReconnectFailed();
				}
				break;
			case 12:
				if (listener != null) {
					listener.onReconnectSuccess((String) msg.obj);
				}
				break;
			
			// 打开涂鸦同步	
			case 13:
				if (listener != null) {
					listener.onGraffitiOpenSync((String) msg.obj);
				}
				break;
				
			// 打开涂鸦
			case 14:
				if (listener != null) {
					listener.onGraffitiOpen((String) msg.obj);
				}
				break;
				
			// 关闭涂鸦
			case 15:
				if (listener != null) {
					listener.onGraffitiClose((String) msg.obj);
				}
				break;
			}

		}

	};

	private void handleDesktopEvent(Message msg) {
		if (msg.obj != null) {
			if (listener != null) {
				DsEvent dsEvent = (DsEvent) msg.obj;
				int eventType = dsEvent.getEventType();
				int type;
				// Raw type 0 maps to 1, type 1 maps to 0, and any other value maps to 3, except
				// that a type-1 event directly after another type-1 event maps to 2. For raw types
				// 1, 1, 1, 0 the listener gets 0, 2, 2, 1.
				if (eventType == lastEventType && eventType == 1) {// 连续移动机滑动
					type = 2;
				} else if (eventType == 0) {
					type = 1;
				} else if (eventType == 1) {
					type = 0;
				} else {
					type = 3;
				}
				// Updated for every event, so any other type arriving between two type-1 events
				// resets repeat detection.
				lastEventType = eventType;
				listener.onMotionEvent(type, dsEvent.getX(), dsEvent.getY(),
						dsEvent.getTimeStamp());
			}
		}
	}

	/**
	 * send login info to broker
	 */
	public void sendLoginInfo(String signalKey, int value, boolean isReconnect) {
		Logger.d("sendLoginInfo<" + signalKey + " " + value + " " + isReconnect
				+ ">");
		UserLogin.Builder builder = UserLogin.newBuilder();
		builder.setVersion(2);
		builder.setMode(value);
		builder.setProductType(FileInfoFactory.productType.value());
		builder.setSessionId(signalKey);

		CChelperB2BProtocol.SignalProtocol.Builder signal = CChelperB2BProtocol.SignalProtocol
				.newBuilder();
		signal.setVersion(2);
		// Reconnect logins use type 370 and first logins use 258; handleCommand handles the
		// replies 371 and 259 as codes 9 and 3.
		signal.setType(isReconnect ? 370 : 258);
		signal.setUserLogin(builder);

		// Login, heartbeat and stop go out as plain frames; every other sender here uses nested
		// frames.
		sendPlainFrame(signal.build().toByteArray());
	}

	/**
	 * send initial request to broker
	 */
	public void sendInitialRequest(int displayWidth, int displayHeight,
			int color) {
		Logger.d("sendInitialRequest<" + displayWidth + " " + displayHeight
				+ " " + color + ">");
		lastEventType = -1;
		DesktopInfo desktopInfo = FileInfoFactory.createDesktopInfo(2,
				displayWidth, displayHeight, color);

		CChelperB2BProtocol.SignalProtocol.Builder signal = CChelperB2BProtocol.SignalProtocol
				.newBuilder();
		signal.setVersion(2);
		signal.setType(23);
		signal.setDesktopInfo(desktopInfo);

		sendNestedFrame(signal.build().toByteArray());
	}

	/**
	 * send update picture message to broker
	 */
	public void sendUpdateBlock(byte[] displayBits, int offset, short width,
			short height, short startX, short startY, int type, int color,
			int mode, boolean isCompress, int seq) {
		byte[] data;
		int length;
		SignalProtocol signal;
		StringBuilder keyBuilder = new StringBuilder(16);
		// A new key is generated on each call, so every block carries its own RSA-wrapped key.
		for (int i = 0; i < 16; i++) {
			keyBuilder.append(KEY_CHARS.charAt(secureRandom.nextInt(KEY_CHARS.length())));
		}
		String aesKey = keyBuilder.toString();
		Logger.dl("sendUpdateBlockByAES");
		aesCipher.setKey(aesKey);
		// the AES key is sent encrypted with the server's RSA key
		byte[] rsaAesKey = RsaUtils.encryptSegmented(rsaKey.getModulus(),
				rsaKey.getExponent(), aesKey);
		// Compressed input is encrypted whole and offset is ignored. Otherwise the bytes from
		// offset to the end are encrypted; for example, offset 54 in a 1078-byte buffer encrypts
		// 1024 bytes.
		if (isCompress) {
			data = aesCipher.encrypt(displayBits);
		} else {
			data = aesCipher.encrypt(Arrays.copyOfRange(displayBits,
					offset, displayBits.length));
		}
		// The length sent is the ciphertext length, not the input length.
		length = data.length;
		DsGraphic dsGraphic = FileInfoFactory.createGraphic(2, startX,
				startY, width, height, data, length, 0, isCompress, mode,
				1, color, type, rsaAesKey, seq);
		signal = CChelperB2BProtocol.SignalProtocol
				.newBuilder()
				.setVersion(2)
				.setType(24)
				.setGraphic(dsGraphic).build();
		sendNestedFrame(signal.toByteArray());
		Logger.dl("sendUpdateBlockByAES end");
	}

	/**
	 *send heartbeat to broker
	 */
	@Override
	protected void sendHeartbeat() {
		Logger.d("send heartbeat to server");
		SignalProtocol signal;
		signal = CChelperB2BProtocol.SignalProtocol
				.newBuilder()
				.setVersion(2)
				.setType(161)
				.build();
		sendPlainFrame(signal.toByteArray());
	}

	/**
	 * send toggle video message to broker
	 */
	public void sendToggleVideo(boolean paused) {
		Logger.d("sendToggleVideoMsg paused = " + paused);
		SignalProtocol signal = CChelperB2BProtocol.SignalProtocol
				.newBuilder()
				.setVersion(2)
				.setType(25)
				.setDataString(paused ? "pause" : "resume")
				.build();
		sendNestedFrame(signal.toByteArray());
	}

	/**
	 * send stop session message to broker
	 */
	public void sendClientStop() {
		Logger.d("sendClientStopMessage ");
		SignalProtocol signal;
		signal = CChelperB2BProtocol.SignalProtocol
				.newBuilder()
				.setVersion(2)
				.setType(368)
				.build();
		sendPlainFrame(signal.toByteArray());
	}
	
	
	/**
	 * 发送关闭涂鸦信令
	 */
	public void sendGraffitiCloseSignal(String sessionId) {
		SignalProtocol signal;
		signal = CChelperB2BProtocol.SignalProtocol.newBuilder().setVersion(2)
				.setType(307).setDataString(sessionId).build();
		sendNestedFrame(signal.toByteArray());
	}
	
	
	/**
	 * 发送打开涂鸦信令
	 */
	public void sendGraffitiOpenSignal(String sessionId) {
		SignalProtocol signal;
		signal = CChelperB2BProtocol.SignalProtocol.newBuilder().setVersion(2)
				.setType(304).setDataString(sessionId).build();
		sendNestedFrame(signal.toByteArray());
	}

	@Override
	protected boolean handleCommand(InputStream input) throws IOException {
		DsEvent dsEvent;
		// Stays false when the type, the length or the payload cannot be read fully, or when the
		// length is negative. It becomes true once any packet has been consumed, including an
		// unknown one that the base class skips.
		boolean close = false;
		UserLoginRespond loginRespond;
		// Locking on the stream lets only one thread at a time read a whole packet, so headers and
		// payloads from two readers cannot interleave.
		synchronized (input) {
			Logger.dl("Thread " + Thread.currentThread().getName()
					+ " decodeServerMessage");
			byte[] typeByte = new byte[2];
			byte[] header = new byte[4];

			if (readFully(input, typeByte, 2)) {
				short type = InfoUtil.bytesToShort(typeByte, 0);
				Logger.dl("graphic return Type is:" + type);
				switch (type) {
				case 239:
					// A negative length from the next 4 bytes stops processing without consuming
					// any payload.
					if (!readFully(input, header, 4)) {
						return close;
					}
					int signalLength = InfoUtil.bytesToInt(header, 0);
					Logger.dl("server return signal length is " + signalLength);
					if (signalLength < 0) {
						Logger.e("Receive server return invalid signal length:"
								+ signalLength);
						return close;
					}

					byte[] signalData = readPayload(input, signalLength);
					if (signalData == null) {
						return close;
					}

					SignalProtocol signal = CChelperB2BProtocol.SignalProtocol
							.parseFrom(signalData);
					int signalType = signal.getType();
					Logger.d("server return signal type is" + signalType);
					switch (signalType) {
					case 259:
						loginRespond = signal.getUserLoginRespond();
						int result = loginRespond.getResult();
						Logger.d("login response result " + result);
						postMessage(3, result);
						break;
					case 272:
						postMessage(4, signal.getDataInt());
						break;
					case 273:
						dsEvent = signal.getDesktopEvent();
						Logger.d("TYPE_REQUEST_MOTION_EVENT " + dsEvent);
						postObjectMessage(5, dsEvent);
						break;
					case 274:
						dsEvent = signal.getDesktopEvent();
						postObjectMessage(6, dsEvent);
						break;
					case 275:
						Logger.d("TYPE_REQUEST_COMMAND_CLEAR");
						String clear = signal.getDataString();
						postObjectMessage(7, clear);
						break;
					case 369:
						Logger.d("TYPE_PROVIDER_GRAPHIC_LEAVE");
						// These three signals pass through onError so that the handler code equals
						// the value given here.
						onError(8);
						break;
					case 371:
						loginRespond = signal.getUserLoginRespond();
						Logger.d("reconnect login response result "
								+ loginRespond.getResult());
						postObjectMessage(9, loginRespond);
						break;
					case 372:
						Logger.d("TYPE_PROVIDER_GRAPHIC_EXCEPTION");
						onError(10);
						break;
					case 373:
						Logger.d("TYPE_PROVIDER_GRAPHIC_RECONNECT_FAILED");
						onError(11);
						break;
					case 374:
						String reconnectSessionId = signal.getDataString();
						Logger.d("TYPE_PROVIDER_GRAPHIC_RECONNECT_SUCCESS "
								+ reconnectSessionId);
						postObjectMessage(12,
								reconnectSessionId);
						break;
					
					case 297:
						Logger.d("TYPE_GRAFFITI_OPEN_SYN");
						String sessionId = signal.getDataString();
						postObjectMessage(13, sessionId);
						break;
						
					case 305:
						Logger.d("TYPE_GRAFFITI_OPEN");
						String openSessionId = signal.getDataString();
						postObjectMessage(14, openSessionId);
						break;
						
					case 306:
						Logger.d("TYPE_GRAFFITI_CLOSE_SYN");
						String closeSessionId = signal.getDataString();
						postObjectMessage(15, closeSessionId);
						break;
					// Unknown signal types are logged and ignored, but the packet still counts as
					// consumed.
					default:
						Logger.e("Receive server return invalid signal type:"
								+ type);
						break;
					}
					break;
				default:
					Logger.e("Receive broker return invalid type:" + type);
					// Any tag other than 239 (0x00EF, the tag sendPlainFrame writes) is handed to
					// the base class skipPacket.
					super.skipPacket(input);
					break;
				}
				close = true;
			}
			return close;
		}
	}

	/**
	 * Reads exactly length bytes in slices of at most 8192, so the buffer grows only as data
	 * arrives; 20000 bytes are read as 8192, 8192 and 3616. Returns null if the stream ends early,
	 * and an empty array for length 0.
	 */
	private byte[] readPayload(InputStream input, int length)
			throws IOException {
		byte[] chunk = new byte[8192];
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length,
				chunk.length));
		int remaining = length;
		while (remaining > 0) {
			int n = Math.min(remaining, chunk.length);
			if (!readFully(input, chunk, n)) {
				return null;
			}
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/**
	 * Both post helpers take a message from mHandler and queue it; the listener then runs on the
	 * handler's looper thread.
	 */
	private void postMessage(int what,int param) {
		Message msg = mHandler.obtainMessage(what);
		msg.arg1 = param;
		msg.sendToTarget();
	}
	
	private void postObjectMessage(int what,Object param) {
		Message msg = mHandler.obtainMessage(what);
		msg.obj = param;
		msg.sendToTarget();
	}
	
	/**
	 * Error Handler
	 */
	@Override
	protected void onError(int errorCode) {
		// The error code becomes the message code directly, so it has an effect only if mHandler's
		// switch has a case for it.
		Message msg = mHandler.obtainMessage(errorCode);
		msg.sendToTarget();
	}

	public void sendPlainFrame(byte[] data) {

		int length = data.length;
		// Bytes 0-1 hold the tag 0x00 0xEF, bytes 2-5 hold the payload length big-endian, and the
		// payload follows. A 10-byte payload becomes a 16-byte frame with length bytes 00 00 00
		// 0A.
		byte[] returnData = new byte[length + 2 + 4];
		returnData[0] = 0x0;
		returnData[1] = (byte) 0xef;
		returnData[2] = (byte) (length >> 24);
		returnData[3] = (byte) (length >> 16);
		returnData[4] = (byte) (length >> 8);
		returnData[5] = (byte) (length);
		System.arraycopy(data, 0, returnData, 6, length);
		sendMessage(returnData);
	}

	/**
	 * send nested protocol
	 */
	public void sendNestedFrame(byte[] data) {
		int length = data.length;
		// The outer length counts the whole inner frame, tag and length included. For a 10-byte
		// payload the outer length is 16, the inner length is 10, the array is 22 bytes, and the
		// inner frame starts at byte 6.
		int returnLength = length + 2 + 4;
		byte[] returnData = new byte[length + 2 + 4 + 2 + 4];
		returnData[0] = 0x0;
		returnData[1] = (byte) 0xee;
		returnData[2] = (byte) (returnLength >> 24);
		returnData[3] = (byte) (returnLength >> 16);
		returnData[4] = (byte) (returnLength >> 8);
		returnData[5] = (byte) (returnLength);
		returnData[6] = 0x0;
		returnData[7] = (byte) 0xef;
		returnData[8] = (byte) (length >> 24);
		returnData[9] = (byte) (length >> 16);
		returnData[10] = (byte) (length >> 8);
		returnData[11] = (byte) (length);
		System.arraycopy(data, 0, returnData, 12, length);
		sendMessage(returnData);
	}
}
