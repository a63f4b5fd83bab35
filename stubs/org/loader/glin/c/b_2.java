/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the log
 * interceptor glin runs on each request and each response, writing it through its logger. */
package org.loader.glin.c;

public class b_2 {

    private final c_2 logger;

    public b_2(c_2 logger) {
        this.logger = logger;
    }

    public void log(String key, String message) {
        if (logger != null) logger.print(key, message);
    }
}
