package com.galdarix.uhome.appliance.newVersion.util;

import android.os.Handler;
import android.text.TextUtils;

import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;
import com.galdarix.uhome.constant.UserLoginConstant;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取食材管理服务的 access_token：成功时保存并给 handler 发 200，失败时发 400
 */
public class AccessToken {

    private static final String FOOD_MANAGE_HOST = "http://fridge.example:8100/service/";

    public static void get(final Handler handler) {
        RetrofitFactory.getInstance().getCustomHaierAPi(FOOD_MANAGE_HOST)
                .getAccessToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Map<String, String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handler.sendEmptyMessage(400);
                    }

                    @Override
                    public void onNext(Map<String, String> map) {
                        String token = map == null ? null : map.get("access_token");
                        if (TextUtils.isEmpty(token)) {
                            handler.sendEmptyMessage(400);
                        } else {
                            UserLoginConstant.setFoodManageToken(token);
                            handler.sendEmptyMessage(200);
                        }
                    }
                });
    }
}
