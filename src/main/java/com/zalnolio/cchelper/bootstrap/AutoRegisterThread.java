/*
 * Registers the account with the server once, on a background thread. The product type and a
 * stored flag decide whether to send. If sending, the register URL comes from ServerConfig, a JSON
 * body is built, and the body is posted. The stored flag is set only when the server answers "1"
 * or "3". Once that happens, later runs return before building any request.
 */
package com.zalnolio.cchelper.bootstrap;

import android.content.Context;
import android.text.TextUtils;

import com.zalnolio.cchelper.config.FileInfoFactory;
import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.JsonParamsBuilder;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.ServerConfig;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;

public class AutoRegisterThread extends Thread {
	private Context mContext;
	private String account;
	private String secret;

	public AutoRegisterThread(Context mContext, String account, String secret) {
		this.mContext = mContext;
		this.account = account;
		this.secret = secret;
	}

	public void run() {
		String url = null;
		String message = null;
		// Any other productType leaves message null, so run returns below without posting.
		switch (FileInfoFactory.productType) {
		case SMRAT_SDK:
			// A true flag means an earlier registration was accepted, so nothing is sent again.
			if (!SharedPreferencesUtils.getAutoRegisterThird()) {
				url = ServerConfig.getAutoRegisterUrl();
				if (TextUtils.isEmpty(url)) {
					Logger.d("Smart AutoRegisterThread url is null，");
					return;
				}
				message = JsonParamsBuilder.buildAutoRegisterParams(mContext,
						account, secret);
			} else {
				return;
			}

			break;
		// Follows the same flow as the SDK case, but the body comes from the builder variant that
		// adds service parameters.
		case B2B:
			if (!SharedPreferencesUtils.getAutoRegisterThird()) {
				url = ServerConfig.getAutoRegisterUrl();
				if (TextUtils.isEmpty(url)) {
					Logger.d("B2B AutoRegisterThread url is null，");
					return;
				}
				message = JsonParamsBuilder
						.buildAutoRegisterWithServiceParams(mContext, account,
								secret);
			} else {
				return;
			}

			break;

		}
		// Also covers a builder that returns an empty body, so nothing is posted without content.
		if (TextUtils.isEmpty(message)) {
			return;
		}

		// The outcome arrives only through the callbacks below; run returns no status.
		sendRegistration(url, message);
	}

	/**
	 * Posts the registration request to the cc server.
	 * 
	 * @param url
	 *            request url
	 * @param message
	 *            request params
	 */
	private void sendRegistration(String url, String message) {

		HttpUtils.postMessage(url, message,
				new AsyncHttpURLConnection.AsyncHttpEvents() {

					@Override
					public void onHttpProgress(int progress) {

					}

					@Override
					public void onHttpError(String message) {
						Logger.d("AutoRegisterThread error message = " + message);
					}

					@Override
					public void onHttpComplete(String params) {
						try {
							Logger.d("AutoRegisterThread  response = " + params);
							// Any other answer leaves the flag unset, so the next run sends again.
							// A null response throws here and ends in the catch's log line.
							if (params.equals("1") || params.equals("3")) {
								
								SharedPreferencesUtils.setAutoRegisterThird(true);
							}
						} catch (Exception e) {
							e.printStackTrace();
							Logger.d("AutoRegisterThread request user failed");
						}
					}
				});
	}

}
