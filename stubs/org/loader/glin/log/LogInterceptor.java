/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the log
 * interceptor glin runs on each request and each response, writing it through its logger. */
package org.loader.glin.log;

public class LogInterceptor {

    private final Logger logger;

    public LogInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void log(String key, String message) {
        if (logger != null) logger.print(key, message);
    }
}
