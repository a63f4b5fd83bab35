/* Stand-in for LitePal (org.litepal, not served by any registry): the background runner of the
 * asynchronous operations; one database thread, results posted to the main thread. */
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncExecutor<T> {

    private static final ExecutorService DB_THREAD = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Task<T> {
        T run();
    }

    interface Done<T> {
        void done(T value);
    }

    private final Task<T> task;

    AsyncExecutor(Task<T> task) {
        this.task = task;
    }

    void run(final Done<T> done) {
        DB_THREAD.execute(new Runnable() {
            @Override
            public void run() {
                final T value = task.run();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        done.done(value);
                    }
                });
            }
        });
    }
}
