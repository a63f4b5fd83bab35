/*
 * Wraps one lazily created single-thread scheduled executor, so every task given to it runs one at
 * a time, in order of due time, on the same background thread. The first submit or schedule call
 * creates the executor. dispose shuts it down, but the field is not reset, so later calls are
 * rejected rather than starting a new executor.
 */
package com.welrerio.haier.refrigerator.sdk.task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SingleExecutor {
	
	private ScheduledExecutorService executor;
	
	public <T> Future<T> submit(Callable<T> task) {
		// The null check is not synchronized, so first use should come from a single thread or two
		// executors may be created.
		if(executor == null) executor = Executors.newSingleThreadScheduledExecutor();
		return executor.submit(task);
	}
	
	/**
	 * The delay runs from the end of one run to the start of the next; if command throws, no
	 * further runs happen.
	 */
	public ScheduledFuture scheduleWithFixedDelay(Runnable command,
            long initialDelay,
            long delay,
            TimeUnit unit) {
		if(executor == null) executor = Executors.newSingleThreadScheduledExecutor();
		return executor.scheduleWithFixedDelay(command, initialDelay, delay, unit);
	}
	
	public <T> ScheduledFuture<T> schedule(Callable<T> callable, long delay, TimeUnit unit){
		if(executor == null) executor = Executors.newSingleThreadScheduledExecutor();
		return executor.schedule(callable, delay, unit);
	}
	
	public ScheduledFuture schedule(Runnable command, 
            long delay, 
            TimeUnit unit){
		if(executor == null) executor = Executors.newSingleThreadScheduledExecutor();
		ScheduledFuture scheduledFuture =  null;
	
			// A rejection after dispose, or a null command, is swallowed and null is returned
			// instead of an exception.
			try {
				scheduledFuture = executor.schedule(command, delay, unit);
			} catch (Exception e) {
			}
		
		return scheduledFuture;
	}
	
	public void dispose(){
		// After shutdown, queued one-shot tasks still run by default, periodic ones stop, and new
		// submissions are rejected.
		if(executor != null) executor.shutdown();
	}
	
	public boolean isAlive(){
		// A never-used instance reports false; after dispose it stays true until the queued tasks
		// have finished and the thread ends.
		if(executor != null && !executor.isTerminated()) return true;
		else return false;
	}
	
}
