// Stand-in for the Umeng online-parameter SDK (com.umeng.onlineconfig.OnlineConfigAgent), which no
// registry serves. updateOnlineConfig fetches the app's online parameters from the parameter service
// (http://onlineconfig.example/params, answered by standin.OnlineConfigService) off the main thread and
// keeps them in the app's SharedPreferences; getConfigParams reads them from there. A key never
// received reads as the empty string; when the fetch fails, the parameters kept before stay.
package com.umeng.onlineconfig;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import okio.BufferedSource;
import okio.Okio;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

public class OnlineConfigAgent {

    private static final String PARAMS_URL = "http://onlineconfig.example/params";
    private static final String PREFS = "umeng_online_params";

    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    private OnlineConfigAgent() {
    }

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void updateOnlineConfig(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(PARAMS_URL).openConnection();
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return;
                    }
                    String body;
                    try (BufferedSource in = Okio.buffer(Okio.source(conn.getInputStream()))) {
                        body = in.readUtf8();
                    }
                    JSONObject params = new JSONObject(body).getJSONObject("params");
                    SharedPreferences.Editor editor = prefs.edit().clear();
                    for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        editor.putString(key, params.getString(key));
                    }
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "online config").start();
    }

    public String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }
}
