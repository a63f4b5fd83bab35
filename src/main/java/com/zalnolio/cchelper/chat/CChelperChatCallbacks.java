package com.zalnolio.cchelper.chat;

/**
 * Chat events an app registers through CCChatManager.registerCChelperChatCallbacks; ChatClient
 * keeps the registered instances.
 */
public interface CChelperChatCallbacks {
}
