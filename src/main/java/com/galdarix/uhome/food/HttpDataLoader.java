/*
 * Runs one form-encoded HTTP POST off the main thread and hands the response text to a listener on
 * the UI thread. The constructor stores the url, parameters and a methodName tag. doInBackground
 * logs the parameters, builds a client with 30-second connect and read timeouts, and calls
 * doHttpClientPost. onPostExecute then passes methodName and the result to the listener. The
 * result is the body on status 200, the status code as text on other statuses, an empty string on
 * encoding or I/O failure, and null for a blank url or a null response.
 */
package com.galdarix.uhome.food;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpDataLoader extends AsyncTask<String, Integer, String> {

	private boolean isProgress;
	private Context mContext;
	private List<NameValuePair> mValues;
	private OnNetBackListener mOnNetBackListener;
	private String methodName;
	private String url;

	public HttpDataLoader(Context context, String url,
			List<NameValuePair> values, String methodName,
			OnNetBackListener onNetBackListener) {
		// Passes true for isProgress.
		this(context, url, true, values, methodName, onNetBackListener);
	}

	public HttpDataLoader(Context context, String url, boolean isProgress,
			List<NameValuePair> values, String methodName,
			OnNetBackListener onNetBackListener) {

		this.mContext = context;
		this.url = url;
		this.isProgress = isProgress;
		this.mValues = values;
		this.methodName = methodName;
		this.mOnNetBackListener = onNetBackListener;

	}

	// 在调用task .execute()之后
	protected void onPreExecute() {
	}

	@Override
	protected String doInBackground(String... arg0) {
		// With parameters a=1 and b=2 the loop builds "{ a:1 , b:2 , ", and cutting the last two
		// characters before appending "}" gives "{ a:1 , b:2 }".
		if (mValues != null && mValues.size() != 0) {
			String log = methodName + " ------> { ";
			for (NameValuePair nameValuePair : mValues) {
				log = log + nameValuePair.getName();
				log = log + ":";
				log = log + nameValuePair.getValue();

				log = log + " , ";
			}
			Log.d("http", log.substring(0, log.length() - 2) + "}");
		} else {
			Log.d("http", methodName + " ------> 无参数请求！");
		}

		// 设置请求参数项
		final HttpParams httpParameters = new BasicHttpParams();

		// 设置连接超时和 Socket 超时
		HttpConnectionParams.setConnectionTimeout(httpParameters, 30 * 1000);
		HttpConnectionParams.setSoTimeout(httpParameters, 30 * 1000);

		final HttpClient client = new DefaultHttpClient(httpParameters);
		// The strings passed to execute() are ignored; the request comes only from the constructor
		// fields.
		return doHttpClientPost(client);
	}

	protected void onPostExecute(String result) {
		Log.d("", "result--->" + result);
		if (mOnNetBackListener != null) {
			// The listener fires only when both it and the context are non-null.
			if (mContext != null) {
				mOnNetBackListener.netBack(methodName, result);
			}
		}
	}

	// 使用post 请求得到正确的数据对象
	private String doHttpClientPost(HttpClient client) {
		String temp = null;
		if (url != null && url.trim().length() != 0) {
			HttpPost postMethod = new HttpPost(url);

			// A null parameter list is sent as an empty form body rather than failing.
			try {
				// 编码POST请求参数
				UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
						mValues != null ? mValues : Collections.<NameValuePair> emptyList(),
						"utf-8");
				// 设置请求头
				postMethod.setHeader("Accept", "application/json");
				postMethod.setHeader("Content-Type",
						"application/x-www-form-urlencoded");

				// 设置请求参数项
				postMethod.setEntity(entity);

				// 执行请求
				HttpResponse response = client.execute(postMethod);

				// 判断返回对象，服务器无返回时返回 null
				if (response == null) {
					postMethod.abort();
					Log.d("http", "ApiTask--->服务器返回为空");
					return temp;
				}

				// 判断写了返回值，去除异常状态，其他状态为请求服务器不正确返回
				int statusCode = response.getStatusLine().getStatusCode();
				// Any status other than 200 reaches the listener as its code in text, such as
				// "404", in place of a body.
				if (statusCode != HttpStatus.SC_OK) {
					postMethod.abort();
					Log.d("http", "ApiTask--->" + statusCode);
					return response.getStatusLine().getStatusCode() + "";
				}

				// 获取返回结果
				temp = EntityUtils.toString(response.getEntity());
				// 解码失败时仍返回原始结果
				try {
					// Decoding is for the log only: temp keeps the raw body, and a decode failure
					// is caught so that body is still returned.
					Log.d("http", "UTF--->" + URLDecoder.decode(temp, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			} catch (UnsupportedEncodingException e) {
				temp = "";
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				temp = "";
				e.printStackTrace();
			} catch (IOException e) {
				temp = "";
				e.printStackTrace();
			} finally {
				// The request is aborted on every exit from the try, including after the body has
				// been read.
				postMethod.abort();
			}
		}

		return temp;
	}

	public interface OnNetBackListener {
		void netBack(String methodName, String backStr);
	}
}
