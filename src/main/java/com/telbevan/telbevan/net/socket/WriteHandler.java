package com.telbevan.telbevan.net.socket;

import io.netty.channel.z;

public final class WriteHandler extends io.netty.handler.codec.a.b_2 {

	@Override
	public final void write(io.netty.channel.m ctx, Object msg, z promise)
			throws Exception {
		super.write(ctx, msg, promise);
	}

}
