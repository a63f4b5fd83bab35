// Stand-in for the AMap (Gaode) SDK class com.amap.api.location.AMapLocation: a fix with its address parts
// and an error code (0 = success). The stand-in client makes it from the device's own fix and the address Android's
// Geocoder finds for it; an address part that is not known is "".
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

import java.util.Locale;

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

    public AMapLocation(Location location) {
        super(location);
    }

    /** Takes the parts of the address found for this fix; a part not found (or no address) is "". */
    void setAddressOf(Address found) {
        Address address = found != null ? found : new Address(Locale.CHINA);
        mCountry = text(address.getCountryName());
        mProvince = text(address.getAdminArea());
        mCity = text(address.getLocality());
        mDistrict = text(address.getSubLocality());
        mStreet = text(address.getThoroughfare());
        mStreetNum = text(address.getSubThoroughfare());
        mAoiName = text(address.getFeatureName());
        mAddress = text(address.getAddressLine(0));
        mCityCode = "";
        mAdCode = "";
    }

    private static String text(String part) {
        return part == null ? "" : part;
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
