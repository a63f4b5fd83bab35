package com.telbevan.telbevan.net.socket.message;

/**
 * A frame decoded by MessageDecoder.
 */
public abstract class BaseMessage {
}
