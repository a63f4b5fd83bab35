/*
 * Volley request base that fixes the HTTP headers for every subclass. getHeaders is final and
 * builds a fresh map on each call, so subclasses cannot add or change headers.
 */
package com.telbevan.telbevan.net.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Base request for Volley requests that adds the common headers.
 */
public abstract class BaseRequest<T> extends Request<T> {

	public BaseRequest(int method, String url, Response.ErrorListener listener) {
		super(method, url, listener);
	}

	@Override
	public final Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Charset", "UTF_8");
		headers.put("Content-Type", "application/encr");
		headers.put("User-Agent", "WIFI-JX");
		return headers;
	}
}
