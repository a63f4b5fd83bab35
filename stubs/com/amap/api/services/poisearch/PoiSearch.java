// Stand-in for the AMap (Gaode) search SDK class com.amap.api.services.poisearch.PoiSearch. It asks AMap's place
// search service (http://place.example/place/search, answered by standin.PlaceService) off the main thread for the
// places of the query's text (or, with none, its category) in the query's city, a page of them; they answer on the
// main thread with 1000 (success). Where the service cannot be reached or fails, the network error code.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import okio.BufferedSource;
import okio.Okio;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class PoiSearch {

    private static final String SEARCH_URL = "http://place.example/place/search";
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
    private final Query mQuery;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        final String what = mQuery.mQueryString == null || mQuery.mQueryString.isEmpty()
                ? mQuery.mCategory : mQuery.mQueryString;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(SEARCH_URL + "?keyword=" + encode(what)
                            + "&city=" + encode(mQuery.mCity) + "&page=" + mQuery.mPageNum + "&size=" + mQuery.mPageSize)
                            .openConnection();
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        answer(null, CODE_NETWORK_ERROR);
                        return;
                    }
                    String body;
                    try (BufferedSource in = Okio.buffer(Okio.source(conn.getInputStream()))) {
                        body = in.readUtf8();
                    }
                    JSONArray places = new JSONObject(body).getJSONArray("places");
                    ArrayList<PoiItem> pois = new ArrayList<>();
                    for (int i = 0; i < places.length(); i++) {
                        pois.add(poiOf(places.getJSONObject(i)));
                    }
                    answer(new PoiResult(mQuery, pois), CODE_SUCCESS);
                } catch (Exception e) {
                    answer(null, CODE_NETWORK_ERROR);
                }
            }
        }, "place search").start();
    }

    private static String encode(String text) throws Exception {
        return URLEncoder.encode(text == null ? "" : text, "UTF-8");
    }

    /** A place the service found, as a point of interest: its name, street, district, city and province. */
    private static PoiItem poiOf(JSONObject place) throws Exception {
        PoiItem poi = new PoiItem("", new LatLonPoint(place.getDouble("latitude"), place.getDouble("longitude")),
                place.getString("name"), place.getString("address"));
        poi.setAdName(place.getString("district"));
        poi.setCityName(place.getString("city"));
        poi.setProvinceName(place.getString("province"));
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
