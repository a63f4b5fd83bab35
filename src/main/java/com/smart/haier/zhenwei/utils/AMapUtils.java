/*
 * Wraps the AMap location, POI, reverse-geocode, coordinate-conversion and nearby-search APIs
 * behind a lazily created singleton. Each public method builds a fresh SDK request, starts it
 * asynchronously and reports the outcome through a callback interface. Three pieces of state
 * outlive a call: the current location client, kept so destoryLocation can release it and cleared
 * once its one-shot fix arrives; the latest PoiSearch; and the nearby listener, which each
 * searchNear swaps out so only one stays registered. startLocation calls preLocation before the
 * request starts, so that callback always comes before the result callback.
 */
package com.smart.haier.zhenwei.utils;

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
 * <pre>
 *   desc  ：高德地图 SDK Utils
 * </pre>
 */
public class AMapUtils {

    /**
     * Created on the first getInstance call and reused for the life of the process.
     */
    private static AMapUtils aMapUtils;

    /**
     * Rebuilt on each startLocation call, so settings from one request do not carry over to the
     * next.
     */
    private AMapLocationClientOption mLocationOption;

    /**
     * Holds the most recent search; each startSearch replaces it.
     */
    private PoiSearch poiSearch;

    /**
     * The client from the latest startLocation call, or null once its fix has been delivered or
     * destoryLocation has run.
     */
    private AMapLocationClient mLocationClient;

    /**
     * The listener last added to NearbySearch, kept so the next searchNear can remove it before
     * adding a new one.
     */
    private NearbySearch.NearbyListener mNearbyListener;

    private AMapUtils() {
    }

    public static synchronized AMapUtils getInstance() {
        synchronized (AMapUtils.class) {
            if (aMapUtils == null) {
                aMapUtils = new AMapUtils();
            }
        }
        return aMapUtils;
    }

    /**
     * Returns a new client on every call; nothing is cached here.
     */
    private AMapLocationClient getAMapLocationClient(Context context) {

        return new AMapLocationClient(context);
    }

    /**
     * 初始化定位 Option
     */
    private void initLocation() {
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Single-fix mode makes the listener fire once per startLocation call, and the callback
        // relies on that when it destroys the client.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
    }

