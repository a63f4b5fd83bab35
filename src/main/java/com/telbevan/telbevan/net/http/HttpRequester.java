/*
 * Sends a JSON POST through the application's Volley queue and routes the outcome to an
 * HttpResponseListener. An instance of this class serves as the success listener, while an
 * anonymous ErrorListener forwards failures. send is the public entry point and passes an empty
 * tag, which BaseApplication replaces with its default tag.
 */
package com.telbevan.telbevan.net.http;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telbevan.telbevan.common.BaseApplication;
import com.telbevan.telbevan.util.LogUtils;

import org.json.JSONObject;

public class HttpRequester implements Response.Listener<JSONObject> {

	private final static String TAG = "Http";

	HttpResponseListener listener;

	private HttpRequester(HttpResponseListener listener) {
		this.listener = listener;
	}

	@Override
	public void onResponse(JSONObject result) {
		// With a null listener the result is neither delivered nor logged.
		if (listener != null) {
			listener.receiveSuccess(result);
			if (result != null) {
				LogUtils.info(TAG, "result=" + result);
			}
		}
	}

	private static void sendRequest(String url, String params, String tag, final HttpResponseListener listener) {
		LogUtils.info(TAG, "params=" + params);
		JsonRequest request = new JsonRequest(url, params, new HttpRequester(listener),
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (listener != null) {
							if (error != null) {
								LogUtils.error(TAG, "error=" + error.getLocalizedMessage());
							}
							listener.receiveFailed(error.getLocalizedMessage());
						}
					}
				});

		// Needs BaseApplication.onCreate to have run first, because getInstance2 returns the
		// instance stored there.
		BaseApplication.getInstance2().addToRequestQueue(request, tag);
	}

	public static void send(String url, String params, final HttpResponseListener listener) {

		sendRequest(url, params, "", listener);
	}

	private static void cancelAll(String tag) {
		BaseApplication.getInstance2().cancelAll(tag);
	}

	public HttpRequester() {
	}

}
