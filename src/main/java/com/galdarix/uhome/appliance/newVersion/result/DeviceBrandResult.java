package com.galdarix.uhome.appliance.newVersion.result;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response for a brand lookup: retCode, retInfo and a nested brandInfo, filled by Gson from the
 * matching JSON keys.
 */
public class DeviceBrandResult {


    private BrandInfoBean brandInfo;
    private String retCode;
    private String retInfo;

    @Override
    public String toString() {
        return "DeviceBrandResult{" +
                "brandInfo=" + brandInfo +
                ", retCode='" + retCode + '\'' +
                ", retInfo='" + retInfo + '\'' +
                '}';
    }

    /**
     * Parse the given json string to create a DeviceBrandResult object
     */
    public static DeviceBrandResult objectFromData(String str) {

        // A null input yields null. Gson parse errors are unchecked and are not caught here.
        return new Gson().fromJson(str, DeviceBrandResult.class);
    }

    /**
     * Parse the given json string into json object and then parse the value under the given key to create a DeviceBrandResult object
     */
    public static DeviceBrandResult objectFromData(String str, String key) {
        // Returns null when str is not a JSON object or the key is missing, since
        // JSONObject.getString throws JSONException then. Gson errors on the extracted value still
        // propagate.
        try {
            JSONObject jsonObject = new JSONObject(str);
            // getString returns a nested object as its JSON text, which Gson parses again.
            return new Gson().fromJson(jsonObject.getString(key), DeviceBrandResult.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parse the given json list to create a list of DeviceBrandResult objects
     */
    public static List<DeviceBrandResult> arrayDeviceBrandResultFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type, so Gson builds
        // DeviceBrandResult items rather than maps.
        Type listType = new TypeToken<ArrayList<DeviceBrandResult>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Parse the given json string into json object and then parse the json list under the given key to create a list of DeviceBrandResult objects
     */
    public static List<DeviceBrandResult> arrayDeviceBrandResultFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<DeviceBrandResult>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the single-object version, a failure here yields an empty list, not null.
        return new ArrayList<DeviceBrandResult>();
    }

    public BrandInfoBean getBrandInfo() {
        return brandInfo;
    }

    public void setBrandInfo(BrandInfoBean brandInfo) {
        this.brandInfo = brandInfo;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    /**
     * Brand details for one device; any key absent from the JSON leaves its field null.
     */
    public static class BrandInfoBean {


        private String deviceId;
        private String model;
        private String brand;

        /**
         * Parse the given json string to create a BrandInfoBean object
         */
        public static BrandInfoBean objectFromData(String str) {

            return new Gson().fromJson(str, BrandInfoBean.class);
        }

        /**
         * Parse the given json string into json object and then parse the value under the given key to create a BrandInfoBean object
         */
        public static BrandInfoBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), BrandInfoBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Parse the given json list to create a list of BrandInfoBean objects
         */
        public static List<BrandInfoBean> arrayBrandInfoBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<BrandInfoBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Parse the given json string into json object and then parse the json list under the given key to create a list of BrandInfoBean objects
         */
        public static List<BrandInfoBean> arrayBrandInfoBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<BrandInfoBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<BrandInfoBean>();
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }
    }
}
