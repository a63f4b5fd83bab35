/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the raw
 * response handed to a parser: a() the HTTP status code, b() its message, c() the body. */
package org.loader.glin;

public class e_2 {

    private final int code;
    private final String message;
    private final String body;

    public e_2(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }

    public String c() {
        return body;
    }
}