    /**
     * 开始位置信息，结果通过 OnLocationFinish 返回
     *
     * @param context Context
     * @param finish  OnLocationFinish
     */
    public void startLocation(Context context, OnLocationFinish finish) {
        initLocation();
        // The final local is what the listener captures, so the callback tears down its own client
        // even if a later startLocation has already replaced mLocationClient.
        final AMapLocationClient aMapLocationClient = getAMapLocationClient(context);
        mLocationClient = aMapLocationClient;
        aMapLocationClient.setLocationOption(mLocationOption);
        aMapLocationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                VdsAgent.onLocationChanged(this, aMapLocation);

                // Error code 0 means success; any other code passes only the SDK's error text to
                // locationFailed.
                if (aMapLocation.getErrorCode() == 0) {

                    finish.locationSuccess(aMapLocation);

                } else {
                    finish.locationFailed(aMapLocation.getErrorInfo());
                }
                // The client is stopped and destroyed after a single result, whether it succeeded
                // or failed, so every call to startLocation creates a new client.
                aMapLocationClient.stopLocation();
                aMapLocationClient.onDestroy();
                // The field is cleared only if it still points at this client, so a newer request
                // started in the meantime is not dropped.
                if (mLocationClient == aMapLocationClient) {
                    mLocationClient = null;
                }
            }
        });
        finish.preLocation();
        aMapLocationClient.startLocation();
    }

    /**
     * 停止定位
     *
     * @param context Context
     */
    private void stopLocation(Context context) {

        this.getAMapLocationClient(context).stopLocation();
    }

    /**
     * 销毁定位
     *
     * @param context Context
     */
    public void destoryLocation(Context context) {

        // The null check makes repeat calls do nothing; the context argument is not used.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * 开始查询 poi 信息，结果通过 OnSearchPOIListener 返回
     *
     * @param context        Context
     * @param poiName        地址名
     * @param poiCategory    地址类型
     * @param locationCity   城市
     * @param listener       OnSearchPOIListener
     */
    public void startSearch(final Context context, String poiName, String poiCategory, String locationCity, final OnSearchPOIListener listener) {

        // Final so the callback can compare the returned query against this exact request.
        final PoiSearch.Query query = initQuery(poiName, poiCategory, locationCity);

        poiSearch = new PoiSearch(context, query);

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {

                // Only rCode 1000 counts as success. Any other code, or a null result or query,
                // reports that nothing was found.
                if (rCode == 1000) {
                    if (poiResult != null && poiResult.getQuery() != null) {
                        // 是否是同一条
                        if (poiResult.getQuery().equals(query)) {
                            // A result whose query differs from this call's query goes to onFailed
                            // instead, so a stale result is not handed to this listener.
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
        // Asynchronous: the listener runs later, after this method has returned.
        poiSearch.searchPOIAsyn();
    }

    private PoiSearch.Query initQuery(String poiName, String poiCategory, String locationCity) {

        PoiSearch.Query query;

        // The name wins over the category. With a non-empty name the category is ignored and sent
        // as "". With an empty or null name the search runs by category alone, with "" as the
        // keyword.
        if (!TextUtils.isEmpty(poiName)) {

            query = new PoiSearch.Query(poiName, "", locationCity); //市

        } else {

            query = new PoiSearch.Query("", poiCategory, locationCity); //市
        }

        query.setPageSize(10); // 设置每页最多返回多少条 poi item
        query.setPageNum(0); // 设置查第一页

        return query;
    }

    /**
     * 根据经纬度获地址信息 ，结果通过 OnGeocodeSearchListener 返回
     *
     * @param context  Context
     * @param lat      纬度
     * @param lng      经度
     * @param listener OnGeocodeSearchListener
     */
    public void getNearAddress(Context context, double lat, double lng, GeocodeSearch.OnGeocodeSearchListener listener) {

        // Asks for results within 1000 around the point using AMAP coordinates; the caller's
        // listener goes straight to the SDK, so the caller handles raw results and error codes.
        final RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(lat, lng), 1000, GeocodeSearch.AMAP);

        GeocodeSearch geocoderSearch = new GeocodeSearch(context);

        geocoderSearch.setOnGeocodeSearchListener(listener);

        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * 百度坐标系转高德坐标系
     *
     * @param context 上下文
     * @param type    坐标系类型（未使用，固定按 BAIDU 转换）
     * @param lat     纬度
     * @param lng     经度
     */
    public DPoint convert(Context context, CoordinateConverter.CoordType type, double lat, double lng) {

        CoordinateConverter converter = new CoordinateConverter(context);
        // CoordType.BAIDU 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.BAIDU);
        // sourceLatLng待转换坐标点 DPoint类型
        DPoint sourceLatLng = new DPoint();
        sourceLatLng.setLatitude(lat);
        sourceLatLng.setLongitude(lng);
        // Stays null if coord or convert throws, so callers must handle a null return.
        DPoint desLatLng = null;
        try {
            converter.coord(sourceLatLng);
            // desLatLng 转换后的坐标，DPoint类型
            desLatLng = converter.convert();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return desLatLng;
    }

    /**
     * 搜索周边信息 ，结果通过 OnSearchNearListener 返回
     *
     * @param context  Context
     * @param lat      纬度
     * @param lng      经度
     * @param listener OnSearchNearListener
     */
    public void searchNear(Context context, double lat, double lng, final OnSearchNearListener listener) {

        NearbySearch.NearbyQuery query = new NearbySearch.NearbyQuery();
        // 设置搜索的中心点
        query.setCenterPoint(new LatLonPoint(lat, lng));
        // 设置返回结果的数据格式类型
        query.setCoordType(1);
        // 设置查询半径
        query.setRadius(1000);
        // 设置查询结果的时间
        query.setTimeRange(1000);
        // 设置查询方式为距离搜索
        query.setType(NearbySearchFunctionType.DISTANCE_SEARCH);

        // NearbySearch is obtained through getInstance, which is why listeners from earlier calls
        // can still be attached to it and have to be removed.
        final NearbySearch nearbySearch = NearbySearch.getInstance(context);

        //开始搜索
        nearbySearch.searchNearbyInfoAsyn(query);

        // Removing the previous listener stops an earlier caller's callback from firing on this
        // search's result.
        if (mNearbyListener != null) {
            nearbySearch.removeNearbyListener(mNearbyListener);
        }
        mNearbyListener = new NearbySearch.NearbyListener() {

            @Override
            public void onUserInfoCleared(int i) {
            }

            @Override
            public void onNearbyInfoSearched(NearbySearchResult result, int rCode) {

                // 1000 means success; any other code is included in the failure message, so a code
                // of 2000, for example, appears at the end of that text.
                if (rCode == 1000) {

                    listener.onSuccess(result);

                } else {

                    listener.onFailed("周边搜索出现异常，异常码为：" + rCode);
                }
            }

            @Override
            public void onNearbyInfoUploaded(int i) {
            }
        };
        nearbySearch.addNearbyListener(mNearbyListener);
    }

    /**
     * Within one startLocation call, preLocation comes first, then exactly one of locationSuccess
     * or locationFailed.
     */
    public interface OnLocationFinish {

        void preLocation();

        void locationSuccess(AMapLocation aMapLocation);

        void locationFailed(String error);
    }

    public interface OnSearchPOIListener {

        void onSuccess(PoiResult poiResult);

        void onFailed(String error);

    }

    public interface OnSearchNearListener {

        void onSuccess(NearbySearchResult nearbySearchResult);

        void onFailed(String error);

    }
}
