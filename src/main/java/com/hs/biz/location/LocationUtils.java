/*
 * Static access to the most recent location result, which LocationHandler stores through setBean.
 */
package com.hs.biz.location;

import android.content.Context;

import com.hs.utils.data.AddressBean;

public class LocationUtils {

    /**
     * Starts as an empty AddressBean until a fix succeeds.
     */
    private static AddressBean bean = new AddressBean();

    public static AddressBean getBean(Context context) {
        return getPreviousBean(context);
    }

    /**
     * Starts a new one-shot fix and returns the bean from the previous fix at once; the new result
     * replaces it later.
     */
    public static AddressBean getPreviousBean(Context context) {
        new LocationHandler(context.getApplicationContext());
        return bean;

    }

    public static void getImmediatelyBean(Context context, LocationListener listener) {
        new LocationHandler(context.getApplicationContext(), listener);
    }

    public static void setBean(AddressBean bean) {
        LocationUtils.bean = bean;
    }

    public static String getLatitude() {
        // Gives the decimal as text, so 39.974784 becomes "39.974784".
        return "" + bean.getLatitude();
    }

    public static String getLongitude() {
        return "" + bean.getLongitude();
    }

    public static double getLatitudeD() {
        return bean.getLatitude();
    }

    public static double getLongitudeD() {
        return bean.getLongitude();
    }

    /**
     * Fixed sample address, marked with canSend false.
     */
    public static AddressBean getLocalPosition() {
        AddressBean b = new AddressBean();
        b.setArea("示例大楼");
        b.setLatitude(39.974784);
        b.setLongitude(116.490388);
        b.setRegion("示例市示例区示例路1号示例大楼");
        b.setCanSend(false);
        return b;
    }

}
