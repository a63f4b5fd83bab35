package com.galdarix.uhome.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.common.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * JSON requests over Volley on one request queue for the app. Each request carries the given
 * headers and a tag that {@link #cancelRequest(String)} cancels by. The "WithHeader" forms add the
 * answer's HTTP headers to the answer JSON under "Header"; the "NoHeaderResponse" forms give the
 * answer body alone.
 */
public class VolleyIMPL {

	private static final String TAG = VolleyIMPL.class.getSimpleName();

	private static RequestQueue mRequestQueue;

	public static void initRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(HaierApp.getContext());
		}
	}

	private static RequestQueue getRequestQueue() {
		initRequestQueue();
		return mRequestQueue;
	}

	public static void postWithHeader(String url, JSONObject params, Map<String, String> headers, IResponseListener listener, String tag) {
		add(new HeaderJsonRequest(Request.Method.POST, url, params, headers, true, listener), tag);
	}

	public static void putWithHeader(String url, JSONObject params, Map<String, String> headers, IResponseListener listener, String tag) {
		add(new HeaderJsonRequest(Request.Method.PUT, url, params, headers, true, listener), tag);
	}

	public static void getWithHeader(String url, Map<String, String> headers, IResponseListener listener, String tag) {
		add(new HeaderJsonRequest(Request.Method.GET, url, null, headers, true, listener), tag);
	}

	public static void getNoHeaderResponse(String url, Map<String, String> headers, IResponseListener listener, String tag) {
		add(new HeaderJsonRequest(Request.Method.GET, url, null, headers, false, listener), tag);
	}

	public static void postNoHeaderResponse(String url, JSONObject params, Map<String, String> headers, IResponseListener listener, String tag) {
		add(new HeaderJsonRequest(Request.Method.POST, url, params, headers, false, listener), tag);
	}

	public static void cancelRequest(String tag) {
		getRequestQueue().cancelAll(tag);
	}

	private static void add(Request<JSONObject> request, String tag) {
		LogUtil.d(TAG, request.getUrl());
		request.setTag(tag);
		getRequestQueue().add(request);
	}

	private static class HeaderJsonRequest extends JsonObjectRequest {

		private final Map<String, String> headers;
		private final boolean withResponseHeader;

		HeaderJsonRequest(int method, String url, JSONObject params, Map<String, String> headers,
				boolean withResponseHeader, IResponseListener listener) {
			super(method, url, params, listener, listener);
			this.headers = headers;
			this.withResponseHeader = withResponseHeader;
		}

		@Override
		public Map<String, String> getHeaders() {
			Map<String, String> map = new HashMap<String, String>();
			if (headers != null) {
				map.putAll(headers);
			}
			return map;
		}

		@Override
		protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
			try {
				String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
				JSONObject json = new JSONObject(body);
				if (withResponseHeader && response.headers != null) {
					json.put("Header", new JSONObject(response.headers));
				}
				return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
			} catch (UnsupportedEncodingException e) {
				return Response.error(new ParseError(e));
			} catch (JSONException e) {
				return Response.error(new ParseError(e));
			}
		}
	}
}
