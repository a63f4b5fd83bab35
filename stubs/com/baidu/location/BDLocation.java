// Stand-in for the Baidu location SDK class com.baidu.location.BDLocation: a fix with its address parts.
package com.baidu.location;

public class BDLocation {

    private String mAddrStr;
    private String mProvince;
    private String mCity;

    public String getAddrStr() {
        return mAddrStr;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }
}
