/* Stand-in for LitePal (org.litepal, not served by any registry): runs an update or delete in the
 * background and hands the changed row count to the listener on the main thread. */
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor extends AsyncExecutor<Integer> {

    public UpdateOrDeleteExecutor(Task<Integer> task) {
        super(task);
    }

    public void listen(final UpdateOrDeleteCallback callback) {
        run(new Done<Integer>() {
            @Override
            public void done(Integer value) {
                if (callback != null) callback.onFinish(value == null ? 0 : value);
            }
        });
    }
}
