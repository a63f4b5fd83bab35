/* Stand-in for okhttputils (com.zhy.http.okhttp, not served by any registry): a callback whose
 * result is the response body as a string. */
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
