/*
 * Runs a single AMap location fix and turns its result into an AddressBean. A handler built with a
 * context starts the fix at once, while one from get() only builds its server, so start() must
 * follow. When the fix arrives, mapLocationListener checks it. fillAddress then saves the
 * coordinates and address text under the SP_ keys, updates DataProvider and LocationUtils, and
 * broadcasts when the position moved more than 1000 m. The listener is told of success or failure
 * and the server is stopped, while getLast reads the saved keys back without a new fix.
 */
package com.hs.biz.location;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.hs.utils.App;
import com.hs.utils.SpUtils;
import com.hs.utils.data.AddressBean;
import com.hs.utils.data.DataProvider;

public class LocationHandler {
    public static final String SP_LONG = "amap_location_longitude";
    public static final String SP_LAT = "amap_location_latitude";
    public static final String SP_REGION = "amap_location_region";
    public static final String SP_AREA = "amap_location_area";
    public static final String SP_CITY = "amap_location_city";

    private Context context;
    private LocationServer server;
    private LocationListener listener;

    /**
     * Uses the application context from App.get(); the server is created but not started, and no
     * listener is set until registerListener.
     */
    public static LocationHandler get() {
        LocationHandler handler = new LocationHandler();
        handler.context = App.get();
        handler.initServer();
        return handler;
    }

    /**
     * Sets no context and creates no server; start() depends on initServer having run first.
     */
    public LocationHandler() {
    }

    /**
     * Starts a fix immediately; with no listener the result only reaches the saved keys,
     * DataProvider and LocationUtils.
     */
    public LocationHandler(Context context) {
        this.context = context;
        once();
    }

    public LocationHandler(Context context, LocationListener listener) {
        this.context = context;
        this.listener = listener;
        once();
    }

    public void registerListener(LocationListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null when either saved coordinate is missing, empty or unparsable. Both parses run
     * before any DataProvider write, so a bad latitude changes nothing there. The cached bean
     * replaces DataProvider's address only when that address's longitude or latitude lies within
     * 0.001 of zero.
     */
    public AddressBean getLast() {
        SpUtils sp = SpUtils.get(App.get());
        AddressBean bean = null;
        String longStr = (String) sp.get(SP_LONG, null);
        if (!TextUtils.isEmpty(longStr)) {
            String latStr = (String) sp.get(SP_LAT, null);
            if (!TextUtils.isEmpty(latStr)) {
                try {
                    double longitude = Double.parseDouble(longStr);
                    double latitude = Double.parseDouble(latStr);
                    DataProvider.setLongitude(longitude);
                    DataProvider.setLatitude(latitude);
                    bean = new AddressBean();
                    bean.setLongitude(longitude);
                    bean.setLatitude(latitude);
                    bean.setRegion((String) sp.get(SP_REGION, null));
                    bean.setArea((String) sp.get(SP_AREA, null));
                    bean.setCity_name((String) sp.get(SP_CITY, null));

                    if (MapUtils.doubleEquals(DataProvider.getAddressBean().getLongitude(), 0, 0.001) ||
                            MapUtils.doubleEquals(DataProvider.getAddressBean().getLatitude(), 0, 0.001)) {
                        DataProvider.setAddressBean(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bean = null;
                }
            }
        }
        return bean;
    }

    public void start() {
        server.start();
    }

    private void initServer() {
        // mapLocationListener is a field initializer, so it is already set when the constructors
        // reach this call.
        server = new LocationServer(context, getDefaultOption(), mapLocationListener);
    }

    private void once() {
        Log.i("glin", "once 定位触发");
        initServer();
        start();
        Log.i("glin", "once 定位执行完毕");
    }

    /**
     * Single-fix mode means the listener fires for one result, after which onDestroy stops the
     * server.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setOnceLocation(true);//单次定位
        return mOption;
    }

    private AddressBean fillAddress(AMapLocation location) {
        // Plain string concatenation, so any null part appears as the text null inside region.
        String region = location.getCity() + location.getDistrict() + location.getStreet() + location.getStreetNum() + location.getAoiName(); //Address
        SpUtils.SpExt ext = new SpUtils.SpExt(SpUtils.get(App.get()));
        ext.add(SP_LONG, String.valueOf(location.getLongitude()))
                .add(SP_LAT, String.valueOf(location.getLatitude()))
                .add(SP_REGION, region)
                .add(SP_AREA, location.getAoiName())
                .add(SP_CITY, location.getCity())
                .apply();

        // Compared against DataProvider's previous coordinates before they are overwritten below;
        // reversing the order would compare the fix with itself and never report a change.
        boolean changed = MapUtils.locationChanged(location.getLatitude(), location.getLongitude(), DataProvider.getLatitude(), DataProvider.getLongitude());
        DataProvider.setLongitude(location.getLongitude());
        DataProvider.setLatitude(location.getLatitude());
        AddressBean bean = new AddressBean();
        bean.setLongitude(location.getLongitude());
        bean.setLatitude(location.getLatitude());
        bean.setRegion(region);
        bean.setCity_name(location.getCity());
        bean.setDetail_location("");
        bean.setArea(location.getAoiName());
        if (MapUtils.doubleEquals(DataProvider.getAddressBean().getLongitude(), 0, 0.001) ||
                MapUtils.doubleEquals(DataProvider.getAddressBean().getLatitude(), 0, 0.001)) {
            DataProvider.setAddressBean(bean);
        }
        // Makes this fix what LocationUtils.getBean returns from now on.
        LocationUtils.setBean(bean);
        if (changed) {
            Intent intentTemp = new Intent("com.haiersmart.app.update_fridge_info");
            // Lets receivers in stopped applications also get the broadcast.
            intentTemp.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
            if (context != null) {
                //位置发生改变，通知更新冰箱信息
                context.sendBroadcast(new Intent(intentTemp));
            }
        }
        return bean;
    }

    /**
     * False only when both coordinates are within 0.001 of zero: (0.0005, 0.0002) is rejected,
     * while (116.49, 0) passes.
     */
    private boolean isLocationValided(double lon, double lat) {
        return !MapUtils.doubleEquals(lon, 0, 0.001) || !MapUtils.doubleEquals(lat, 0, 0.001);
    }

    /**
     * Dropping the listener means any later callback reaches no caller, so each handler reports at
     * most once.
     */
    private void onDestroy() {
        if (listener != null) {
            listener = null;
        }
        if (server != null) {
            server.stop();
        }
    }

    private AMapLocationListener mapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            VdsAgent.onLocationChanged(this, location);
            // A null location or a non-zero error code counts as failure, like the near-zero
            // coordinates below.
            if (location != null && location.getErrorCode() == 0) {
                if (isLocationValided(location.getLongitude(), location.getLatitude())) {
                    AddressBean bean = fillAddress(location);
                    if (listener != null) {
                        listener.mLocationSuccess(bean);
                    }
                    Log.e("------>city",String.valueOf(location.getCity()));
                } else {
                    if (listener != null) {
                        listener.mLocationFailed();
                    }
                }
            } else {
                if (listener != null) {
                    listener.mLocationFailed();
                }
            }

            // Runs on success and failure alike, ending this handler after its one fix.
            onDestroy();
        }
    };

}
