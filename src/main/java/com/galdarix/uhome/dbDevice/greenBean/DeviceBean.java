package com.galdarix.uhome.dbDevice.greenBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity mapped to table "DEVICE_BEAN".
 */
public class DeviceBean implements Parcelable {

    private Long id;
    private String deviceId;
    private String name;
    private String userName;
    private String fridge_id;
    private String xml;
    private String typeId;
    private String mainType;
    private String deviceType;
    private Boolean status;
    private String brand;
    private String model;
    private String latitude;
    private String longitude;
    private String cityCode;
    private String cityName;
    private String cityEName;
    private String districtName;
    private String provinceName;
    private String countryName;

    public DeviceBean() {
    }

    public DeviceBean(Long id) {
        this.id = id;
    }

    public DeviceBean(Long id, String deviceId, String name, String userName, String fridge_id, String xml, String typeId, String mainType, String deviceType, Boolean status, String brand, String model, String latitude, String longitude, String cityCode, String cityName, String cityEName, String districtName, String provinceName, String countryName) {
        this.id = id;
        this.deviceId = deviceId;
        this.name = name;
        this.userName = userName;
        this.fridge_id = fridge_id;
        this.xml = xml;
        this.typeId = typeId;
        this.mainType = mainType;
        this.deviceType = deviceType;
        this.status = status;
        this.brand = brand;
        this.model = model;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.cityEName = cityEName;
        this.districtName = districtName;
        this.provinceName = provinceName;
        this.countryName = countryName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFridge_id() {
        return fridge_id;
    }

    public void setFridge_id(String fridge_id) {
        this.fridge_id = fridge_id;
    }

    public String getXml() {
        return xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityEName() {
        return cityEName;
    }

    public void setCityEName(String cityEName) {
        this.cityEName = cityEName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    // KEEP METHODS - Parcelable, so that the entity can travel in an Intent

    protected DeviceBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        deviceId = in.readString();
        name = in.readString();
        userName = in.readString();
        fridge_id = in.readString();
        xml = in.readString();
        typeId = in.readString();
        mainType = in.readString();
        deviceType = in.readString();
        status = (Boolean) in.readValue(Boolean.class.getClassLoader());
        brand = in.readString();
        model = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        cityCode = in.readString();
        cityName = in.readString();
        cityEName = in.readString();
        districtName = in.readString();
        provinceName = in.readString();
        countryName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(deviceId);
        dest.writeString(name);
        dest.writeString(userName);
        dest.writeString(fridge_id);
        dest.writeString(xml);
        dest.writeString(typeId);
        dest.writeString(mainType);
        dest.writeString(deviceType);
        dest.writeValue(status);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeString(cityEName);
        dest.writeString(districtName);
        dest.writeString(provinceName);
        dest.writeString(countryName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceBean> CREATOR = new Creator<DeviceBean>() {
        @Override
        public DeviceBean createFromParcel(Parcel in) {
            return new DeviceBean(in);
        }

        @Override
        public DeviceBean[] newArray(int size) {
            return new DeviceBean[size];
        }
    };
}
