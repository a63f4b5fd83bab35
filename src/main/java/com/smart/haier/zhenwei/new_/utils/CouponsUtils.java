/*
 * Fetches the coupons available to a user. The caller's body is wrapped by BJDataBodyUtil and
 * posted as JSON to the coupon endpoint. The reply is handed unchanged to the caller's typed
 * callback, and the tag is passed with the request.
 */
package com.smart.haier.zhenwei.new_.utils;

import com.smart.haier.zhenwei.new_.bean.AvailableCouponsResponse;
import com.smart.haier.zhenwei.new_.body.AvailableCouponsBody;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;

public class CouponsUtils {


    public static synchronized void getAvailableCoupons(AvailableCouponsBody availableCouponsBody, OkHttpResultCallback<AvailableCouponsResponse> callback, Object tag) {
        String apiUrl = "https://ecommerce.example/v1/coupon/user.availablecoupons";

        String uploadBody = BJDataBodyUtil.getBJDataBodyByInvoke(availableCouponsBody, true);
        HttpUtils.uploadJson(apiUrl, uploadBody, callback, tag);
    }

}
