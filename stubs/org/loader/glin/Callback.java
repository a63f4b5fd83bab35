/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the callback,
 * called on the main thread with the result of a request. */
package org.loader.glin;

public interface Callback<T> {
    void onResponse(Result<T> result);
}
