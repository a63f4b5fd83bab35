package com.telbevan.telbevan.net.socket.message;

/**
 * The device's "KeepConnect" frame.
 */
public class KeepAliveMessage extends BaseMessage {
}
