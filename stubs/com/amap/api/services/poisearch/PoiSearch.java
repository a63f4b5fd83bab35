// Stand-in for the AMap (Gaode) search SDK class com.amap.api.services.poisearch.PoiSearch. The AMap search
// service cannot be reached, so the search hands on to Android's own Geocoder, as the location stand-in does: the
// places it finds for the query's text (or category) in the query's city answer on the main thread with 1000
// (success), at most a page of them; where the Geocoder has no service or fails, the network error code.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiSearch {

    /** Error code for "the search service could not be reached". */
    static final int CODE_NETWORK_ERROR = 1804;
    static final int CODE_SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String mQueryString;
        private final String mCategory;
        private final String mCity;
        private int mPageSize = 20;
        private int mPageNum;

        public Query(String queryString, String category, String city) {
            mQueryString = queryString;
            mCategory = category;
            mCity = city;
        }

        public void setPageSize(int pageSize) {
            mPageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;
    private final Query mQuery;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mContext = context;
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        String what = mQuery.mQueryString == null || mQuery.mQueryString.isEmpty() ? mQuery.mCategory : mQuery.mQueryString;
        String city = mQuery.mCity == null ? "" : mQuery.mCity;
        if (!Geocoder.isPresent()) {
            answer(null, CODE_NETWORK_ERROR);
            return;
        }
        new Geocoder(mContext, Locale.CHINA).getFromLocationName((city + " " + what).trim(), mQuery.mPageSize,
                new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        ArrayList<PoiItem> pois = new ArrayList<>();
                        for (Address address : addresses) {
                            pois.add(poiOf(address));
                        }
                        answer(new PoiResult(mQuery, pois), CODE_SUCCESS);
                    }

                    @Override
                    public void onError(String message) {
                        answer(null, CODE_NETWORK_ERROR);
                    }
                });
    }

    /** A place the Geocoder found, as a point of interest: its name, street, district, city and province. */
    private static PoiItem poiOf(Address address) {
        PoiItem poi = new PoiItem("", new LatLonPoint(address.getLatitude(), address.getLongitude()),
                address.getFeatureName(), address.getMaxAddressLineIndex() < 0 ? "" : address.getAddressLine(0));
        poi.setAdName(address.getSubLocality());
        poi.setCityName(address.getLocality());
        poi.setProvinceName(address.getAdminArea());
        return poi;
    }

    private void answer(final PoiResult result, final int code) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPoiSearched(result, code);
                }
            }
        });
    }
}
