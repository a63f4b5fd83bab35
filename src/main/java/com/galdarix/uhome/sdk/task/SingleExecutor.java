/*
 * Wraps a single-thread scheduled executor so that submitted and scheduled jobs run one at a time
 * on one background thread. Each submit or schedule method creates the executor on first use.
 * dispose shuts it down, and isAlive reports whether it exists and has not yet terminated.
 */
package com.galdarix.uhome.sdk.task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 单线程池
 *
 */
public class SingleExecutor {

    private ScheduledExecutorService executor;

    public <T> Future<T> submit(Callable<T> task) {
        if (executor == null)
            executor = Executors.newSingleThreadScheduledExecutor();
        return executor.submit(task);
    }

    public ScheduledFuture scheduleWithFixedDelay(Runnable command,
                                                  long initialDelay, long delay, TimeUnit unit) {
        if (executor == null)
            executor = Executors.newSingleThreadScheduledExecutor();
        return executor.scheduleWithFixedDelay(command,
                initialDelay, delay, unit);
    }

    public <T> ScheduledFuture<T> schedule(Callable<T> callable, long delay, TimeUnit unit) {
        if (executor == null)
            executor = Executors.newSingleThreadScheduledExecutor();
        return executor.schedule(callable, delay, unit);
    }

    public ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
        if (executor == null)
            executor = Executors.newSingleThreadScheduledExecutor();
        ScheduledFuture result = null;
        try {
            // After dispose the field stays non-null, so the executor is not recreated and rejects
            // new work. This overload then returns null, while the other methods throw
            // RejectedExecutionException.
            result = executor.schedule(command, delay, unit);
        } catch (Exception e) {
            // scheduling failures are ignored, null is returned
        }
        return result;
    }

    public void dispose() {
        if (executor != null)
            executor.shutdown();
    }

    /**
     * 执行器是否存活
     * @return 是否存活
     */
    public boolean isAlive() {
        // Stays true after dispose until queued tasks finish, because shutdown lets them complete
        // before the executor terminates.
        if (executor == null || executor.isTerminated()) {
            return false;
        }
        return true;
    }
}
