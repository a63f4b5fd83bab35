/*
 * Fetches the server URL configuration on a background thread. The caller first runs one of the
 * three prepare methods to build the request body, may set a listener, and then starts the thread.
 * run posts that body to ServerConfig.officialRequestUri. On code 1, the response's url object
 * goes to ServerConfig.parseServerConfig, and its boolean picks onSuccess or onFailed. Every other
 * outcome reports onFailed, including another code, an HTTP error, or malformed JSON.
 */
package com.zalnolio.cchelper.bootstrap;

import android.content.Context;

import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.JsonParamsBuilder;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class InitUrlsThread extends Thread {
	/**
	 * Holds the body from whichever prepare method ran last, since each call replaces it. It is
	 * null when posted if none ran.
	 */
	String paramsMessage;
	private InitUrlsCallback listener;

	public interface InitUrlsCallback {
		void onSuccess();

		void onFailed();
	}

	/**
	 * Returns this so the call can be chained before start.
	 */
	public InitUrlsThread setListener(InitUrlsCallback listener) {
		if (this.listener != listener) {
			this.listener = listener;
		}
		return this;
	}

	public void prepareParams(Context context, String officeId, String salt) {
		paramsMessage = JsonParamsBuilder.buildRequestQueryParams(context,
				officeId, salt);
	}

	public void prepareFallbackParams(Context context, String companyId,
			String salt) {

		paramsMessage = JsonParamsBuilder.buildCompanyQueryParams(context,
				companyId, salt);
	}

	/**
	 * prepare getting initial urls
	 * 
	 */
	public void prepareSignedParams(Context context, String businessType,
			String salt, String signedKey) {
		paramsMessage = JsonParamsBuilder.buildBrokerQueryParams(context,
				businessType, salt, signedKey);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Thread#run()
	 */
	@Override
	public void run() {
		postInitUrls();
	}

	private void postInitUrls() {
		Logger.d("InitUrlsThread：url = " + ServerConfig.officialRequestUri);
		Logger.d("paramsMessage = " + paramsMessage);

		HttpUtils.postMessage(ServerConfig.officialRequestUri, paramsMessage, new AsyncHttpURLConnection.AsyncHttpEvents() {

			@Override
			public void onHttpProgress(int progress) {

			}

			@Override
			public void onHttpError(String message) {
				Logger.d("onHttpError initurls error message = " + message);
				if (listener != null) {
					listener.onFailed();
				}
			}

			@Override
			public void onHttpComplete(String params) {
				try {
					final JSONObject mJsonObject = new JSONObject(params);
					Logger.d("onHttpComplete initUrl " + params);
					// getInt throws JSONException when code is missing or not numeric, which
					// reports onFailed through the catch.
					int code = mJsonObject.getInt("code");
					if (code == 1) {
						// store the salt returned by the server
						if (mJsonObject.has("salt")) {
							ServerConfig.setCustomUrl(mJsonObject.getString("salt"));
						}
						// getJSONObject throws when url is absent. The catch then reports
						// onFailed, after any salt was already stored.
						boolean result = ServerConfig
								.parseServerConfig(mJsonObject
										.getJSONObject("url"));
						Logger.d("onHttpComplete initUrl is succ：" + result);
						if (listener != null) {
							if (result) {
								listener.onSuccess();
							} else {
								listener.onFailed();
							}
						}
					} else {
						Logger.d("onHttpComplete initUrl code is :" + code);
						if (listener != null) {
							listener.onFailed();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (listener != null) {
						listener.onFailed();
					}

				}

			}
		});
	}
}
