/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the cache
 * provider. glin stores the body of each successful response under the request key (put) and,
 * when the network fails, answers with the cached result (get). getParamsEigen is a regular
 * expression whose first group picks from the request parameters the part that goes into the
 * key; null means the whole parameters. */
package org.loader.glin.cache;

import org.loader.glin.Result;

public interface ICacheProvider {
    <T> Result<T> get(String key, Class<T> clazz, boolean isArray);

    void put(String key, String json);

    String getParamsEigen();
}
