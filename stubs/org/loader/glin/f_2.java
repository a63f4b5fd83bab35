/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): the result
 * type under the name the obfuscated callers use: a() ok, b() message, c() result, d() code,
 * g() read from cache, with the matching setters. */
package org.loader.glin;

public class f_2<T> extends Result<T> {

    public boolean a() {
        return ok;
    }

    public void a(boolean ok) {
        this.ok = ok;
    }

    public void a(String message) {
        this.message = message;
    }

    public void a(int code) {
        this.code = code;
    }

    public void a(T result) {
        this.result = result;
    }

    public String b() {
        return message;
    }

    public void b(boolean cache) {
        this.cache = cache;
    }

    public void b(int status) {
        this.status = status;
    }

    public T c() {
        return result;
    }

    public int d() {
        return code;
    }

    public boolean g() {
        return cache;
    }
}
