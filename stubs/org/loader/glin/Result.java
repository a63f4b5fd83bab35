/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the parsed
 * result of a request: whether it is ok, its message, code and status, the parsed data, and
 * whether it was read from the cache. */
package org.loader.glin;

public class Result<T> {

    boolean ok;
    String message;
    int code;
    int status;
    T result;
    boolean cache;

    public boolean isOK() {
        return ok;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public void setOK(boolean ok) {
        this.ok = ok;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public boolean isCache() {
        return cache;
    }
}
