package com.telbevan.telbevan.net.socket;

import com.telbevan.telbevan.net.socket.core.SocketConnector;
import com.telbevan.telbevan.net.socket.core.SocketListener;
import com.telbevan.telbevan.net.socket.core.SocketSession;

import io.netty.channel.an;
import io.netty.channel.r;

public class SocketConnection implements SocketConnector {

	private an eventLoop;

	private io.netty.a.b_2 bootstrap;

	private io.netty.channel.f channel;

    private SocketSession session;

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

    @Override
    public final synchronized SocketSession connect(String host, int port, SocketListener listener) throws Exception {

		closed = false;
		// 多次连接共享EventLoop
		if (eventLoop == null || eventLoop.isTerminated()) {
			eventLoop = new io.netty.channel.a.e();
		}

		if (bootstrap == null) {
			bootstrap = new io.netty.a.b_2();
			bootstrap.a(eventLoop);
			bootstrap.a(io.netty.channel.socket.a.d.class);
			bootstrap.a(r.m, true);
		}

		bootstrap.a(new SocketChannelInitializer(listener));
		if(channel == null || !channel.H()){
			// 连接并等待
			channel = bootstrap.d(host, port).f().e();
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
			eventLoop = new io.netty.channel.a.e();
		}

		if (bootstrap == null) {
			bootstrap = new io.netty.a.b_2();
			bootstrap.a(eventLoop);
			bootstrap.a(io.netty.channel.socket.a.d.class);
			bootstrap.a(r.m, true);
		}
	}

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
			eventLoop.n();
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
