package com.zalnolio.cchelper.chat;

public interface CCChatStatusCallback {

	void onCloseChat();
}
