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
		mTimer = null;
		mTask = new TimerTask() {
			@Override
			public void run() {
				mTarget.onTimeout();
				Timer timer = mTimer;
				if (mTask == this && timer != null) {
					timer.cancel();
				}
			}
		};
	}
	
	/**
	 * Calling start twice without cancel throws IllegalStateException, because the task is already
	 * scheduled.
	 */
	public void start() {
		if (mTimer == null) {
			mTimer = new Timer();
		}
		mTimer.schedule(mTask, mTimeoutMillis);
	}
	
	/**
	 * A cancelled Timer cannot be reused, so reset clears the timer and builds a fresh task; the
	 * next start creates a fresh timer.
	 */
	public void cancel() {
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTask.cancel();
		reset();
	}
	
	public interface TimeoutTarget {
		public void onTimeout();
	}
}
