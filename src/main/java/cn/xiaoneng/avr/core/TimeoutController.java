package cn.xiaoneng.avr.core;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 超时定时器
 */
public class TimeoutController {
	
	/**
	 * Default is 1000*60 = 60000 ms, one minute.
	 */
	private int mTimeoutMillis = 1000*60;	
	private Timer mTimer;
	private TimerTask mTask;
	private TimeoutTarget mTarget;

	public TimeoutController(TimeoutTarget target) {
		mTarget = target;
		reset();
	}
	
	public TimeoutController(TimeoutTarget target,int timeoutinms) {
		mTarget = target;
		mTimeoutMillis = timeoutinms;
		reset();
	}
	
	public void reset() {
		mTimer = new Timer();
		mTask = new TimerTask() {
			@Override
			public void run() {
				mTarget.onTimeout();
			}
		};
	}
	
	/**
	 * Calling start twice without cancel throws IllegalStateException, because the task is already
	 * scheduled.
	 */
	public void start() {
		mTimer.schedule(mTask, mTimeoutMillis);
	}
	
	/**
	 * A cancelled Timer cannot be reused, so reset builds a fresh timer and task for the next
	 * start.
	 */
	public void cancel() {
		mTimer.cancel();
		mTask.cancel();
		reset();
	}
	
	public interface TimeoutTarget {
		public void onTimeout();
	}
}
