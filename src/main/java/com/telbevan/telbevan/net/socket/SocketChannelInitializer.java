package com.telbevan.telbevan.net.socket;

import com.telbevan.telbevan.net.socket.core.SocketListener;

import io.netty.channel.p;
import io.netty.channel.v;

public final class SocketChannelInitializer extends p<io.netty.channel.f> {

    private SocketListener messageListener;

    public SocketChannelInitializer(SocketListener listener){

    	this.messageListener = listener;
    }

	@Override
	protected final void initChannel(io.netty.channel.f ch) throws Exception {
		v pipeline = ch.c();

		pipeline.b("decoder", new MessageDecoder());
		pipeline.b("encoder", new MessageEncoder());

		pipeline.b("mencoder", new WriteHandler());
		// 业务逻辑实现类
		pipeline.b("handler", new SocketHandler(this.messageListener));
	}
}
