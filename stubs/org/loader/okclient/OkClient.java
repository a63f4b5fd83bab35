/* Stand-in for glin's OkHttp client (org.loader.okclient, not served by any registry): sends
 * glin's requests over the served OkHttp 3, asynchronously, each tagged for cancelling. */
package org.loader.okclient;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.loader.glin.RawResult;
import org.loader.glin.client.IClient;

public class OkClient implements IClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private OkHttpClient mClient;

    public OkClient() {
        mClient = new OkHttpClient();
    }

    @Override
    public void timeout(long ms) {
        mClient = mClient.newBuilder()
                .connectTimeout(ms, TimeUnit.MILLISECONDS)
                .readTimeout(ms, TimeUnit.MILLISECONDS)
                .writeTimeout(ms, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public void get(String url, Map<String, String> params, Object tag, Listener listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            listener.onFailure(new IOException("bad url: " + url));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        send(new Request.Builder().url(builder.build()).tag(tag).get(), listener);
    }

    @Override
    public void post(String url, Map<String, String> params, Object tag, Listener listener) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
        }
        send(request(url, listener), tag, form.build(), listener);
    }

    @Override
    public void json(String url, String json, Object tag, Listener listener) {
        send(request(url, listener), tag, RequestBody.create(JSON, json == null ? "" : json), listener);
    }

    @Override
    public void cancel(Object tag) {
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag == null ? call.request().tag() == null : tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag == null ? call.request().tag() == null : tag.equals(call.request().tag())) call.cancel();
        }
    }

    private Request.Builder request(String url, Listener listener) {
        try {
            return new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            listener.onFailure(new IOException("bad url: " + url, e));
            return null;
        }
    }

    private void send(Request.Builder builder, Object tag, RequestBody body, Listener listener) {
        if (builder == null) return;
        send(builder.tag(tag).post(body), listener);
    }

    private void send(Request.Builder builder, final Listener listener) {
        mClient.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body() == null ? null : response.body().string();
                } catch (IOException e) {
                    listener.onFailure(e);
                    return;
                } finally {
                    response.close();
                }
                listener.onResponse(new RawResult(response.code(), response.message(), body));
            }
        });
    }
}
