/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the raw
 * response handed to a parser: the HTTP status code, its message and the body. */
package org.loader.glin;

public class RawResult {

    private final int code;
    private final String message;
    private final String body;

    public RawResult(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBody() {
        return body;
    }
}
