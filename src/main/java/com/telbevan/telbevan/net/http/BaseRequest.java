package com.telbevan.telbevan.net.http;

import com.a.a.n;
import com.a.a.q;

import java.util.HashMap;
import java.util.Map;

/**
 * Base request for Volley requests that adds the common headers.
 */
public abstract class BaseRequest<T> extends n<T> {

	public BaseRequest(int method, String url, q.a_2 listener) {
		super(method, url, listener);
	}

	@Override
	public final Map<String, String> a_13() throws com.a.a.a_2 {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Charset", "UTF_8");
		headers.put("Content-Type", "application/encr");
		headers.put("User-Agent", "WIFI-JX");
		return headers;
	}
}
