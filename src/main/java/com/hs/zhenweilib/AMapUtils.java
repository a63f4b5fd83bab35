/*
 * Wraps AMap one-shot location, POI keyword search, reverse geocoding, Baidu-to-AMap coordinate
 * conversion and nearby search behind one lazily created instance. Each call builds new SDK
 * objects and reports back asynchronously through the nested listener interfaces. The instance
 * keeps the newest location client in mLocationClient so destoryLocation can release it. It keeps
 * the last nearby listener in mNearbyListener so the next searchNear can remove it. A location
 * request ends itself: after its first result the client is stopped and destroyed.
 */
package com.hs.zhenweilib;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchFunctionType;
import com.amap.api.services.nearby.NearbySearchResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * Description:  高德地图工具类
 */
public class AMapUtils {

    private PoiSearch poiSearch;
    private AMapLocationClientOption mLocationOption;
    private AMapLocationClient mLocationClient;
    private NearbySearch.NearbyListener mNearbyListener;

    //单例
    private static AMapUtils aMapUtils;

    private AMapUtils() {

    }

    /**
     * The whole method holds the class lock, so concurrent first calls still create only one
     * instance.
     */
    public static synchronized AMapUtils getInstance() {
        if (aMapUtils == null) {
            synchronized (AMapUtils.class) {
                if (aMapUtils == null) {
                    aMapUtils = new AMapUtils();
                }
            }

        }
        return aMapUtils;
    }

    /**
     * 初始化定位核心类
     */
    private AMapLocationClient getAMapLocationClient(Context context) {
        // Every call returns a new client, which the caller must destroy.
        return new AMapLocationClient(context);
    }

    /**
     * 设置单次定位参数
     */
    private void initLocation() {
        // Rebuilt on every startLocation, so options are not carried over between requests.
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mLocationOption.setOnceLocation(true);//设置单次定位
        mLocationOption.setOnceLocationLatest(true);
    }

