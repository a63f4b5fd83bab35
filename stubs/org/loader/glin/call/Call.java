/* Stand-in for the glin HTTP library (org.loader.glin, not served by any registry): one call of a
 * service method. enqueue(callback) sends it in the background and hands the
 * result to the callback on the main thread. */
package org.loader.glin.call;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.loader.glin.Callback;
import org.loader.glin.Result;
import org.loader.glin.Glin;
import org.loader.glin.RawResult;
import org.loader.glin.client.IClient;
import org.loader.glin.parser.Parser;

public class Call<T> {

    public static final int GET = 0;
    public static final int POST = 1;
    public static final int JSON = 2;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Glin glin;
    private final int type;
    private final String url;
    private final Map<String, String> params;
    private final String json;
    private final Class<T> clazz;
    private final boolean isArray;
    private final Object tag;
    private volatile boolean canceled;

    public Call(Glin glin, int type, String url, Map<String, String> params, String json,
            Class<T> clazz, boolean isArray, Object tag) {
        this.glin = glin;
        this.type = type;
        this.url = url;
        this.params = params;
        this.json = json;
        this.clazz = clazz;
        this.isArray = isArray;
        this.tag = tag;
    }

    public Object tag() {
        return tag;
    }

    public void cancel() {
        canceled = true;
    }

    public void enqueue(final Callback<T> callback) {
        final String paramText = type == JSON ? json : String.valueOf(params);
        glin.log(true, url + " " + paramText);
        glin.register(this);
        IClient.Listener listener = new IClient.Listener() {
            @Override
            public void onResponse(RawResult response) {
                glin.log(false, url + " " + response.getCode() + " " + response.getBody());
                Result<T> result = parse(response);
                if (result.isOK() && glin.cacheProvider() != null && response.getBody() != null) {
                    glin.cacheProvider().put(cacheKey(paramText), response.getBody());
                }
                deliver(result, callback);
            }

            @Override
            public void onFailure(IOException e) {
                glin.log(false, url + " " + e);
                Result<T> result = null;
                if (!canceled && glin.cacheProvider() != null) {
                    result = glin.cacheProvider().get(cacheKey(paramText), clazz, isArray);
                }
                if (result == null) {
                    result = new Result<>();
                    result.setOK(false);
                    result.setMessage(e.getMessage() == null ? e.toString() : e.getMessage());
                }
                deliver(result, callback);
            }
        };
        switch (type) {
            case GET:
                glin.client().get(url, params, tag, listener);
                break;
            case POST:
                glin.client().post(url, params, tag, listener);
                break;
            default:
                glin.client().json(url, json, tag, listener);
                break;
        }
    }

    private Result<T> parse(RawResult response) {
        Result<T> result = null;
        if (glin.parserFactory() != null) {
            Parser parser = isArray ? glin.parserFactory().getListParser()
                    : glin.parserFactory().getParser();
            result = parser.parse(clazz, response);
        }
        if (result == null) {
            result = new Result<>();
            result.setOK(false);
            result.setMessage(response.getMessage());
            result.setCode(response.getCode());
        }
        return result;
    }

    private String cacheKey(String paramText) {
        String eigen = glin.cacheProvider().getParamsEigen();
        if (eigen != null && paramText != null) {
            Matcher m = Pattern.compile(eigen).matcher(paramText);
            if (m.matches() && m.groupCount() > 0) return url + m.group(1);
        }
        return url + paramText;
    }

    private void deliver(final Result<T> result, final Callback<T> callback) {
        glin.unregister(this);
        if (canceled) return;
        if (glin.resultInterceptor() != null && glin.resultInterceptor().intercept(result)) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!canceled) callback.onResponse(result);
            }
        });
    }
}
