package com.smart.haier.zhenwei.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.BuildConfig;
import com.smart.haier.zhenwei.model.RequestParamsMode;
import com.smart.haier.zhenwei.ui.body.BjDataBody;
import com.smart.haier.zhenwei.ui.body.ZhenWeiUserInfoConstant;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求: JSON bodies are POSTed and GETs sent on the shared OkHttpUtils client; the callback's
 * parseNetworkResponse runs on the network thread, onResponse/onError/onAfter on the main thread.
 */
public class HttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static int sequenceIndex = 1;

    /**
     * 旧接口: 请求发往 BuildConfig.BASE_URL
     */
    public static void uploadJson(RequestParamsMode mode, Callback callback) {
        uploadJson(BuildConfig.BASE_URL, mode, callback, null);
    }

    public static void uploadJson(RequestParamsMode mode, Callback callback, Object tag) {
        uploadJson(BuildConfig.BASE_URL, mode, callback, tag);
    }

    public static void uploadJson(String url, Object body, Callback callback) {
        uploadJson(url, body, callback, null);
    }

    /**
     * @param body a String is sent as it is, anything else as its Gson JSON
     */
    public static void uploadJson(String url, Object body, Callback callback, Object tag) {
        String json = body instanceof String ? (String) body : new Gson().toJson(body);
        L.d("HttpUtils uploadJson url = " + url + ", body = " + json);
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, json));
        if (tag != null) {
            builder.tag(tag);
        }
        execute(builder.build(), callback);
    }

    /**
     * 新接口: BJ body
     */
    public static void uploadJson1(String url, BjDataBody body, Callback callback) {
        uploadJson(url, body, callback, null);
    }

    public static void uploadJson1(String url, BjDataBody body, Callback callback, Object tag) {
        uploadJson(url, body, callback, tag);
    }

    /**
     * GET, the params (may be null) go into the query string
     */
    public static void get(String url, Param params, Callback callback) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.build().entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        execute(new Request.Builder().url(urlBuilder.build()).get().build(), callback);
    }

    private static void execute(final Request request, final Callback callback) {
        final int id = 0;
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        if (callback != null) {
            callback.onBefore(request, id);
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResult(call, e, callback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailResult(call, new IOException("Canceled!"), callback, id);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFailResult(call, new IOException("request failed , reponse's code is : " + response.code()), callback, id);
                        return;
                    }
                    Object o = callback == null ? null : callback.parseNetworkResponse(response, id);
                    sendSuccessResult(o, callback, id);
                } catch (Exception e) {
                    sendFailResult(call, e, callback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private static void sendFailResult(final Call call, final Exception e, final Callback callback, final int id) {
        if (callback == null) {
            return;
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void sendSuccessResult(final Object object, final Callback callback, final int id) {
        if (callback == null) {
            return;
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object, id);
                callback.onAfter(id);
            }
        });
    }

    /**
     * 取消 tag 对应的请求
     */
    public static void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * 新接口返回码 "00000" 为成功
     */
    public static boolean isResponseOk(String code) {
        return "00000".equals(code);
    }

    public static Param params() {
        return new Param();
    }

    /**
     * 请求参数
     */
    public static class Param {
        private final Map<String, Object> mMap = new HashMap<>();

        public Param put(String key, Object value) {
            mMap.put(key, value);
            return this;
        }

        public Map<String, Object> build() {
            return mMap;
        }
    }

    // 取得序列号 yyyyMMddHHmmss + 6 位序号
    public static synchronized String genSequenceId() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", sequenceIndex++);
    }

    public static String getTimestamplong() {
        return System.currentTimeMillis() + "";
    }

    /**
     * 签名: MD5(param + appId + appKey + timestamp), 小写十六进制
     */
    public static String genSign(String param, String timestamp) {
        String source = param + ZhenWeiUserInfoConstant.APPID + ZhenWeiUserInfoConstant.APPKEY + timestamp;
        try {
            byte[] sign = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
            StringBuilder signBuffer = new StringBuilder();
            for (byte b : sign) {
                String hexStr = Integer.toHexString(b & 0xff);
                if (hexStr.length() == 1) {
                    signBuffer.append('0');
                }
                signBuffer.append(hexStr);
            }
            return signBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
