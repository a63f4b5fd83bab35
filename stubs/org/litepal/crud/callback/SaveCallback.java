/* Stand-in for LitePal (org.litepal, not served by any registry): told on the main thread whether
 * an asynchronous save succeeded. */
package org.litepal.crud.callback;

public interface SaveCallback {
    void onFinish(boolean success);
}
