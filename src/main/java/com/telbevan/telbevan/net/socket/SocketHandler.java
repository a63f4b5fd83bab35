/*
 * Last inbound handler in the pipeline. It forwards channel lifecycle events and decoded messages
 * to a SocketListener and keeps the shared ConnectionState connected flag in step: true on
 * activation and on every read, false on inactivation or error. A new SocketSession wrapper is
 * made for each event rather than stored.
 */
package com.telbevan.telbevan.net.socket;

import android.util.Log;

import com.telbevan.telbevan.net.socket.core.SocketListener;
import com.telbevan.telbevan.net.socket.core.SocketSession;

import io.netty.channel.ChannelInboundHandlerAdapter;

public final class SocketHandler extends ChannelInboundHandlerAdapter {

	private SocketListener listener;
	
	public SocketHandler(SocketListener listener){
		
		this.listener = listener;
	}

	@Override
	public final void channelRegistered(io.netty.channel.ChannelHandlerContext ctx) throws Exception {
		super.channelRegistered(ctx);
	}

	@Override
	public final void channelActive(io.netty.channel.ChannelHandlerContext ctx) throws Exception {
		final SocketSession session = new SocketSession(ctx.channel());
		// The listener is told before the flag is set, so code run inside onConnected still sees
		// the flag's previous value.
		listener.onConnected(session);
		ConnectionState.getInstance().setConnected(true);
		Log.i("TAG", "----channelActive----连接ok---" +ConnectionState.getInstance().getSessionId() + "---" +ConnectionState.getInstance().getState());
	}

	@Override
	public final void channelUnregistered(io.netty.channel.ChannelHandlerContext ctx) throws Exception {
		super.channelUnregistered(ctx);
	}

	@Override
	public final void channelInactive(io.netty.channel.ChannelHandlerContext ctx) throws Exception {
		listener.onDisconnected();
		Log.d("TAG", "----channelInactive----断连------");
		ConnectionState.getInstance().setConnected(false);
	}

	@Override
	public final void channelReadComplete(io.netty.channel.ChannelHandlerContext ctx) throws Exception {
		super.channelReadComplete(ctx);
	}

	@Override
	public final void channelRead(io.netty.channel.ChannelHandlerContext ctx, Object msg)
			throws Exception {
        SocketSession session = new SocketSession(ctx.channel());
		Log.v("TAG", "---------channelRead--------->" + msg.toString());
		// msg is the object MessageDecoder added to its output for this frame.
		listener.onMessage(msg);
		ConnectionState.getInstance().setConnected(true);
	}

	@Override
	public final void exceptionCaught(io.netty.channel.ChannelHandlerContext ctx, Throwable cause) throws Exception {
		Log.i("Socket", "---exceptionCaught------" + cause.getMessage());
        SocketSession session = new SocketSession(ctx.channel());
		// The listener hears onError before the session is closed and the flag is cleared.
		listener.onError();
		session.close();
		ConnectionState.getInstance().setConnected(false);
		Log.w("Socket", "---exceptionCaught------" + cause.getLocalizedMessage());
	}
}
