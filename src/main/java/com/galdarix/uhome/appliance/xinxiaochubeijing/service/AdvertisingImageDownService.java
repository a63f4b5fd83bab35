/*
 * Fetches the launch-image settings from a home-page endpoint and keeps a copy of that image in
 * the app cache directory. Each intent is handled on the IntentService worker thread, so the
 * blocking network and file calls stay off the main thread. The flow is: check connectivity, post
 * the JSON parameters, parse the reply into AdvertisingImage, and on code "200" download the image
 * to a temporary file. That file then replaces the saved image, and the URL is stored through
 * SPUtils. Failures are only logged and never retried; the static path helper lets other code find
 * the saved file.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.AdvertisingImage;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.SPUtils;
import com.ta.utdid2.android.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AdvertisingImageDownService extends IntentService {

    /**
     * IntentService needs a name for its worker thread, and the class's simple name is used.
     */
    public AdvertisingImageDownService() {
        super(AdvertisingImageDownService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        //是否联网
        boolean net = NetworkUtils.isConnected(this);
        // Without a connection nothing is requested, and the saved image and stored URL are left
        // as they are.
        if (net) {
            String data = new Gson().toJson(HttpUtils.params()
                    .put("system", 1)
                    .put("version", SpUserInfoUtils.getInstance(getApplicationContext()).getAppVersion())
                    .build());
            String url = "http://api.example/homePageCon/homePage";
            L.d("获取启动图开始 url 地址 = " + url);
            // request returns an empty string when the URL is empty or any exception occurs, so
            // the parse below must cope with a missing reply.
            String response = request(url, data);
            L.d("获取启动图的接口返回结果 response = " + response);
            try {
                AdvertisingImage advertisingImage = new Gson().fromJson(response, AdvertisingImage.class);
                // The code is compared as a string, and any other value leaves the cached image
                // untouched.
                if ("200".equals(advertisingImage.getCode())) {

                    L.d("本地启动图 url = " + SPUtils.getAdvertisingImageUrl(AdvertisingImageDownService.this));

                    //下载
                    BufferedInputStream bufferedInputStream = null;
                    BufferedOutputStream bufferedOutputStream = null;
                    FileOutputStream fileOutputStream = null;
                    Response resp = requestImageFile(advertisingImage.getHomePageUrl());
                    String ADVERTISING_IMAGE_PATH = getAdvertisingImagePath();
                    File file = new File(ADVERTISING_IMAGE_PATH);
                    // Writing to a sibling ".tmp" file first keeps the previous image whole until
                    // the new download is complete.
                    File tmpFile = new File(ADVERTISING_IMAGE_PATH + ".tmp");
                    try {
                        // A non-2xx status throws after the finally block closes the body, so the
                        // old image is kept and the outer catch logs the error.
                        if (!resp.isSuccessful()) {
                            throw new IOException("HTTP " + resp.code());
                        }
                        // A temporary file left by an earlier interrupted run is discarded before
                        // writing starts.
                        if (tmpFile.exists()) {
                            tmpFile.delete();
                        }
                        tmpFile.createNewFile();
                        fileOutputStream = new FileOutputStream(tmpFile);
                        bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

                        bufferedInputStream = new BufferedInputStream(resp.body().byteStream());
                        byte[] b = new byte[1024];
                        int len = -1;
                        while ((len = bufferedInputStream.read(b)) != -1) {
                            bufferedOutputStream.write(b, 0, len);
                            bufferedOutputStream.flush();
                        }
                    } finally {
                        // Runs whether or not the copy throws; closeIoStream skips nulls, so
                        // streams that were never opened are passed safely.
                        closeIoStream(bufferedInputStream);
                        closeIoStream(bufferedOutputStream);
                        closeIoStream(fileOutputStream);
                        closeIoStream(resp.body());
                    }
                    // The target is deleted first because File.renameTo behaves differently across
                    // platforms when the destination already exists.
                    if (file.exists()) {
                        //删除之前保存的图片
                        file.delete();
                    }
                    if (!tmpFile.renameTo(file)) {
                        throw new IOException("rename failed");
                    }
                    // The URL is stored only after the rename succeeds, so the saved URL always
                    // matches the file on disk.
                    SPUtils.putAdvertisingImageUrl(AdvertisingImageDownService.this, advertisingImage.getHomePageUrl());
                    L.d("下载启动图并已经保存到本地 " + advertisingImage.getHomePageUrl());
                }
            } catch (Exception e) {
                // One catch covers parsing, download and rename failures, and each of them ends
                // only in a log line.
                e.printStackTrace();
                L.d("请求启动图报错 " + e.getMessage());
            }
        } else {
            L.d("请求启动图无网络 ");
        }
    }

    /**
     * The caller owns the returned Response and must close its body.
     */
    private Response requestImageFile(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        return OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
    }

    /**
     * 同步请求
     */
    private String request(String url, String data) {
        String result = "";
        try {
            if (TextUtils.isEmpty(url)) {
                return result;
            }
            Request.Builder builder = new Request.Builder()
                    .url(url);
            // With no data the request stays a GET; otherwise the data is sent as a JSON POST
            // body.
            if (!TextUtils.isEmpty(data)) {
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
                builder.post(body);
            }
            Request request = builder.build();
            Response response = OkHttpUtils.getInstance().getOkHttpClient()
                    .newCall(request)
                    .execute();
            // string() reads the whole body and closes it.
            result = response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Swallows IOException so that closing in a finally block cannot hide the exception that is
     * already in flight.
     */
    private void closeIoStream(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getAdvertisingImagePath() {
        // The file sits in the cache directory, which the system may clear, so it may be gone when
        // read.
        return HaierApp.getContext().getCacheDir() + "/advertising.jpg";
    }
}
