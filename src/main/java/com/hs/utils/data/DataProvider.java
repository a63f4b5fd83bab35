package com.hs.utils.data;

import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.hs.utils.UserUtils;

/**
 * Values the modules share at run time: the last known position and address, and the
 * verify_info block that every request carries.
 */
public class DataProvider {

    private static double sLatitude;
    private static double sLongitude;
    private static AddressBean sAddressBean = new AddressBean();
    private static String sDeviceId = "";

    public static double getLatitude() {
        return sLatitude;
    }

    public static void setLatitude(double latitude) {
        sLatitude = latitude;
    }

    public static double getLongitude() {
        return sLongitude;
    }

    public static void setLongitude(double longitude) {
        sLongitude = longitude;
    }

    /**
     * Never null: an empty AddressBean until one is set.
     */
    public static AddressBean getAddressBean() {
        return sAddressBean;
    }

    public static void setAddressBean(AddressBean addressBean) {
        sAddressBean = addressBean == null ? new AddressBean() : addressBean;
    }

    public static void setDeviceId(String deviceId) {
        sDeviceId = deviceId == null ? "" : deviceId;
    }

    /**
     * The app block (app id, version, user) and the device block (with the last known position) for
     * the request whose data is given.
     */
    public static Object getVerifyInfo(JSONObject data) {
        JSONObject verifyInfo = new JSONObject();
        verifyInfo.put("app", new AppBean(UserUtils.userId()));
        JSONObject device = new JSONObject();
        device.put("device_id", sDeviceId);
        device.put("model", Build.MODEL);
        device.put("system_version", Build.VERSION.RELEASE);
        device.put("longitude", sLongitude);
        device.put("latitude", sLatitude);
        verifyInfo.put("device", device);
        return verifyInfo;
    }
}
