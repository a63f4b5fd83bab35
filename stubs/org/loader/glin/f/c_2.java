/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): holds the log
 * printer type a_2, which writes one log line under a key. */
package org.loader.glin.f;

public final class c_2 {

    private c_2() {
    }

    public interface a_2 {
        void print(String key, String message);
    }
}
