/*
 * Process-wide singleton that owns the Netty bootstrap, the blocking (OIO) event loop group and
 * the current channel to the server. connect builds the group and bootstrap lazily and reuses an
 * active channel unless a different listener is passed, wrapping the channel in a fresh
 * SocketSession each time. disconnect closes only the session, while close also shuts the event
 * loop and drops the bootstrap, so the next connect rebuilds both. Each of these teardown paths
 * clears the shared ConnectionState connected flag.
 */
package com.telbevan.telbevan.net.socket;

import com.telbevan.telbevan.net.socket.core.SocketConnector;
import com.telbevan.telbevan.net.socket.core.SocketListener;
import com.telbevan.telbevan.net.socket.core.SocketSession;

import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;

public class SocketConnection implements SocketConnector {

	private EventLoopGroup eventLoop;

	private io.netty.bootstrap.Bootstrap bootstrap;

	private io.netty.channel.Channel channel;

    private SocketSession session;

	private SocketListener currentListener;

	private boolean closed = false;
	
	private static volatile SocketConnection instance = null;
	
	private SocketConnection(){
		
	}

	public static SocketConnection getInstance() {

        if (instance == null) {
        	synchronized (SocketConnection.class) {
        		if(instance == null){
        			instance = new SocketConnection();
        		}
			}
        }
        return instance;
    }

    /**
     * Synchronized so that concurrent callers cannot build two bootstraps or open two channels.
     * sync() blocks the caller until the connect completes and rethrows a connect failure.
     */
    @Override
    public final synchronized SocketSession connect(String host, int port, SocketListener listener) throws Exception {

		closed = false;
		// 多次连接共享EventLoop
		if (eventLoop == null || eventLoop.isTerminated()) {
			eventLoop = new io.netty.channel.oio.OioEventLoopGroup();
		}

		if (bootstrap == null) {
			bootstrap = new io.netty.bootstrap.Bootstrap();
			bootstrap.group(eventLoop);
			bootstrap.channel(io.netty.channel.socket.oio.OioSocketChannel.class);
			bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
		}

		// Example: calling connect again with the same listener while the channel is active skips
		// both the close and the reconnect, and returns a new session on the existing channel even
		// if host or port differ.
		if (channel != null && channel.isActive() && listener != currentListener) {
			channel.close().sync();
		}
		currentListener = listener;
		// The handler is set before connecting so that the new channel's pipeline is built around
		// this listener.
		bootstrap.handler(new SocketChannelInitializer(listener));
		if(channel == null || !channel.isActive()){
			// 连接并等待
			channel = bootstrap.connect(host, port).sync().channel();
		}
		session = new SocketSession(channel);

		return this.session;
    }

    @Override
    public final boolean disconnect() throws Exception {

		ConnectionState.getInstance().setConnected(false);

		if (session != null && session.isActive()) {
			session.close();
		}

		return true;
	}

	private void initBootstrap() {

		closed = false;
		// 多次连接共享EventLoop
		if (eventLoop == null || eventLoop.isTerminated()) {
			eventLoop = new io.netty.channel.oio.OioEventLoopGroup();
		}

		if (bootstrap == null) {
			bootstrap = new io.netty.bootstrap.Bootstrap();
			bootstrap.group(eventLoop);
			bootstrap.channel(io.netty.channel.socket.oio.OioSocketChannel.class);
			bootstrap.option(ChannelOption.SO_KEEPALIVE, true);
		}
	}

	/**
	 * Besides answering, this clears the shared connected flag whenever the session is missing or
	 * inactive.
	 */
	public final boolean isConnected() {

		if (session != null && session.isActive()) {
			return true;
		}

		ConnectionState.getInstance().setConnected(false);

		return false;
	}

	public final void close() {

		ConnectionState.getInstance().setConnected(false);

		markClosed(true);

		if (eventLoop != null) {
			eventLoop.shutdownGracefully();
			eventLoop = null;
		}

		if (bootstrap != null) {
			bootstrap = null;
		}

		if (session != null && session.isActive()) {
			session.close();
        }
    }
	
	public final boolean isClosed() {
		return closed;
	}
	
	private void markClosed(boolean flag) {
		closed = true;
	}

}
