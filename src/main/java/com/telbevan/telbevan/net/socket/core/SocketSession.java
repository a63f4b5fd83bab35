package com.telbevan.telbevan.net.socket.core;

import io.netty.channel.Channel;

/**
 * One open TCP channel. Text written here passes the pipeline's encoder.
 */
public class SocketSession {

    private final Channel channel;

    public SocketSession(Channel channel) {
        this.channel = channel;
    }

    public boolean isActive() {
        return channel != null && channel.isActive();
    }

    public void write(String message) {
        channel.writeAndFlush(message);
    }

    public void close() {
        if (channel != null) {
            channel.close();
        }
    }
}
