/*
 * A POST request whose body is the given string's bytes. Its response body is decrypted with
 * CryptoUtils, decoded with the charset from the response headers, parsed into a JSONObject and
 * handed to the stored listener on delivery. Any failure in decryption, decoding or parsing
 * becomes a ParseError, which Volley routes to the error listener instead.
 */
package com.telbevan.telbevan.net.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.telbevan.telbevan.util.CryptoUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequest extends BaseRequest<JSONObject> {

	@Override
	protected final void deliverResponse(JSONObject response) {
		deliverJson(response);
	}
	private Response.Listener<JSONObject> listener;
	private String requestBody;
	private JsonRequest(int method, String url, String requestBody, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
		this.requestBody = requestBody;
	}

    public JsonRequest(String url, String requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		// 1 = POST
		this(1, url, requestBody, listener, errorListener);
	}
	@Override
	public final byte[] getBody() throws AuthFailureError {
		// getBytes() without a charset uses the platform default encoding, and a null requestBody
		// throws here.
		return this.requestBody.getBytes();
	}

	@Override
	protected final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		Response parsed;

		try {
			// 响应体是加密的，先解密再解析
			byte response_result[] = CryptoUtils.getInstance().decrypt(response.data);
			// parseCharset falls back to Volley's default charset when Content-Type names none.
			String jsonString = new String(response_result, HttpHeaderParser.parseCharset(response.headers));
			// The cache headers parsed from the response are attached so that Volley can cache
			// this parsed entry.
			parsed = Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			parsed = Response.error(new ParseError(e));
		} catch (JSONException je) {
			parsed = Response.error(new ParseError(je));
		} catch (Exception e) {
			e.printStackTrace();
			parsed = Response.error(new ParseError(e));
		}
		return parsed;
	}

	private void deliverJson(JSONObject response) {
		listener.onResponse(response);
	}

}
