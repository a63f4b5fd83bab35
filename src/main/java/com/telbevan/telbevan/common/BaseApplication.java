package com.telbevan.telbevan.common;

import android.app.Application;
import android.text.TextUtils;

import com.a.a.d;
import com.a.a.p;
import com.a.a.q;
import com.a.a.w;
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
	private com.a.a.p requestQueue;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		SocketClient.init();
	}

	public static synchronized BaseApplication getInstance2() {
		return instance;
	}

	private com.a.a.p getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = q.a(this, null, -1);
		}

		return requestQueue;
	}

	public final <T> void addToRequestQueue(BaseRequest<T> req, String tag) {
		// 超时5000毫秒，重试1次
		req.a(new d(5000, 1, 1f));

		req.a(TextUtils.isEmpty(tag) ? TAG : tag);
		w.b("Adding request to queue: %s", req.a_9());
		if (requestQueue == null) {
			requestQueue = q.a(this, null, -1);
		}
		requestQueue.a(req);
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
        	requestQueue.a(tag);
        }
    }
}