    /**
     * 开始定位
     */
    public void startLocation(Context context, final OnLocationFinish locationFinish) {
        //第一步初始化数据
        initLocation();
        // The field now points at this newest client; a client started by an earlier call is no
        // longer reachable through it.
        AMapLocationClient locationClient = getAMapLocationClient(context);
        mLocationClient = locationClient;
        //第二步设置定位参数
        locationClient.setLocationOption(mLocationOption);

        //第三步设置定位回调
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                VdsAgent.onLocationChanged(this, aMapLocation);
                // An error code of 0 is success; anything else passes the SDK's error text to
                // locationFailed.
                if (aMapLocation.getErrorCode() == 0) {
                    locationFinish.locationSuccess(aMapLocation);
                } else {
                    locationFinish.locationFailed(aMapLocation.getErrorInfo());
                }
                // One result ends the request. The field is cleared only if it still holds this
                // client, so a newer client started meanwhile stays tracked for destoryLocation.
                locationClient.stopLocation();
                locationClient.onDestroy();
                if (mLocationClient == locationClient) {
                    mLocationClient = null;
                }
            }
        });
        // preLocation runs on the caller's thread before the client starts, so it comes before any
        // result callback.
        locationFinish.preLocation();
        //启动定位
        locationClient.startLocation();
    }

    private void stopLocation(Context context) {
        AMapLocationClient locationClient = getAMapLocationClient(context);
        locationClient.stopLocation();
    }

    /**
     * Releases only the tracked client. With none tracked this does nothing, and a second call
     * after the first has no effect.
     */
    public void destoryLocation(Context context) {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * Starts an asynchronous search for the first page of up to 10 POIs. rCode 1000 with a result
     * whose query equals the sent one goes to onSuccess, and a different query reports 未知错误. A
     * null result, a null query or any other code reports 未搜索到结果.
     */
    public void startSearch(Context context, String search, String cityCode, String city, final OnSearchPOIListener listener) {
        final PoiSearch.Query query = initQuery(search, cityCode, city);
        poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                if (rCode == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                        if (poiResult.getQuery().equals(query)) {// 是否是同一条
                            listener.onSuccess(poiResult);
                        } else {
                            listener.onFailed("未知错误");
                        }
                    } else {
                        listener.onFailed("未搜索到结果");
                    }

                } else {
                    listener.onFailed("未搜索到结果");
                }

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

    // 搜索query建立
    private PoiSearch.Query initQuery(String keyWord, String cityCode, String city) {
        // A non-empty keyword searches by keyword with no type. A null or empty keyword instead
        // passes cityCode as the POI type argument.
        PoiSearch.Query query;
        // keyWord表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域（空字符串代表全国）
        if (!TextUtils.isEmpty(keyWord)) {
            query = new PoiSearch.Query(keyWord, "", city);
        } else {
            query = new PoiSearch.Query("", cityCode, city);
        }

        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        return query;
    }


    //--------------------------------------------获取地址-----------------------------------------------

    /**
     * 逆地理编码, 获取坐标点附近的地址
     */
    public void getNearAddress(Context context, double latitude,
                               double longitude, GeocodeSearch.OnGeocodeSearchListener listener) {
        // Reverse geocodes within a 1000 radius, treating the point as AMap coordinates; the
        // caller's listener gets the SDK result directly.
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 1000f, GeocodeSearch.AMAP);
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(listener);
        // 异步获取逆转地理结果的接口，该方法异步返回查询得到的逆转地理编码结果。
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    /**
     * 返回转换坐标, 源坐标按百度坐标系处理, 转换失败返回null
     */
    public DPoint convert(Context context,
                          CoordinateConverter.CoordType coordType, double latitude,
                          double longitude) {
        CoordinateConverter converter = new CoordinateConverter(context);
        converter.from(CoordinateConverter.CoordType.BAIDU);
        // 执行转换操作
        DPoint desLatLng = null;
        DPoint sourceLatLng = new DPoint();
        sourceLatLng.setLatitude(latitude);
        sourceLatLng.setLongitude(longitude);
        // Any exception from coord or convert is printed and swallowed, and null is returned.
        try {
            converter.coord(sourceLatLng);
            desLatLng = converter.convert();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return desLatLng;
    }

    //--------------------------------------------不常用 ----------------------------------------------

    /**
     * 周边搜索
     */
    public void searchNear(Context context, double latitude,
                           double longitude, final OnSearchNearListener listener) {
        // Queries nearby information within radius 1000 around the point, with coordinate type 1,
        // a time range of 1000 and distance-type results.
        NearbySearch.NearbyQuery query = new NearbySearch.NearbyQuery();
        // 设置查询中心点
        LatLonPoint centerPoint = new LatLonPoint(latitude, longitude);
        query.setCenterPoint(centerPoint);
        // 设置查询坐标系类型
        query.setCoordType(1);
        // 设置查询最大半径
        query.setRadius(1000);
        // 设置查询时间
        /**
         * 设置查询时间后，在查询超过此时间后将不会返回
         * 结果。这样既可以满足查询结果时效性要求，也能适应网络环境较差带来的结果返回延迟问题。
         */
        query.setTimeRange(1000);
        // 设置返回结果为距离查询
        query.setType(NearbySearchFunctionType.DISTANCE_SEARCH);
        // 异步查询周边信息
        NearbySearch nearbySearch = NearbySearch.getInstance(context);
        nearbySearch.searchNearbyInfoAsyn(query);

        // Removes the listener added by the previous call before adding this call's listener, so
        // an earlier caller's listener is not notified again.
        if (mNearbyListener != null) {
            nearbySearch.removeNearbyListener(mNearbyListener);
        }
        mNearbyListener = new NearbySearch.NearbyListener() {
            @Override
            public void onNearbyInfoSearched(NearbySearchResult result, int rCode) {
                // rCode 1000 is success; any other code reaches onFailed with the code appended to
                // the message.
                if (rCode == 1000) {
                    listener.onSuccess(result);
                } else {
                    listener.onFailed("周边搜索出现异常，异常码为：" + rCode);
                }
            }

            @Override
            public void onUserInfoCleared(int i) {

            }

            @Override
            public void onNearbyInfoUploaded(int i) {

            }
        };
        nearbySearch.addNearbyListener(mNearbyListener);
    }


    //------------------------------- interface 接口------------------------------------------------

    public interface OnLocationFinish {
        /**
         * Called before locating starts; one of the two result methods follows when the first fix
         * or error arrives.
         */
        void preLocation();

        void locationSuccess(AMapLocation location);

        void locationFailed(String reason);
    }

    public interface OnSearchPOIListener {
        /**
         * Receives the first page of a matching POI search, or a fixed failure message.
         */
        void onSuccess(PoiResult result);

        void onFailed(String reason);
    }

    public interface OnSearchNearListener {
        /**
         * Receives the raw nearby result, or a message that contains the failing rCode.
         */
        void onSuccess(NearbySearchResult result);

        void onFailed(String reason);
    }
}
