package com.galdarix.food;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The food service's lists: each method sends one GET and maps the JSON reply with Gson; null when
 * the reply is missing or can't be parsed.
 */
public class Http2Service {

	private static final String TAG = Http2Service.class.getSimpleName();
	/** The food service, the host of food/add and food/eat. */
	private static final String FOOD_SERVICE = "http://api.example:9367/service/v1/food";
	private static final String FOOD_LIST = FOOD_SERVICE + "/list";

	/** The food list of the service. */
	public static FoodDomainlist getFridgeActivitiesList() {
		return fromJson(get(FOOD_LIST), FoodDomainlist.class);
	}

	/** The foods of one fridge, asked with the access token of the food service. */
	public static FoodDomainlistGet getFridgeFoodList(String token, String devId) {
		try {
			String url = FOOD_LIST + "?access_token=" + URLEncoder.encode(String.valueOf(token), "UTF-8")
					+ "&deviceId=" + URLEncoder.encode(String.valueOf(devId), "UTF-8");
			return fromJson(get(url), FoodDomainlistGet.class);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static <T> T fromJson(String json, Class<T> type) {
		if (json == null) {
			return null;
		}
		try {
			return new Gson().fromJson(json, type);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The body of a GET, or null when the request fails. */
	private static String get(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(30 * 1000);
			conn.setReadTimeout(30 * 1000);
			conn.setRequestProperty("Accept", "application/json");
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.d(TAG, url + " ---> " + conn.getResponseCode());
				return null;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			reader.close();
			return sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
