// Stand-in for the AMap (Gaode) SDK class com.amap.api.location.AMapLocation: a fix with its address parts
// and an error code (0 = success). The stand-in client only ever hands out failed fixes.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** The location service could not be reached. */
    public static final int ERROR_CODE_FAILURE_CONNECTION = 4;

    private int mErrorCode = LOCATION_SUCCESS;
    private String mErrorInfo = "success";
    private int mLocationType;
    private String mCountry;
    private String mProvince;
    private String mCity;
    private String mCityCode;
    private String mDistrict;
    private String mAdCode;
    private String mStreet;
    private String mStreetNum;
    private String mAoiName;
    private String mAddress;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrorInfo() {
        return mErrorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        mErrorInfo = errorInfo;
    }

    public int getLocationType() {
        return mLocationType;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getAdCode() {
        return mAdCode;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getStreetNum() {
        return mStreetNum;
    }

    public String getAoiName() {
        return mAoiName;
    }

    public String getAddress() {
        return mAddress;
    }
}
