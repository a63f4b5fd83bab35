package com.galdarix.uhome.food;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * Posts a JSON body to a URL off the UI thread and hands the response text back through
 * NetBackListener under the given method name. The name/value pairs go along as request headers.
 * The strings passed to execute() are ignored.
 */
public class HttpJsonLoader extends AsyncTask<String, Integer, String> {

	private Context mContext;
	private String url;
	private List<NameValuePair> mValues;
	private String methodName;
	private String json;
	private NetBackListener mNetBackListener;

	public HttpJsonLoader(Context context, String url, List<NameValuePair> values, String methodName,
			String json, NetBackListener netBackListener) {
		this.mContext = context;
		this.url = url;
		this.mValues = values;
		this.methodName = methodName;
		this.json = json;
		this.mNetBackListener = netBackListener;
	}

	@Override
	protected String doInBackground(String... arg0) {
		Log.d("http", methodName + " ------> " + json);
		final HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 30 * 1000);
		HttpConnectionParams.setSoTimeout(httpParameters, 30 * 1000);
		final HttpClient client = new DefaultHttpClient(httpParameters);
		return doHttpClientPost(client);
	}

	@Override
	protected void onPostExecute(String result) {
		Log.d("http", methodName + " result--->" + result);
		if (mNetBackListener != null && mContext != null) {
			mNetBackListener.jsonBack(methodName, result);
		}
	}

	// null for a blank URL or no response, "" on an exception, the status code as text on a
	// non-200 reply, otherwise the body.
	private String doHttpClientPost(HttpClient client) {
		String temp = null;
		if (url != null && url.trim().length() != 0) {
			HttpPost postMethod = new HttpPost(url);
			try {
				postMethod.setHeader("Accept", "application/json");
				postMethod.setHeader("Content-Type", "application/json;charset=UTF-8");
				if (mValues != null) {
					for (NameValuePair pair : mValues) {
						postMethod.setHeader(pair.getName(), pair.getValue());
					}
				}
				if (json != null) {
					postMethod.setEntity(new StringEntity(json, "UTF-8"));
				}
				HttpResponse response = client.execute(postMethod);
				if (response == null) {
					Log.d("http", "HttpJsonLoader--->服务器返回为空");
					return temp;
				}
				int statusCode = response.getStatusLine().getStatusCode();
				if (statusCode != HttpStatus.SC_OK) {
					Log.d("http", "HttpJsonLoader--->" + statusCode);
					return statusCode + "";
				}
				temp = EntityUtils.toString(response.getEntity(), "UTF-8");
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
				postMethod.abort();
			}
		}
		return temp;
	}

	public interface NetBackListener {
		void jsonBack(String methodName, String result);
	}
}
