// Stand-in for the AMap (Gaode) SDK class com.amap.api.location.AMapLocationClient. It hands on to Android's own
// LocationManager: each start takes the device's last known fix (GPS, then the network provider) and delivers it,
// with the address Android's Geocoder finds for it, to the listener on the main thread as a successful AMapLocation.
// With no fix (none known, or no location permission) it delivers a failed fix (ERROR_CODE_FAILURE_CONNECTION), as
// the SDK does when it cannot locate.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;

    public AMapLocationClient(Context context) {
        mContext = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        mStarted = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted || mListener == null) {
                    return;
                }
                if (mOption.isOnceLocation()) {
                    mStarted = false;
                }
                Location fix = lastKnownFix();
                AMapLocation location;
                if (fix == null) {
                    location = new AMapLocation("lbs");
                    location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_CONNECTION);
                    location.setErrorInfo("定位服务不可用");
                } else {
                    location = new AMapLocation(fix);
                    if (mOption.isNeedAddress()) {
                        location.setAddressOf(addressOf(fix));
                    }
                }
                mListener.onLocationChanged(location);
            }
        });
    }

    private Location lastKnownFix() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return fix != null ? fix : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException noPermission) {
            return null;
        }
    }

    /** The address Android's Geocoder finds for the fix, or null where it finds none or has no service. */
    private Address addressOf(Location fix) {
        try {
            List<Address> found = new Geocoder(mContext, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (IOException noService) {
            return null;
        }
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }
}
