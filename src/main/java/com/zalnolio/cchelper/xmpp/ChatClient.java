package com.zalnolio.cchelper.xmpp;

import android.content.Context;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.chat.CChelperChatCallbacks;
import com.zalnolio.cchelper.config.ConfigManager;
import com.zalnolio.cchelper.config.FileInfoFactory;
import com.zalnolio.cchelper.config.SdkConfig;
import com.zalnolio.cchelper.connection.ConnectionManager;
import com.zalnolio.cchelper.plugin.db.DBManager;
import com.zalnolio.cchelper.utils.AppUuidProvider;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.ServerConfig;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;
import com.zalnolio.cchelper.utils.ota.OtaUpdater;
import com.zalnolio.cchelper.utils.ota.OtaUpdater.UpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The XMPP side of the SDK for its users: sets the SDK up, sends chat messages and signalling
 * through ConnectionManager, and checks the service app for updates.
 */
public class ChatClient {

	private static volatile ChatClient instance;

	private final List<CChelperChatCallbacks> callbacks = new ArrayList<CChelperChatCallbacks>();

	private ChatClient() {
	}

	public static ChatClient getInstance() {
		if (instance == null) {
			synchronized (ChatClient.class) {
				if (instance == null) {
					instance = new ChatClient();
				}
			}
		}
		return instance;
	}

	public void init(Context context, SdkConfig config) {
		FileInfoFactory.productType = config.productType;
		ConfigManager.getInstance().setRole(config.role);
		ServerConfig.setOfficialRequestUriOrDefault(config.serverUrl);
		ConnectionManager.getInstance().init(context);
	}

	public void release() {
		ConnectionManager.getInstance().release();
		synchronized (callbacks) {
			callbacks.clear();
		}
	}

	/** Asks the update server at serviceUrl whether the service app needs installing or updating. */
	public void checkServiceComponent(Context context, String serviceUrl, UpdateListener listener) {
		OtaUpdater.getInstance().checkUpdate(context, serviceUrl, listener);
	}

	public void registerCallbacks(CChelperChatCallbacks callback) {
		synchronized (callbacks) {
			if (!callbacks.contains(callback)) {
				callbacks.add(callback);
			}
		}
	}

	public void unregisterCallbacks(CChelperChatCallbacks callback) {
		synchronized (callbacks) {
			callbacks.remove(callback);
		}
	}

	public CCChatMessage sendTextMessage(String chatTo, String content) {
		CCChatMessage message = newMessage(chatTo, CCChatMessage.Type.TXT);
		message.setMessageText(content);
		return send(message);
	}

	public CCChatMessage sendPicMessage(String chatTo, String picPath) {
		CCChatMessage message = newMessage(chatTo, CCChatMessage.Type.IMAGE);
		message.setLocalPath(picPath);
		return send(message);
	}

	public CCChatMessage sendShortAudioMessage(String chatTo, String audioPath, int seconds) {
		CCChatMessage message = newMessage(chatTo, CCChatMessage.Type.VOICE);
		message.setLocalPath(audioPath);
		message.setDuration(seconds);
		return send(message);
	}

	/** Signalling to the server. */
	public void sendSignal(byte[] data) {
		ConnectionManager.getInstance().sendSignalingToServer(data);
	}

	/** Signalling to one provider (the assisting side). */
	public void sendSignalTo(String providerId, byte[] data) {
		ConnectionManager.getInstance().sendSignalingToProvider(providerId, data);
	}

	private static CCChatMessage newMessage(String chatTo, CCChatMessage.Type type) {
		CCChatMessage message = new CCChatMessage();
		message.setId(AppUuidProvider.generateId());
		message.setChatFrom(SharedPreferencesUtils.getAppUUID());
		message.setChatTo(chatTo);
		message.setMessageTime(System.currentTimeMillis());
		message.setUserType(CCChatMessage.UserType.SEND);
		message.setMsgType(type);
		message.setMessageStatus(CCChatMessage.Status.INPROGRESS);
		return message;
	}

	/** Stores the message, then sends it; the stored status follows the sending. */
	private static CCChatMessage send(CCChatMessage message) {
		Logger.d("ChatClient send " + message);
		DBManager.getInstance().getDBProxy().insert(message, true);
		ConnectionManager.getInstance().sendChatMessage(message);
		return message;
	}
}
