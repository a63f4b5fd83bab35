/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the HTTP
 * client glin sends its requests through, asynchronously. */
package org.loader.glin.client;

import java.io.IOException;
import java.util.Map;

import org.loader.glin.RawResult;

public interface IClient {

    void get(String url, Map<String, String> params, Object tag, Listener listener);

    void post(String url, Map<String, String> params, Object tag, Listener listener);

    void json(String url, String json, Object tag, Listener listener);

    void cancel(Object tag);

    void timeout(long ms);

    interface Listener {
        void onResponse(RawResult response);

        void onFailure(IOException e);
    }
}
