package com.galdarix.uhome.appliance.newVersion.retrofit;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.api.HaierApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * 按服务地址生成 HaierApi：json 接口用 Gson，xml 接口用 SimpleXml，返回 RxJava 的 Observable
 */
public class RetrofitFactory {

    private static final int TIME_OUT = 30;

    private static volatile RetrofitFactory instance;

    private final OkHttpClient mClient;

    private RetrofitFactory() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
    }

    public static RetrofitFactory getInstance() {
        if (instance == null) {
            synchronized (RetrofitFactory.class) {
                if (instance == null) {
                    instance = new RetrofitFactory();
                }
            }
        }
        return instance;
    }

    /** json 接口，baseUrl 以 / 结尾 */
    public HaierApi getCustomHaierAPi(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(HaierApi.class);
    }

    /** https 接口，证书按系统信任的证书校验 */
    public HaierApi getCustomHaierSSLAPi(String baseUrl, Context context) {
        return getCustomHaierAPi(baseUrl);
    }

    /** xml 接口 */
    public HaierApi getCustomXmlHaierAPi(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mClient)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(HaierApi.class);
    }
}
