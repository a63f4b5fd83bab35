/*
 * Holds one address record (consignee, region, detail text, coordinates and flags) and lets it
 * pass between Android components as a Parcelable. Getters and setters give plain field access
 * with no checks. writeToParcel writes all twelve fields in a fixed order, and the protected
 * Parcel constructor reads them back in that same order. CREATOR is the entry point the framework
 * uses to rebuild an instance or allocate an array of them.
 */
package com.hs.utils.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBean implements Parcelable {

    @Override
    public String toString() {
        // Lists every field for logging; most string fields are wrapped in quotes so an empty
        // value shows as '' and a null one as 'null', while city_name is printed bare.
        return "AddressBean{" +
                "freezer_site_id='" + freezer_site_id + '\'' +
                ", consignee_name='" + consignee_name + '\'' +
                ", consignee_phone='" + consignee_phone + '\'' +
                ", region='" + region + '\'' +
                ", detail_location='" + detail_location + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", is_default=" + is_default +
                ", tag=" + tag +
                ", canSend=" + canSend +
                ",city_name=" + city_name +
                ", area='" + area + '\'' +
                '}';
    }

    private String freezer_site_id;

    private String consignee_name;
    private String consignee_phone;
    private String region;
    private String detail_location;
    private double latitude;
    private double longitude;
    /**
     * Kept as an int rather than a boolean; writeInt and readInt carry whatever number is stored,
     * so values other than 0 or 1 survive a parcel round trip.
     */
    private int is_default;
    /**
     * Both boolean flags travel through the parcel as a single byte each.
     */
    private boolean tag;
    private boolean canSend;
    private String area;
    private String city_name;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getFreezer_site_id() {
        return freezer_site_id;
    }

    public void setFreezer_site_id(String freezer_site_id) {
        this.freezer_site_id = freezer_site_id;
    }

    public String getConsignee_name() {
        return consignee_name;
    }

    public void setConsignee_name(String consignee_name) {
        this.consignee_name = consignee_name;
    }

    public String getConsignee_phone() {
        return consignee_phone;
    }

    public void setConsignee_phone(String consignee_phone) {
        this.consignee_phone = consignee_phone;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDetail_location() {
        return detail_location;
    }

    public void setDetail_location(String detail_location) {
        this.detail_location = detail_location;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public boolean isTag() {
        return tag;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public boolean isCanSend() {
        return canSend;
    }

    public void setCanSend(boolean canSend) {
        this.canSend = canSend;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public AddressBean() {
    }

    @Override
    public int describeContents() {
        // Zero tells the framework the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format: the Parcel constructor must read the same types in
        // the same positions, so a new field has to be added at the same place in both, or every
        // later field is read from the wrong offset.
        dest.writeString(this.freezer_site_id);
        dest.writeString(this.consignee_name);
        dest.writeString(this.consignee_phone);
        dest.writeString(this.region);
        dest.writeString(this.detail_location);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.is_default);
        // Parcel has no boolean writer used here, so true is encoded as byte 1 and false as byte
        // 0.
        dest.writeByte(this.tag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canSend ? (byte) 1 : (byte) 0);
        dest.writeString(this.area);
        dest.writeString(this.city_name);
    }

    /**
     * Mirrors writeToParcel step for step; it is reached through CREATOR.createFromParcel rather
     * than called directly.
     */
    protected AddressBean(Parcel in) {
        this.freezer_site_id = in.readString();
        this.consignee_name = in.readString();
        this.consignee_phone = in.readString();
        this.region = in.readString();
        this.detail_location = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.is_default = in.readInt();
        // Any nonzero byte reads back as true, so the 1 written for true restores true and 0
        // restores false.
        this.tag = in.readByte() != 0;
        this.canSend = in.readByte() != 0;
        this.area = in.readString();
        this.city_name = in.readString();
    }

    /**
     * Android locates this public static final field by the exact name CREATOR when unparceling,
     * so renaming or removing it breaks reading AddressBean from a Parcel.
     */
    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new AddressBean[size];
        }
    };
}
