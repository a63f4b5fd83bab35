/*
 * Keeps one XMPP session for the helper. It picks a resource and connects, registers the device
 * account before the first login, and then installs IQ handlers and chat listeners that report
 * results to a single SessionListener. Callbacks from the connection, the account registrar,
 * uploads and downloads become Handler messages, so most listener calls run on the Handler's
 * thread in the order they were posted. The shared state is the reconnecting flag, the retry
 * counter and the chat maps. After a conflict, reconnection retries login every 3 seconds, at most
 * six times; a 30-second disconnect timer and a 60-second ping timer can each end the session with
 * reason 23. setListener must run before login succeeds, because it builds the connection listener
 * that login installs.
 */
package com.zalnolio.cchelper.connection;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zalnolio.cchelper.config.ConfigInfo;
import com.zalnolio.cchelper.config.ConfigManager;
import com.zalnolio.cchelper.config.FileInfoFactory;
import com.zalnolio.cchelper.config.FileInfoFactory.ProductType;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.chat.CCChatManager;
import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.xmpp.account.AccountRegistrar;
import com.zalnolio.cchelper.plugin.db.DBManager;
import com.zalnolio.cchelper.protocol.AttachmentExtension;
import com.zalnolio.cchelper.protocol.CustomerServiceStatusIQ;
import com.zalnolio.cchelper.protocol.IdleCustomerServiceIQ;
import com.zalnolio.cchelper.protocol.NotificationIQ;
import com.zalnolio.cchelper.protocol.SignalingIQ;
import com.zalnolio.cchelper.protocol.SignalingQueryIQ;
import com.zalnolio.cchelper.utils.AppUuidProvider;
import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.FileUploader;
import com.zalnolio.cchelper.utils.FileUploader.UploadListener;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.XMPPException.XMPPErrorException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.packet.XMPPError.Condition;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.ping.packet.Ping;

/**
 * Fields such as connection, resource, host, streamId and released, and the helpers connect,
 * sendMessage, sendBundle and super.release, come from BaseConnector. This class supplies the
 * session logic and the ConnectionCallback hooks onDisconnected, onError and onReconnected.
 */
final class XmppSessionManager extends BaseConnector implements ConnectionCallback {

	/**
	 * The single receiver of session events. Each Handler case checks it for null, so an event
	 * posted while no listener is set is dropped.
	 */
	private SessionListener listener;
	private ConnectionListenerImpl connectionCallback;
	/**
	 * Credentials and provider are kept from start2 so that a msgReconnection message can call
	 * connect again without the caller's help.
	 */
	private String userName;
	private String password;
	private String company;
	private String authKey;
	private String provider;
	/**
	 * Context handed to FileUploader when an image or voice message is uploaded.
	 */
	private Context mContext;
	/** 重连发送次数 */
	private int reconnectCount = 0;
	/**
	 * Upper bound on conflict retries. retryReconnect posts a retry while reconnectCount is 0 to 5
	 * and gives up once it reaches 6, so at most six retries, each 3 seconds apart, follow the
	 * first conflict.
	 */
	private int maxReconnectCount = 6;

	/**
	 * Delay after a disconnect before msgReconnectTimeout ends the session, unless a reconnect or
	 * a login removes the message first.
	 */
	private final int loginTimeoutMs = 30 * 1000;
	/**
	 * Pause before each msgReconnection retry, used both after a conflict and after a failed
	 * connect during reconnection.
	 */
	private final int reconnectDelayMs = 3 * 1000;

	/**
	 * Handler message codes. Codes 0 to 3 appear as literal cases in handleMessage (account ready,
	 * login failed, connect failed, login success), so these codes must stay distinct from them.
	 * Because they are final with constant values, they are constant expressions and can serve as
	 * switch labels.
	 */
	private final int msgAccountRegisterFailed = 4;
	private final int msgError = 5;
	private final int msgSignalingError = 6;
	private final int msgSignaling = 7;
	private final int msgChatReceived = 8;
	private final int msgUnused9 = 9;
	private final int msgSendChatFailed = 10;
	private final int msgReconnection = 11;
	private final int msgReconnectTimeout = 12;
	private final int msgReconnectSuccess = 13;
	private final int msgSendChatSuccess = 14;
	private final int msgPingTimeout = 15;

