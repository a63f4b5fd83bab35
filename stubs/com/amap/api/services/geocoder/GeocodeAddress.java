// Stand-in for the AMap (Gaode) search SDK class com.amap.api.services.geocoder.GeocodeAddress: a geocoded address.
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress implements Parcelable {

    private String mFormatAddress;
    private LatLonPoint mLatLonPoint;

    public GeocodeAddress() {
    }

    public LatLonPoint getLatLonPoint() {
        return mLatLonPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFormatAddress);
        dest.writeParcelable(mLatLonPoint, flags);
    }

    public static final Creator<GeocodeAddress> CREATOR = new Creator<GeocodeAddress>() {
        @Override
        public GeocodeAddress createFromParcel(Parcel source) {
            GeocodeAddress address = new GeocodeAddress();
            address.mFormatAddress = source.readString();
            address.mLatLonPoint = source.readParcelable(LatLonPoint.class.getClassLoader());
            return address;
        }

        @Override
        public GeocodeAddress[] newArray(int size) {
            return new GeocodeAddress[size];
        }
    };
}
