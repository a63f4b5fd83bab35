package com.galdarix.food;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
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
 * NetBackListener, under the type the caller gave. The name-value pairs are sent as headers.
 */
public class HttpJsonLoader extends AsyncTask<String, Integer, String> {

	private Context mContext;
	private String url;
	private List<NameValuePair> mValues;
	private String type;
	private String json;
	private NetBackListener mNetBackListener;

	public HttpJsonLoader(Context context, String url, List<NameValuePair> values, String type, String json,
			NetBackListener netBackListener) {
		this.mContext = context;
		this.url = url;
		this.mValues = values;
		this.type = type;
		this.json = json;
		this.mNetBackListener = netBackListener;
	}

	@Override
	protected String doInBackground(String... arg0) {
		Log.d("http", type + " ------> " + json);
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, 30 * 1000);
		HttpConnectionParams.setSoTimeout(httpParameters, 30 * 1000);
		HttpClient client = new DefaultHttpClient(httpParameters);
		if (url == null || url.trim().length() == 0) {
			return null;
		}
		HttpPost postMethod = new HttpPost(url);
		try {
			postMethod.setHeader("Accept", "application/json");
			postMethod.setHeader("Content-Type", "application/json;charset=UTF-8");
			if (mValues != null) {
				for (NameValuePair pair : mValues) {
					postMethod.setHeader(pair.getName(), pair.getValue());
				}
			}
			postMethod.setEntity(new StringEntity(json == null ? "" : json, "UTF-8"));
			HttpResponse response = client.execute(postMethod);
			if (response == null) {
				return null;
			}
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				return statusCode + "";
			}
			return EntityUtils.toString(response.getEntity());
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			postMethod.abort();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (mNetBackListener != null && mContext != null) {
			mNetBackListener.jsonBack(type, result);
		}
	}

	public interface NetBackListener {
		void jsonBack(String type, String result);
	}
}
