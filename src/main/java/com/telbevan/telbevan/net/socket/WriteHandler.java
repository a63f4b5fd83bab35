/*
 * Outbound handler that passes every write unchanged, with its promise, to the next handler toward
 * MessageEncoder.
 */
package com.telbevan.telbevan.net.socket;

import io.netty.channel.ChannelPromise;

public final class WriteHandler extends io.netty.channel.ChannelOutboundHandlerAdapter {

	@Override
	public final void write(io.netty.channel.ChannelHandlerContext ctx, Object msg, ChannelPromise promise)
			throws Exception {
		super.write(ctx, msg, promise);
	}

}
