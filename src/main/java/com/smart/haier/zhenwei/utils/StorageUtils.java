/*
 * Requests the warehouse ID for a latitude and longitude by sending a LOCATION_WID JSON request;
 * the reply goes to callback, and okHttpTag is passed through.
 */
package com.smart.haier.zhenwei.utils;

import com.smart.haier.zhenwei.constant.MethodId;
import com.zhy.http.okhttp.callback.Callback;

public class StorageUtils {
    /**
     * 通过经纬度获取当前地址的仓库ID
     */
    public static void getWidByLocation(double lat, double lon, Callback callback, Object okHttpTag) {
        HttpUtils.uploadJson(RequestParamsBuilder.getBuilder()
                .setHeaderMethodId(MethodId.LOCATION_WID)
                .setBodyLat(lat)
                .setBodyLon(lon)
                .build(), callback, okHttpTag);
    }
}
