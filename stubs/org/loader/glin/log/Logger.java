/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the logger,
 * passing lines to its printer only when debug is on. */
package org.loader.glin.log;

public class Logger {

    private final boolean debug;
    private final LogHelper.LogPrinter printer;

    public Logger(boolean debug, LogHelper.LogPrinter printer) {
        this.debug = debug;
        this.printer = printer;
    }

    void print(String key, String message) {
        if (debug && printer != null) printer.print(key, message);
    }
}
