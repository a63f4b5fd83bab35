/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): holds the log
 * printer type LogPrinter, which writes one log line under a key. */
package org.loader.glin.log;

public final class LogHelper {

    private LogHelper() {
    }

    public interface LogPrinter {
        void print(String key, String message);
    }
}
