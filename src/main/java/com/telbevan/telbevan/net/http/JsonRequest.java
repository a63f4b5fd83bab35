package com.telbevan.telbevan.net.http;

import com.a.a.k;
import com.a.a.m;
import com.a.a.q;
import com.telbevan.telbevan.util.CryptoUtils;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequest extends BaseRequest<JSONObject> {

	@Override
	protected final void a_18(JSONObject response) {
		deliverJson(response);
	}
	private q.b_2<JSONObject> listener;
	private String requestBody;
	private JsonRequest(int method, String url, String requestBody, q.b_2<JSONObject> listener,
			q.a_2 errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
		this.requestBody = requestBody;
	}

    public JsonRequest(String url, String requestBody, q.b_2<JSONObject> listener, q.a_2 errorListener) {
		// 1 = POST
		this(1, url, requestBody, listener, errorListener);
	}
	@Override
	protected final String d_4() throws com.a.a.a_2 {
		return this.requestBody;
	}

	@Override
	protected final q<JSONObject> a(k response) {
		q parsed;

		try {
			// 响应体是加密的，先解密再解析
			byte response_result[] = CryptoUtils.getInstance().decrypt(response.a_8);
			String jsonString = new String(response_result, k.a(response.a_9));
			parsed = q.a(new JSONObject(jsonString), k.a(response));
		} catch (UnsupportedEncodingException e) {
			parsed = q.a(new m(e));
		} catch (JSONException je) {
			parsed = q.a(new m(je));
		} catch (Exception e) {
			e.printStackTrace();
			parsed = q.a(new m(e));
		}
		return parsed;
	}

	private void deliverJson(JSONObject response) {
		listener.a(response);
	}

}
