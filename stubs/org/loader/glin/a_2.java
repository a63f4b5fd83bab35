/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the callback
 * under the name the obfuscated callers use, called on the main thread with the result. */
package org.loader.glin;

public interface a_2<T> {
    void onResponse(Result<T> result);
}