	/**
	 * 60秒未收到服务器的ping，即判为超时。
	 */
	private Handler mHandler = new Handler() {
		// Runs on the thread whose Looper the no-argument Handler constructor picked up when this
		// object was built, so the listener callbacks dispatched here arrive on that thread.
		// Network threads reach it through handleEvent and notifyStatus.
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				// account is ready: log in, or register it first
				case 0: {
					// While reconnecting, the account already exists, so registration is skipped
					// and login reuses the stored UUID and password.
					if (reconnecting) {
						loginAfterRegister();
					} else {
						registerAccount();
					}
				}
				break;
				case 1:
					Logger.d(XmppSessionManager.class, "MSG_LOGIN_FAILED " + reconnecting);
					// During reconnection only a conflict leads to another attempt. Any other
					// failure ends reconnection through the timeout path.
					if (reconnecting) {
						if (msg.obj instanceof XMPPErrorException) {
							Condition condition = ((XMPPErrorException) msg.obj).getXMPPError().getCondition();
							if (condition == XMPPError.Condition.conflict) {
								//将要重连
								Log.d("reconnection", "---reconnection failed -conflict-----" + connection.isConnected());
								retryReconnect();

							} else {
								notifyStatus(msgReconnectTimeout);
							}
						} else {
							notifyStatus(msgReconnectTimeout);
						}
					} else {
						// Outside reconnection, a conflict reaches the listener as reason 3 and
						// any other failure as reason 0; the session is released in both cases.
						Logger.d("MSG_LOGIN_FAILED " + msg.obj);
						if (msg.obj instanceof XMPPErrorException) {
							XMPPError error = ((XMPPErrorException) msg.obj).getXMPPError();
							Condition condition = error.getCondition();
							if (condition == XMPPError.Condition.conflict) {
								if (listener != null) {
									listener.onLoginFailed(3);
								}
							} else {
								if (listener != null) {
									listener.onLoginFailed(0);
								}
							}
						} else {
							if (listener != null) {
								listener.onLoginFailed(0);
							}
						}
						release();
					}
					break;
				case 2:
					Logger.d(XmppSessionManager.class, "MSG_CONNECTED_FAILED ");
					// The session is released first in both branches. During reconnection the
					// retry is posted after 3 seconds and does not raise reconnectCount; otherwise
					// the listener hears reason 0.
					release();
					if (reconnecting) {
						mHandler.sendEmptyMessageDelayed(msgReconnection, reconnectDelayMs);
					} else {
						if (listener != null) {
							listener.onLoginFailed(0);
						}
					}
					break;
				case 3:
					Logger.d(XmppSessionManager.class, "MSG_LOGIN_SUCCESS");
					onLoginSuccess();
					break;
				case msgAccountRegisterFailed:
					Logger.d(XmppSessionManager.class, "MSG_ACCOUNT_REGISTER_FAILED");
					if (listener != null) {
						listener.onLoginFailed(0);
					}
					release();
					break;
				case msgSignaling:
					if (listener != null) {
                        // The sender JID travels in the message Bundle under "jid", set by
                        // processPacket, while the parsed SignalProtocol rides in obj.
                        String from = msg.getData().getString("jid");
						listener.onSignalingReceived(from, (SignalProtocol) msg.obj);
					}
					break;
				case msgChatReceived:
					if (listener != null) {
						listener.onReceiveChatData((CCChatMessage) msg.obj);
					}
					break;
				case msgSendChatFailed:
					if (listener != null) {
						listener.onSendChatMessageFailed((CCChatMessage) msg.obj);
					}
					break;
				case msgError:
					if (listener != null) {
						listener.onError((String) msg.obj);
					}
					break;
				case msgSignalingError:
					if (listener != null) {
						listener.onRawDataReceived((String) msg.obj);
					}
					break;

				case msgSendChatSuccess:
					if (listener != null) {
						listener.onSendChatMessageSuccess((CCChatMessage) msg.obj);
					}
					break;
				case msgReconnection: {
					Logger.d(XmppSessionManager.class, "MSG_RECONNECTION " + userName);
					// relogin with saved user & password
					connect(userName, password, provider);

				}
				break;
				// Gives up reconnection with reason 23. The flag is cleared before release, so
				// release also closes and forgets the chats, and the counter restarts from zero
				// for the next session.
				case msgReconnectTimeout: {
					Logger.d(XmppSessionManager.class, "=====MSG_RECONNECT_TIMEOUT ======");
					if (listener != null) {
						listener.onLoginFailed(23);
					}
					reconnecting = false;
					reconnectCount = 0;
					release();
					break;
				}
				case msgReconnectSuccess:
					Logger.d(XmppSessionManager.class, "=====MSG_RECONNECTION_SUCCESS ======");
					if (listener != null) {
						listener.onReconnected();
					}
					break;
				// Fires 60 seconds after the last ping, chat message or IQ packet. It ends the
				// session with reason 23 like a reconnect timeout, but leaves reconnectCount
				// unchanged.
				case msgPingTimeout:
					Logger.d(XmppSessionManager.class, "=====MSG_RECEIVE_PING timeout======");
					if (listener != null) {
						listener.onLoginFailed(23);
					}

					reconnecting = false;
					release();
					break;

			}
		}
	};
	/**
	 * Source of chat-created events; when not reconnecting, release detaches chatCreatedListener
	 * from it if it is set.
	 */
	private ChatManager chatManager = null;
	/**
	 * Display names keyed by remote JID. An incoming message looks up its chat name here and gets
	 * null when the sender has no entry.
	 */
	private HashMap<String, String> chatNamesByJid = new HashMap<String, String>();
	/**
	 * Open chats keyed by recipient JID. sendChatPacket can only send to JIDs present here, and
	 * release closes and clears them unless a reconnection is under way.
	 */
	private HashMap<String, Chat> chatsByJid = new HashMap<String, Chat>();
	/**
	 * True while a conflict-triggered reconnection runs. It changes how login messages 0 to 2 are
	 * handled and keeps the chats alive across release; it is cleared on login success, on either
	 * timeout and in setListener.
	 */
	private boolean reconnecting = false;

	/**
	 * 设置监听。
	 *
	 * @param listener 监听器
	 */
	public void setListener(SessionListener listener) {
		if (this.listener != listener) {
			this.listener = listener;
		}
		// A new connection listener is built on every call, even when the listener is unchanged.
		// onLoginSuccess adds this object to the connection, so this call must come before login;
		// the reconnecting flag is also reset here.
		connectionCallback = new ConnectionListenerImpl(this);
		reconnecting = false;
	}

	/**
	 * Tears the session down. During reconnection the chats and the chat listener are kept; the
	 * ping timer is cancelled in every case before super.release runs.
	 */
	@Override
	public void release() {
		if (!reconnecting) {
			for (Map.Entry<String, Chat> chat : chatsByJid.entrySet()) {
				chat.getValue().close();
			}
			chatsByJid.clear();
			if (chatManager != null) {
				chatManager.removeChatListener(chatCreatedListener);
			}
		}
		cancelPingTimeout();
		super.release();
	}

	/**
	 * Called when the connection drops. It arms the 30-second timeout only once: not while one is
	 * pending, and not during a conflict reconnection, which is bounded by the retry counter
	 * instead. A later login or reconnect removes it.
	 */
	@Override
	public void onDisconnected() {
		Logger.d(XmppSessionManager.class, "onReconnection " + released);
		//发送超时信息
		if (!mHandler.hasMessages(msgReconnectTimeout) && !reconnecting) {
			mHandler.sendEmptyMessageDelayed(msgReconnectTimeout, loginTimeoutMs);
		}
	}

	/**
	 * Only a conflict error is acted on: the pending disconnect timeout is dropped, reconnection
	 * mode starts, and retryReconnect schedules a fresh login. Other exceptions are only logged.
	 */
	@Override
	public void onError(Exception e) {
		e.printStackTrace();
		Logger.d(XmppSessionManager.class, "onReconnectionFailed " + e.toString());
		if (e instanceof XMPPErrorException) {
			Condition condition = ((XMPPErrorException) e).getXMPPError().getCondition();
			if (condition == XMPPError.Condition.conflict) {
				Log.d("reconnection", "---reconnection failed --conflict---------" + connection.isConnected());
				if (mHandler.hasMessages(msgReconnectTimeout)) {
					mHandler.removeMessages(msgReconnectTimeout);
				}
				reconnecting = true;
				retryReconnect();
			}
		}
	}

	/**
	 * Example: after the first conflict, reconnectCount goes from 0 to 1, the session is released
	 * and msgReconnection fires 3 seconds later. Once the count has reached 6, the next call posts
	 * msgReconnectTimeout instead.
	 */
	private void retryReconnect() {
		if (reconnectCount >= maxReconnectCount) {
			notifyStatus(msgReconnectTimeout);
		} else {
			reconnectCount++;
			release();
			mHandler.sendEmptyMessageDelayed(msgReconnection, reconnectDelayMs);
		}
	}

	/**
	 * Reports recovery to the listener through the Handler and stops both pending timeouts.
	 */
	@Override
	public void onReconnected() {
		Logger.d(XmppSessionManager.class, "onReconnectionSuccessful ");
		notifyStatus(msgReconnectSuccess);
		if (mHandler.hasMessages(msgReconnectTimeout)) {
			mHandler.removeMessages(msgReconnectTimeout);
		}
		cancelPingTimeout();
	}

	public void reportProviderException(boolean isChatContactPresenceEvent) {
		Logger.d(XmppSessionManager.class, " providerException " + isChatContactPresenceEvent);
	}

	/**
	 * Callbacks for session outcomes. onLoginFailed receives 0 for a general failure, 3 for a
	 * login conflict, and 23 when reconnection or the ping watchdog times out.
	 * onNotificationReceived is called directly from processPacket rather than through the
	 * Handler.
	 */
	public interface SessionListener {
		/**
		 * between mobile and server.
		 */
		void onLoginSuccess();

		/**
		 * 重连成功
		 */
		void onReconnected();

		/**
		 * between mobile and server.
		 *
		 * @param reason reason of failed
		 */
		void onLoginFailed(int reason);

		/**
		 * between mobile and server.
		 */
		void onError(String error);

		/**
		 * received signaling data from {@code from}.
		 * 收到服务器回传数据
		 */
		void onSignalingReceived(String from, SignalProtocol msg);

		/**
		 * 收到服务器返回数据，未能解析。
		 */
		void onRawDataReceived(String msg);
		/**
		 * receive notification from XMPP server.
		 */
		void onNotificationReceived(String title, String message, String dateTime);

		void onReceiveChatData(CCChatMessage ccChatMessage);

		void onSendChatMessageFailed(CCChatMessage ccChatMessage);

		void onSendChatMessageSuccess(CCChatMessage ccChatMessage);

	}

	/**
	 * Saves the credentials, chooses the XMPP resource from the role, the product type and whether
	 * CCChatManager is initialized, and then starts connecting. For a product type other than
	 * SMRAT_SDK or B2B, the resource keeps its previous value. Registration or login continues
	 * when Handler message 0 arrives.
	 */
	public void start2(Context context, String userName, String password,
					   String company, String provider, String authKey) {
		this.mContext = context;
		this.userName = userName;
		this.password = password;
		this.company = company;
		this.provider = provider;
		this.authKey = authKey;
		if (ConfigManager.getInstance().getRole() == ConfigManager.Role.MASTER) {
			if (FileInfoFactory.productType == ProductType.SMRAT_SDK) {
				//master， smrat
				if (CCChatManager.getInstance().isInitialized()) {
					resource = "win_pc_xiaozhi_android_im";
				} else {
					resource = "win_pc_xiaozhi_android";
				}
			} else if (FileInfoFactory.productType == ProductType.B2B) {
				//master, b2b
				if (CCChatManager.getInstance().isInitialized()) {
					resource = "win_pc_b2b_android_im";
				} else {
					resource = "win_pc_b2b_android";
				}
			}
		} else {
			if (FileInfoFactory.productType == ProductType.SMRAT_SDK) {
				//controlled, smrat
				if (CCChatManager.getInstance().isInitialized()) {
					resource = "android_im_xiaozhi";
				} else {
					resource = "android_xiaozhi";
				}

			} else if (FileInfoFactory.productType == ProductType.B2B) {
				//controlled, b2b
				if (CCChatManager.getInstance().isInitialized()) {
					resource = "android_im_b2b";
				} else {
					resource = "android_b2b";
				}
			}
		}
		connect(userName, password, provider);
	}

	/**
	 * Marks the account as registered and builds the login credentials. A master logs in with the
	 * stored UUID and a password derived from the config note, the same one registerAccount used;
	 * a controlled device uses its UUID as both name and password. The pair is handed on through
	 * sendBundle.
	 */
	private void loginAfterRegister() {
		SharedPreferencesUtils.setXmppRegister(true);
		String userName = SharedPreferencesUtils.getAppUUID();
		if (ConfigManager.getInstance().getRole() == ConfigManager.Role.MASTER) {
			String restName = ConfigManager.getInstance().getConfigInfo().note;
			String pwd = buildPassword(restName);
			Bundle data = new Bundle();
			data.putString("username", userName);
			data.putString("password", pwd);
			Logger.d(XmppSessionManager.class, "master:account register onSuccess ==" + userName);
			sendBundle(0, data);
		} else {
			Bundle data = new Bundle();
			data.putString("username", userName);
			data.putString("password", userName);
			Logger.d(XmppSessionManager.class, "controlled:account register onSuccess ==" + userName);
			sendBundle(0, data);
		}
	}

	/**
	 * Lowercases the input and hashes it with MD5; from six characters up, an underscore and
	 * characters 1 to 3 are appended first. Example: "ShopABC" becomes "shopabc", and the MD5 of
	 * "shopabc_hop" is returned. Shorter input such as "shop" is hashed as it is, and a null input
	 * throws.
	 */
	private String buildPassword(String company) {
		String tmp = company.toLowerCase();
		String userpwd = "";
		if (tmp.length() < 6) {
			userpwd = CChelperToolUtil
					.getMD5String(tmp);
		} else {
			userpwd = CChelperToolUtil
					.getMD5String(tmp + "_"
							+ tmp.substring(1, 4));
		}
		return userpwd;
	}

	/**
	 * Builds the account name, password and registration attributes, then asks AccountRegistrar to
	 * create the account; the result comes back through accountCallback.
	 */
	private void registerAccount() {
		AccountRegistrar registrar = new AccountRegistrar(connection, accountCallback);
		Map<String, String> map = new HashMap<String, String>();
		String userName = "";
		String pwd = "";
		// A master's name is the config note, two underscores and the product's company. It is
		// saved as the app UUID, which later logins and incoming messages use. For any other
		// product type the name stays empty and no company attribute is sent.
		if (ConfigManager.getInstance().getRole() == ConfigManager.Role.MASTER) {
			ConfigInfo configInfo = ConfigManager.getInstance().getConfigInfo();
			String restName = configInfo.note;
			if (FileInfoFactory.productType == ProductType.SMRAT_SDK) {
				userName = restName + "__" + configInfo.imConfig.smratCompany;
			} else if (FileInfoFactory.productType == ProductType.B2B) {
				userName = restName + "__" + configInfo.imConfig.b2bCompany;
			}
			SharedPreferencesUtils.setAppUUID(userName);
			pwd = buildPassword(restName);
			map.put("auth_key", configInfo.openfireInfo.authKey);
			if (FileInfoFactory.productType == ProductType.SMRAT_SDK) {
				map.put("company", configInfo.imConfig.smratCompany);
			} else if (FileInfoFactory.productType == ProductType.B2B) {
				map.put("company", configInfo.imConfig.b2bCompany);
			}
			map.put("device_id", userName);
			map.put("im_capacity", configInfo.imConfig.imCapacity);
			map.put("voip_capacity", "1");
			map.put("rsupport_capacity", configInfo.imConfig.rsupportCapacity);
		} else {
			userName = SharedPreferencesUtils.getAppUUID();
			if (TextUtils.isEmpty(userName)) {
				userName = AppUuidProvider.getAppUUID();
				SharedPreferencesUtils.setAppUUID(userName);
			}
			pwd = userName;
			map.put("auth_key", authKey);
			map.put("company", company);
			map.put("device_id", userName);
			map.put("im_capacity", "5");
			map.put("voip_capacity", "1");
			map.put("rsupport_capacity", "1");
		}
		registrar.createAccount(userName, pwd, map);
	}

	/**
	 * Both success and an already-existing account lead to login. A registration error clears the
	 * stored flag and UUID, so the next start registers again, and reports the failure through the
	 * Handler.
	 */
	private AccountRegistrar.RegistrationListener accountCallback = new AccountRegistrar.RegistrationListener() {
		@Override
		public void onSuccess() {
			Logger.d(XmppSessionManager.class, "account onSuccess");
			loginAfterRegister();
		}

		@Override
		public void onError(String msg) {
			Logger.d(XmppSessionManager.class, "account register falied ==" + msg);
			SharedPreferencesUtils.setXmppRegister(false);
			SharedPreferencesUtils.setAppUUID("");
			notifyStatus(msgAccountRegisterFailed);
		}

		@Override
		public void onConflict() {
			Logger.d(XmppSessionManager.class, "account onRegistered");
			loginAfterRegister();
		}
	};

	/**
	 * Runs on the Handler thread after login. It registers the connection listener and the IQ
	 * handlers, announces availability, and records the session's own JID and stream id. A first
	 * login is reported directly to the listener; a login during reconnection is reported as
	 * onReconnected. Both reconnection fields are reset so that a later drop starts fresh.
	 */
	private void onLoginSuccess() {
		Logger.d(XmppSessionManager.class, "loginSuccess");
		connection.addConnectionListener(connectionCallback);
		connection.registerIQRequestHandler(new AbstractIqRequestHandler(
				"signaling", SignalingIQ.childElementNamespace,
				IQ.Type.set, IQRequestHandler.Mode.async) {

			@Override
			public IQ handleIQRequest(IQ iq) {
				processPacket((SignalingIQ) iq);
				return null;
			}
		});
		connection.registerIQRequestHandler(new AbstractIqRequestHandler(
				"notification", NotificationIQ.childElementNamespace,
				IQ.Type.set, IQRequestHandler.Mode.async) {

			@Override
			public IQ handleIQRequest(IQ iq) {
				processPacket((NotificationIQ) iq);

				return null;
			}
		});

		connection.registerIQRequestHandler(pingIqHandler);
		connection.registerIQRequestHandler(idleCustomerServiceIqHandler);
		connection.registerIQRequestHandler(customerServiceStatusIqHandler);

		connection.registerIQRequestHandler(queryIqHandler);
		Presence p = new Presence(Presence.Type.available);
		p.setStatus("I'm so boring!");
		sendMessage(1, p);
		// host becomes the from address of every signaling IQ built in sendSignaling.
		host = connection.getUser();
		Logger.d("userJID====>>>" + host);
		streamId = connection.getStreamId();

		// Login success removes a pending disconnect timeout, so a drop followed by a relogin
		// within 30 seconds does not end the session.
		if (mHandler.hasMessages(msgReconnectTimeout)) {
			mHandler.removeMessages(msgReconnectTimeout);
		}
		if (!reconnecting) {
			if (listener != null) {
				listener.onLoginSuccess();
			}
		} else {
			notifyStatus(msgReconnectSuccess);
		}
		reconnecting = false;
		reconnectCount = 0;
	}

	/**
	 * Takes get-type "query" IQs in the signaling namespace and passes them to processPacket,
	 * which also restarts the ping timer; returning null means this handler builds no reply.
	 */
	private AbstractIqRequestHandler queryIqHandler = new AbstractIqRequestHandler("query", "zalnolio.xmpp.xiaozhi.iq.signaling",
			IQ.Type.get, IQRequestHandler.Mode.async) {

		@Override
		public IQ handleIQRequest(IQ iq) {
			processPacket((SignalingQueryIQ) iq);
			return null;
		}
	};

	/**
	 * 取消ping的超时处理。
	 */
	private void cancelPingTimeout() {
		if (mHandler.hasMessages(msgPingTimeout)) {
			mHandler.removeMessages(msgPingTimeout);
		}
	}

	/**
	 * 重置60秒超时处理。
	 */
	private void resetPingTimeout() {
		cancelPingTimeout();
		// Cancelling first leaves a single pending timeout, so the 60 seconds always count from
		// the latest call.
		mHandler.sendEmptyMessageDelayed(msgPingTimeout, 60 * 1000);
	}

	private AbstractIqRequestHandler signalingIqHandler = new AbstractIqRequestHandler(
			"signaling", SignalingIQ.childElementNamespace, IQ.Type.set,
			IQRequestHandler.Mode.async) {

		@Override
		public IQ handleIQRequest(IQ iq) {
			processPacket((SignalingIQ) iq);
			return null;
		}
	};

	private AbstractIqRequestHandler notificationIqHandler = new AbstractIqRequestHandler(
			"notification", NotificationIQ.childElementNamespace, IQ.Type.set,
			IQRequestHandler.Mode.async) {

		@Override
		public IQ handleIQRequest(IQ iq) {
			processPacket((NotificationIQ) iq);
			return null;
		}
	};

    /**
     * Answers server pings with a pong and restarts the 60-second timer, so a server that keeps
     * pinging keeps the session alive. The timer is first armed by a ping, chat message or packet,
     * not by login.
     */
    private AbstractIqRequestHandler pingIqHandler = new AbstractIqRequestHandler(
            "ping", "urn:xmpp:ping", IQ.Type.get,
            IQRequestHandler.Mode.async) {

        @Override
        public IQ handleIQRequest(IQ iq) {
           resetPingTimeout();
            Ping ping = (Ping) iq;
            Logger.d("ping====>>>" + ping);
            return ping.getPong();
        }
    };

	/**
	 * Saves a voice attachment under CChelper/audio on external storage, creating the folder when
	 * it is missing, and only then stores, delivers and notifies the message. The callback's
	 * response is taken as the local file path.
	 */
	protected void downloadAudio(final CCChatMessage message) {
		String path = Environment.getExternalStorageDirectory()
				+ "/CChelper" + "/audio";
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		HttpUtils.getFiles(message.getUrl(), dir, new AsyncHttpURLConnection.AsyncHttpEvents() {

			@Override
			public void onHttpError(String error) {
				Logger.d("=========download audio error" + error);
				message.setMessageStatus(CCChatMessage.Status.FAIL);
				DBManager.getInstance().getDBProxy().insert(message, true);
				handleEvent(msgChatReceived, message);
				CCChatManager.getInstance().getNotifier().onNewMessage(message);
			}

			@Override
			public void onHttpComplete(String response) {
				Logger.d("=========download audio success" + response);
				// With an empty path the message is dropped: it is not stored, delivered or
				// notified. After a download error it is stored and delivered as failed.
				if (TextUtils.isEmpty(response)) {
					Logger.d("=========download audio ,file path is null");
				} else {
					message.setLocalPath(response);
					DBManager.getInstance().getDBProxy().insert(message, true);
					handleEvent(msgChatReceived, message);
					CCChatManager.getInstance().getNotifier().onNewMessage(message);
					Logger.d(XmppSessionManager.class, "=========chat msg " + message);
				}
			}

			@Override
			public void onHttpProgress(int percent) {
			}
		});
	}

	/**
	 * Marks the message as in progress in the database. Text is then sent at once, while images
	 * and voice go to FileUploader, whose uploadCallback sends the packet after the upload. Any
	 * other type stays stored as in progress. An exception from the text send or from starting the
	 * upload marks the message failed and reports the failure.
	 */
	public void sendChatMessage(final CCChatMessage message) {
		message.setMessageStatus(CCChatMessage.Status.INPROGRESS);
		DBManager.getInstance().getDBProxy().update(message, false);
		Logger.d(XmppSessionManager.class, "sendChatMessage" + message);
		try {
			DBManager.getInstance().getDBProxy().update(message, false);
			switch (message.getMsgType()) {
				case TXT:
					sendChatPacket(message);
					message.setMessageStatus(CCChatMessage.Status.SUCCESS);
					DBManager.getInstance().getDBProxy().update(message, false);
					handleEvent(msgSendChatSuccess, message);
					break;
				case IMAGE: {
					String url = ConfigManager.getInstance().getConfigInfo().uploadUrl;
					FileUploader.uploadMessageAsync(mContext, message, uploadCallback, url);
				}
				break;
				case VOICE: {
					String url = ConfigManager.getInstance().getConfigInfo().shortVoice.address;
					FileUploader.uploadMessageAsync(mContext, message, uploadCallback, url);
				}
				break;
				default:
					break;

			}

		} catch (Exception e) {
			e.printStackTrace();
			Logger.d(XmppSessionManager.class, "sendChatMessage text exception " + e.toString());

			message.setMessageStatus(CCChatMessage.Status.FAIL);
			DBManager.getInstance().getDBProxy().update(message, false);
			handleEvent(msgSendChatFailed, message);

		}

	}

	/**
	 * Builds the Smack message. Text goes in the body; images, video and voice go in an
	 * AttachmentExtension carrying the type name and URL, with empty MD5 and size and, for voice,
	 * the duration as text. For any other type, no body or extension is added.
	 */
	public void sendChatPacket(CCChatMessage message) throws Exception {
		org.jivesoftware.smack.packet.Message msg = null;
		msg = new org.jivesoftware.smack.packet.Message();
		switch (message.getMsgType()) {
			case TXT:
				int len = message.getMessageText().length();
				int chatlen = SharedPreferencesUtils.getChatLen();
				msg.setBody(message.getMessageText());
				break;
			case IMAGE: {
				AttachmentExtension extension = new AttachmentExtension();
				extension.setMd5("");
				extension.setSize("");
				extension.setType("image");
				extension.setUrl(message.getUrl());
				msg.addExtension(extension);
			}
			break;

			case VIDEO: {
				AttachmentExtension extension = new AttachmentExtension();
				extension.setMd5("");
				extension.setSize("");
				extension.setType("video");
				extension.setUrl(message.getUrl());
				msg.addExtension(extension);
			}
			break;
			case VOICE: {
				AttachmentExtension extension = new AttachmentExtension();
				extension.setMd5("");
				extension.setSize("");
				extension.setType("voice");
				extension.setUrl(message.getUrl());
				extension.setDuration(String.valueOf(message.getDuration()));
				msg.addExtension(extension);
			}
			break;
			default:
				break;
		}
		// The packet goes out only through a chat already registered for the recipient in
		// chatsByJid. Without one, nothing is sent and an exception is raised.
		if (chatsByJid.containsKey(message.getChatTo())) {
			chatsByJid.get(message.getChatTo()).sendMessage(msg);
		} else {
			throw new Exception("no chat for " + message.getChatTo());
		}

	}

	/**
	 * Turns each incoming Smack message into a CCChatMessage addressed to the own UUID. A body
	 * makes it text; otherwise the attachment extension decides the type. Messages without a type
	 * or URL, or with an unknown type, are delivered as they are, without being stored or
	 * notified. Voice goes to downloadAudio, which stores it after the download.
	 */
	private ChatMessageListener chatMessageListener =
			new ChatMessageListener() {
				@Override
				public void processMessage(Chat chat,
										   org.jivesoftware.smack.packet.Message message) {
					// Any chat traffic counts as proof of life for the ping timer.
					resetPingTimeout();
					String serversStr = message.getBody();
					CCChatMessage ccChatMessage = new CCChatMessage();
					long time = new Date().getTime();
					ccChatMessage.setId(AppUuidProvider.generateId());
					ccChatMessage.setChatName(chatNamesByJid.get(message.getFrom()));
					ccChatMessage.setChatFrom(message.getFrom()); // 对方
					ccChatMessage.setChatTo(SharedPreferencesUtils.getAppUUID());
					ccChatMessage.setMessageTime(time);
					ccChatMessage.setUserType(CCChatMessage.UserType.RECEIVE);
					ccChatMessage.setMessageStatus(CCChatMessage.Status.SUCCESS);
					ccChatMessage.setMsgType(CCChatMessage.Type.UNKNOW);
					if (!TextUtils.isEmpty(serversStr)) {
						ccChatMessage.setMsgType(CCChatMessage.Type.TXT);
						ccChatMessage.setMessageText(serversStr);
						ccChatMessage.setUnRead(false);
					} else {
						org.jivesoftware.smack.packet.DefaultExtensionElement extension = message.getExtension("attachment", "zalnolio.xmpp.message.attachment");
						String type = extension == null ? null : extension.getValue("type");
						String url = extension == null ? null : extension.getValue("url");
						String duration = extension == null ? null : extension.getValue("duration");
						if (type == null || url == null) {
							handleEvent(msgChatReceived, ccChatMessage);
							return;
						}
						ccChatMessage.setUrl(url);
						if (type.equalsIgnoreCase("IMAGE")) {
							ccChatMessage.setMsgType(CCChatMessage.Type.IMAGE);
							ccChatMessage.setUnRead(false);
						} else if (type.equalsIgnoreCase("VIDEO")) {
							ccChatMessage.setMsgType(CCChatMessage.Type.VIDEO);
							ccChatMessage.setUnRead(false);
						} else if (type.equalsIgnoreCase("VOICE")) {
							ccChatMessage.setMsgType(CCChatMessage.Type.VOICE);
							ccChatMessage.setUnRead(true);
							// The duration text is rounded to the nearest integer, so "2.6"
							// becomes 3; missing or empty text gives 0.
							int dur = TextUtils.isEmpty(duration) ? 0 : Math.round(Float.valueOf(duration));
							ccChatMessage.setDuration(dur);
							downloadAudio(ccChatMessage);
							return;
						} else {
							// unknown message type
							handleEvent(msgChatReceived, ccChatMessage);
							return;
						}
						int index = url.lastIndexOf(".");
						if (index > 0) {
							String suffix = url.substring(index);
							String sThumbUrl = url.substring(0, index) + "_300x300" + suffix;
							ccChatMessage.setExtraUrl(sThumbUrl);
						}
					}
					// Text, image and video messages are stored first, then delivered through the
					// Handler, then passed to the notifier.
					DBManager.getInstance().getDBProxy().insert(ccChatMessage, true);
					Logger.d(XmppSessionManager.class, "=========chat msg " + String.valueOf(ccChatMessage));
					handleEvent(msgChatReceived, ccChatMessage);
					CCChatManager.getInstance().getNotifier().onNewMessage(ccChatMessage);
				}
			};

	/**
	 * Every chat, whether opened locally or by the peer, gets the same message listener, so
	 * incoming messages follow one path.
	 */
	private ChatManagerListener chatCreatedListener =
			new ChatManagerListener() {
				@Override
				public void chatCreated(Chat chat,
										boolean createdLocally) {
					if (createdLocally) {
						chat.addMessageListener(chatMessageListener);
					} else {
						chat.addMessageListener(chatMessageListener);
					}
				}
			};

	/**
	 * Completes image and voice sends once FileUploader finishes. On success the packet is sent
	 * and the message is marked successful; a send exception or an upload error marks it failed.
	 * Both outcomes reach the listener through the Handler.
	 */
	private UploadListener uploadCallback = new UploadListener() {

		@Override
		public void onSuccess(CCChatMessage msg) {
			Logger.d("chat fragment onUploadSuccess");
			try {
				sendChatPacket(msg);
				msg.setMessageStatus(CCChatMessage.Status.SUCCESS);
				DBManager.getInstance().getDBProxy().update(msg, false);
				handleEvent(msgSendChatSuccess, msg);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d(XmppSessionManager.class, "sendChatMessage  exception " + e.toString());
				msg.setMessageStatus(CCChatMessage.Status.FAIL);
				DBManager.getInstance().getDBProxy().update(msg, false);
				handleEvent(msgSendChatFailed, msg);
			}
		}

		@Override
		public void onError(CCChatMessage message, String error) {
			Logger.d("chat fragment onUploadFailed" + message + error);
			message.setMessageStatus(CCChatMessage.Status.FAIL);
			DBManager.getInstance().getDBProxy().update(message, false);
			handleEvent(msgSendChatFailed, message);
		}
	};

	/**
	 * Posts an event with its payload to mHandler, moving it from the caller's thread to the
	 * Handler's thread.
	 */
	@Override
	protected void handleEvent(int what, Object obj) {
		android.os.Message msg = mHandler.obtainMessage(what);
		msg.obj = obj;
		msg.sendToTarget();
	}

	/**
	 * Same as handleEvent, for events that carry no payload.
	 */
	@Override
	protected void notifyStatus(int msg) {
		mHandler.obtainMessage(msg).sendToTarget();
	}

	/**
	 * processPacket only logs or reads idle customer service and status queries; neither kind
	 * reaches the listener.
	 */
	private AbstractIqRequestHandler idleCustomerServiceIqHandler = new AbstractIqRequestHandler("query",
			"zalnolio.xmpp.iq.idlecustomerservice", IQ.Type.get,
			IQRequestHandler.Mode.async) {

		@Override
		public IQ handleIQRequest(IQ iq) {
			processPacket((IdleCustomerServiceIQ) iq);
			return null;
		}
	};

	private AbstractIqRequestHandler customerServiceStatusIqHandler = new AbstractIqRequestHandler("query",
			"zalnolio.xmpp.iq.customerservicestatus", IQ.Type.set,
			IQRequestHandler.Mode.async) {

		@Override
		public IQ handleIQRequest(IQ iq) {
			processPacket((CustomerServiceStatusIQ) iq);
			return null;
		}
	};

	/**
	 * Sends signaling to the server's own service name; does nothing while there is no connection.
	 */
	public void sendSignalingToServer(byte[] msg) {
		Logger.d(XmppSessionManager.class, "sendSignaling to server ");
		if (connection != null) {
			sendSignaling(connection.getServiceName(), msg);
		}
		return;
	}

	public void sendSignalingToProvider(String jid, byte[] msg) {
		Logger.d(XmppSessionManager.class, "sendSignaling to provider" + jid + "/ " + msg);
		if (connection != null) {
			sendSignaling(jid, msg);
		}
	}

	/**
	 * Wraps raw bytes in a set-type SignalingIQ sent from the own JID, with type tag "0xEF" and
	 * Base64 data; processPacket requires the same tag on receipt before parsing. The return value
	 * is always null.
	 */
	private SignalingIQ sendSignaling(String to, byte[] msg) {
		Logger.d(XmppSessionManager.class, "sendSignaling " + to + "/ " + msg);
		SignalingIQ signalingIQ = new SignalingIQ();
		signalingIQ.setType(IQ.Type.set);
		signalingIQ.setTo(to);
		signalingIQ.setFrom(host);
		signalingIQ.condition = "send notification";
		signalingIQ.to = to;
		signalingIQ.from = host;
		signalingIQ.type = "0xEF";
		signalingIQ.data = CChelperToolUtil.Base64EncodeToString(msg);
		sendMessage(1, signalingIQ);
		return null;
	}

	/**
	 * Entry point for server IQs; each one restarts the ping timer. Signaling with tag "0xEF" is
	 * Base64-decoded and parsed into a SignalProtocol, which is posted as msgSignaling with the
	 * sender JID; other tags pass the raw data to onRawDataReceived. Notifications go straight to
	 * the listener on the calling thread. Any exception, such as a parse failure, is reported as
	 * msgError.
	 */
	public void processPacket(Stanza packet) {
		resetPingTimeout();
		try {
			if (packet instanceof SignalingIQ) {
				SignalingIQ signalingIQ = (SignalingIQ) packet;
				String data = null;
				String type = null;
				String from = null;
				String decodestr = null;
				String msg = signalingIQ.toString();
				type = signalingIQ.type;
				from = signalingIQ.from;
				decodestr = signalingIQ.data;
				Logger.dl(XmppSessionManager.class, "Received SignalingIQ IQ====type "
						+ type + "/ " + from
						+ "==============\n" + msg);

				if ("0xEF".equalsIgnoreCase(type)) {

					data = decodestr;
					// An invalid Base64 string or bad protocol bytes throw here and end in the
					// catch block, so the listener sees onError instead of onSignalingReceived.
					SignalProtocol signalProtocol = SignalProtocol.parseFrom(CChelperToolUtil.Base64DecodeToByte(data));
					int tmp = signalProtocol.getType();

					android.os.Message message = mHandler
							.obtainMessage(msgSignaling);

					Bundle bundle = new Bundle();
					bundle.putString("jid", from);
					message.obj = signalProtocol;
					message.setData(bundle);
					Logger.dl(XmppSessionManager.class,
							"decodeSignalingMessage server return type is "
									+ tmp + "/ " + from);
					message.sendToTarget();

				} else {
					handleEvent(msgSignalingError, decodestr);
				}

			} else if (packet instanceof NotificationIQ) {
				NotificationIQ notificationIQ = (NotificationIQ) packet;
				Logger.dl(XmppSessionManager.class,
						"Received Notification IQ==================\n"
								+ notificationIQ.toString());
				String title = notificationIQ.title;
				String message = notificationIQ.message;
				String dateTime = notificationIQ.timestamp;
				if (listener != null) {

					listener.onNotificationReceived(title, message, dateTime);
				}
			} else if (packet instanceof IdleCustomerServiceIQ) {
				IdleCustomerServiceIQ idleCustomerServiceIQ = (IdleCustomerServiceIQ) packet;
				Logger.dl(XmppSessionManager.class,
						"Received CustomerServiceNode IQ==================\n"
								+ idleCustomerServiceIQ.toString());
			} else if (packet instanceof CustomerServiceStatusIQ) {
				CustomerServiceStatusIQ customerServiceStatusIQ = (CustomerServiceStatusIQ) packet;
				customerServiceStatusIQ.toString();
			} else {
				Logger.d(XmppSessionManager.class, "packet.toXML()="
						+ packet);
			}
		} catch (Exception e) {
			e.printStackTrace();
			handleEvent(msgError, "Invalid data Exception ");
		}
	}
}
