/* Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry): the callback of a
 * request: onBefore and inProgress hooks, parseNetworkResponse on the network thread, then
 * onResponse or onError, and last onAfter. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    public void onBefore(Request request, int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    public void onAfter(int id) {
    }
}
