/*
 * A base for threads that call poll over and over until stop2 sets the volatile flag. Any
 * exception thrown by poll is printed and also ends the loop.
 */
package com.zalnolio.cchelper.b2b.polling;

import com.zalnolio.cchelper.utils.Logger;

import java.io.IOException;

public abstract class PollingThread extends Thread {
	protected volatile boolean stopped = false;

	/**
	 * Only sets the flag, so a poll already running finishes and the loop exits after it returns.
	 */
	public void stop2() {
		stopped = true;
	}

	public boolean isStopped() {
		return stopped;
	}

	@Override
	public void run() {
		Logger.d(Thread.currentThread().getName() + "start");
		while (!stopped) {

			try {
				poll();
			} catch (Exception e) {
				e.printStackTrace();
				stop2();
			}

		}
		Logger.d(Thread.currentThread().getName() + "stop");
	}

	public abstract void poll() throws IOException;
}
