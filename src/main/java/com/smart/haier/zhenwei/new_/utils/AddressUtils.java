/*
 * Fetches the user's default address. The caller's uid body is wrapped by BJDataBodyUtil and
 * posted as JSON to the address endpoint. The reply goes straight to the caller's typed callback,
 * and the tag is passed with the request.
 */
package com.smart.haier.zhenwei.new_.utils;

import com.smart.haier.zhenwei.new_.bean.DefaultAddressResponse;
import com.smart.haier.zhenwei.new_.body.BaseUIDBody;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;

public class AddressUtils {


    public static synchronized void getDefaultAddress(BaseUIDBody baseUIDBody, OkHttpResultCallback<DefaultAddressResponse> callback, Object tag) {
        String apiUrl = "https://ecommerce.example/v1/userAddress/address.default.get";

        String uploadBody = BJDataBodyUtil.getBJDataBodyByInvoke(baseUIDBody, true);
        HttpUtils.uploadJson(apiUrl, uploadBody, callback, tag);
    }


}
