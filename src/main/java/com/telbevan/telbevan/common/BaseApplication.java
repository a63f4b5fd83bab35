package com.telbevan.telbevan.common;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.telbevan.telbevan.net.http.BaseRequest;
import com.telbevan.telbevan.net.socket.SocketClient;

public class BaseApplication extends Application {

	/**
	 * Default request TAG
	 */
	private static final String TAG = BaseApplication.class.getSimpleName();

	private static BaseApplication instance;

	/**
	 * Global request queue for Volley
	 */
	private RequestQueue requestQueue;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		SocketClient.init();
	}

	public static synchronized BaseApplication getInstance2() {
		return instance;
	}

	private RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}

		return requestQueue;
	}

	public final <T> void addToRequestQueue(BaseRequest<T> req, String tag) {
		// 超时5000毫秒，重试1次
		req.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1f));

		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
		VolleyLog.d("Adding request to queue: %s", req.getUrl());
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		requestQueue.add(req);
	}

	private <T> void addToRequestQueue(BaseRequest<T> req) {
		addToRequestQueue(req, "");
	}

    /**
     * Cancels all pending requests by the specified TAG, it is important to specify a TAG so that
     * the pending/ongoing requests can be cancelled.
     */
    public final void cancelAll(Object tag) {
        if (requestQueue != null) {
        	requestQueue.cancelAll(tag);
        }
    }
}
