package com.hs.biz.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One location client with its option and listener; start asks for fixes, stop ends it.
 */
public class LocationServer {

    private final AMapLocationClient mClient;

    public LocationServer(Context context, AMapLocationClientOption option, AMapLocationListener listener) {
        mClient = new AMapLocationClient(context.getApplicationContext());
        mClient.setLocationOption(option);
        mClient.setLocationListener(listener);
    }

    public void start() {
        mClient.startLocation();
    }

    public void stop() {
        mClient.stopLocation();
        mClient.onDestroy();
    }
}
