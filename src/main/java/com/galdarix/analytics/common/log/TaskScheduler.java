/*
 * Runs each submitted task 10 ms later on one lazily created background thread, so file writes
 * leave the logging thread and run one at a time.
 */
package com.galdarix.analytics.common.log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    private ScheduledExecutorService executor;

    public ScheduledFuture schedule(Runnable task) {
        if (this.executor == null) {
            this.executor = Executors.newSingleThreadScheduledExecutor();
        }

        return this.executor.schedule(task, 10, TimeUnit.MILLISECONDS);
    }
}
