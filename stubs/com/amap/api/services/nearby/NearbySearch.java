// Stand-in for the AMap (Gaode) search SDK class com.amap.api.services.nearby.NearbySearch. The AMap nearby
// service cannot be reached: a search answers each listener on the main thread with no result and
// the network error code (1000 would be success).
package com.amap.api.services.nearby;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class NearbySearch {

    /** Error code for "the search service could not be reached". */
    static final int CODE_NETWORK_ERROR = 1804;

    public interface NearbyListener {
        void onUserInfoCleared(int rCode);

        void onNearbyInfoSearched(NearbySearchResult result, int rCode);

        void onNearbyInfoUploaded(int rCode);
    }

    public static class NearbyQuery {
        private LatLonPoint mCenterPoint;
        private int mCoordType;
        private int mRadius;
        private int mTimeRange;
        private NearbySearchFunctionType mType = NearbySearchFunctionType.DISTANCE_SEARCH;

        public void setCenterPoint(LatLonPoint centerPoint) {
            mCenterPoint = centerPoint;
        }

        public void setCoordType(int coordType) {
            mCoordType = coordType;
        }

        public void setRadius(int radius) {
            mRadius = radius;
        }

        public void setTimeRange(int timeRange) {
            mTimeRange = timeRange;
        }

        public void setType(NearbySearchFunctionType type) {
            mType = type;
        }
    }

    private static NearbySearch sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<NearbyListener> mListeners = new ArrayList<>();

    private NearbySearch() {
    }

    public static synchronized NearbySearch getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NearbySearch();
        }
        return sInstance;
    }

    public synchronized void addNearbyListener(NearbyListener listener) {
        mListeners.add(listener);
    }

    public synchronized void removeNearbyListener(NearbyListener listener) {
        mListeners.remove(listener);
    }

    /** The answer is posted, so a listener added right after this call still hears it. */
    public void searchNearbyInfoAsyn(NearbyQuery query) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                List<NearbyListener> listeners;
                synchronized (NearbySearch.this) {
                    listeners = new ArrayList<>(mListeners);
                }
                for (NearbyListener listener : listeners) {
                    listener.onNearbyInfoSearched(null, CODE_NETWORK_ERROR);
                }
            }
        });
    }
}
