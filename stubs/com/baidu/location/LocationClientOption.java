// Stand-in for the Baidu location SDK class com.baidu.location.LocationClientOption (the options the app sets).
package com.baidu.location;

public class LocationClientOption {

    private boolean mOpenGps;
    private String mCoorType = "gcj02";
    private String mAddrType;
    private boolean mIsNeedAddress;

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public void setAddrType(String addrType) {
        mAddrType = addrType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }
}
