/*
 * Builds each new channel's pipeline. Inbound bytes pass through MessageDecoder to SocketHandler,
 * which reports to the listener. Outbound writes pass WriteHandler and then MessageEncoder, since
 * Netty runs outbound handlers from the tail toward the head.
 */
package com.telbevan.telbevan.net.socket;

import com.telbevan.telbevan.net.socket.core.SocketListener;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;

public final class SocketChannelInitializer extends ChannelInitializer<io.netty.channel.Channel> {

    private SocketListener messageListener;

    public SocketChannelInitializer(SocketListener listener){

    	this.messageListener = listener;
    }

	@Override
	protected final void initChannel(io.netty.channel.Channel ch) throws Exception {
		ChannelPipeline pipeline = ch.pipeline();

		pipeline.addLast("decoder", new MessageDecoder());
		pipeline.addLast("encoder", new MessageEncoder());

		pipeline.addLast("mencoder", new WriteHandler());
		// 业务逻辑实现类
		pipeline.addLast("handler", new SocketHandler(this.messageListener));
	}
}
