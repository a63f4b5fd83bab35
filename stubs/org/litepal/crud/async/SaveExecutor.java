/* Stand-in for LitePal (org.litepal, not served by any registry): runs a save in the background
 * and hands the outcome to the listener on the main thread. */
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor extends AsyncExecutor<Boolean> {

    public SaveExecutor(Task<Boolean> task) {
        super(task);
    }

    public void listen(final SaveCallback callback) {
        run(new Done<Boolean>() {
            @Override
            public void done(Boolean value) {
                if (callback != null) callback.onFinish(value != null && value);
            }
        });
    }
}
