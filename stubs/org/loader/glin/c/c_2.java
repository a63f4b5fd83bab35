/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the logger,
 * passing lines to its printer only when debug is on. */
package org.loader.glin.c;

public class c_2 {

    private final boolean debug;
    private final org.loader.glin.log.LogHelper.LogPrinter printer;

    public c_2(boolean debug, org.loader.glin.log.LogHelper.LogPrinter printer) {
        this.debug = debug;
        this.printer = printer;
    }

    void print(String key, String message) {
        if (debug && printer != null) printer.print(key, message);
    }
}
