/*
 * Runs a listener on a background java.util.Timer after an initial delay and then every period
 * milliseconds; start replaces any running schedule and cancel stops it.
 */
package com.zalnolio.cchelper.b2b;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatTimer {
	
	private long period = 0;
	
	private long delay = 0;
	private TickListener tickListener;
	private Timer timer;
	private TimerTask task;
	
	public RepeatTimer(long delay, long period) {
		this.delay = delay;
		this.period = period;
	}
	
	public void setTickListener(TickListener tickListener) {
		if (this.tickListener != tickListener) {
			this.tickListener = tickListener;
		}
	}
	
	/**
	 * Cancelling first means a repeated start never leaves an older Timer thread running.
	 */
	public void start() {
		cancel();
		timer = new Timer();
		task = new TickTask();
		timer.schedule(task, delay, period);
	}
	
	public void cancel() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}
	}
	
	private class TickTask extends TimerTask {

		@Override
		public void run() {
			if (tickListener != null) {
				tickListener.onTick();
			}
		}
	}
	
	public interface TickListener {
		void onTick();
	}
}
