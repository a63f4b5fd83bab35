/*
 * Calls the subclass's work() in a loop with a 1 ms pause until interrupted; cancel() interrupts,
 * and InterruptedException quietly ends the thread.
 */
package com.telbevan.telbevan.common;

public abstract class PollingThread extends Thread {
	public abstract void work() throws InterruptedException;

	@Override
	public void run() {
		try {
			while (!isInterrupted()) {
				work();
				sleep(1);
			}
		} catch (InterruptedException e) {
			// 被中断时结束
		}
	}

	public void cancel() {
		interrupt();
	}
}
