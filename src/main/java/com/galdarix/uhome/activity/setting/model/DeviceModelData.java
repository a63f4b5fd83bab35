/*
 * Serializable device model record whose main logic decides how a device binds to the network. The
 * bindingType codes "1", "2", "3" and "5" combine with isSmart3, which compares the year-month-day
 * string in updateSmartapTime with today's date. A hyphenated date not later than today makes
 * softAp true and turns smartLink and smartAp false. getBindTypeString picks a label from these
 * checks in a fixed order, and static Gson parsers build instances from JSON.
 */
package com.galdarix.uhome.activity.setting.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceModelData implements  Serializable{

    private int id;
    private String deviceModel;
    private String bindWay;
    private String bindingType;
    private String name;
    private String typeId;
    private String brand;
    private String deviceType;
    private String flowImg;
    private String setImg;

    /**
     * Expected as "year-month-day" with numeric parts. If it is empty or has no hyphen, isSmart3
     * returns false.
     */
    private String updateSmartapTime;
    private ProductInfoBean productInfoBean;
    private boolean isSelect;

    public DeviceModelData(int id, String deviceModel, String bindWay,
                           String bindingType, String name, String typeId,
                           String brand, String deviceType, String flowImg,
                           String setImg, ProductInfoBean productInfoBean, String updateSmartapTime,boolean isSelect) {
        this.id = id;
        this.deviceModel = deviceModel;
        this.bindWay = bindWay;
        this.bindingType = bindingType;
        this.name = name;
        this.typeId = typeId;
        this.brand = brand;
        this.deviceType = deviceType;
        this.flowImg = flowImg;
        this.setImg = setImg;
        this.productInfoBean = productInfoBean;

        this.updateSmartapTime = updateSmartapTime;

        this.isSelect = isSelect;
    }

    /**
     * True only for bindingType "3" while isSmart3 is false. A "3" with a date on or before today
     * reports softAp instead.
     */
    public boolean smartAp(){
        return !isSmart3(updateSmartapTime)&&"3".equals(getBindingType());
    }

    public boolean softAp(){
        // Code "5" is softAp whatever the date, and smartAp3 is also true for it, so the two
        // checks overlap.
        return isSmart3(updateSmartapTime)||"2".equals(getBindingType())||"5".equals(getBindingType());
    }

    public boolean smartAp3(){
        return "5".equals(getBindingType());
    }

    public boolean smartLink(){
        return !isSmart3(updateSmartapTime)&&"1".equals(getBindingType());
    }

    /**
     * Only the argument is read, not the field, although every caller in this class passes
     * updateSmartapTime. isnew starts true and stays true only for a hyphenated date that is not
     * after today.
     */
    public boolean isSmart3(String updateSmartapTime){
        boolean isnew = true;
        if(TextUtils.isEmpty(updateSmartapTime)||updateSmartapTime.length()<0){
            return false;
        }
        if(updateSmartapTime.contains("-")){
            // Fewer than three parts makes array[2] throw ArrayIndexOutOfBoundsException, and a
            // non-numeric part makes parseInt throw NumberFormatException. Neither is caught.
            String[] array = updateSmartapTime.split("-");
            String year = array[0];
            String month = array[1];
            String day = array[2];

            // createDate is only logged and does not affect the result.
            if(null!=productInfoBean){
                String createDate = productInfoBean.getCreateDate();
                Log.e(TAG, "isSmart3: "+createDate );
            }

            Calendar now = Calendar.getInstance();
            int mYear = now.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, which is why the next packing step adds 1.
            int mMonth = now.get(Calendar.MONTH);
            int mDay = now.get(Calendar.DAY_OF_MONTH);
            // dates as yyyymmdd so that a later update date is detected as a whole
            long updateDate = Integer.parseInt(year) * 10000L + Integer.parseInt(month) * 100L + Integer.parseInt(day);
            long today = mYear * 10000L + (mMonth + 1) * 100L + mDay;
            // Example: "1-2-3" packs to 10203, below any current yyyymmdd value, so it returns
            // true. A date equal to today also counts as new; only a strictly later date gives
            // false.
            if(updateDate>today) {
                isnew = false;
            }
        }else{
            isnew = false;
        }
        return isnew;
    }

    /**
     * The order matters: smartLink is checked first, then softAp, then smartAp. Anything else,
     * including unknown codes, falls through to the SmartAP label. Code "1" with no update time
     * gives the smartLink label, but with a past date isSmart3 is true, so the softAP label wins.
     */
    public String getBindTypeString(){
        if(smartLink()){
            return "smartLink方式";
        }else if(softAp())
            return "softAP方式";
        else if(smartAp())
            return "SmartAP方式";
        return "SmartAP方式";
    }
    /**
     * Static, so isSmart3 can log with it even though it is declared after that method.
     */
    private static final String TAG = DeviceModelData.class.getSimpleName();

    /**
     * Gson sets fields by their names, so the JSON keys must be spelled like the fields, for
     * example "productInfoBean" and "isSelect". Keys that are absent leave defaults such as null
     * or false.
     */
    public static DeviceModelData objectFromData(String str) {

        return new Gson().fromJson(str, DeviceModelData.class);
    }

    /**
     * Returns null if the outer text is not valid JSON or the key is missing.
     */
    public static DeviceModelData objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), DeviceModelData.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<DeviceModelData> arrayDeviceModelDataFromData(String str) {

        Type listType = new TypeToken<ArrayList<DeviceModelData>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<DeviceModelData> arrayDeviceModelDataFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<DeviceModelData>>() {
            }.getType();

            // The keyed list variant reads the array from the string under key and returns an
            // empty list on a JSONException.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public String getFlowImg() {
        return flowImg;
    }

    public void setFlowImg(String flowImg) {
        this.flowImg = flowImg;
    }


    public String getSetImg() {
        return setImg;
    }

    public void setSetImg(String setImg) {
        this.setImg = setImg;
    }



    public String getUpdateSmartapTime() {
        return updateSmartapTime;
    }

    public void setUpdateSmartapTime(String updateSmartapTime) {
        this.updateSmartapTime = updateSmartapTime;
    }

    public ProductInfoBean getProductInfoBean() {
        return productInfoBean;
    }

    public void setProductInfoBean(ProductInfoBean productInfoBean) {
        this.productInfoBean = productInfoBean;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getBindWay() {
        return bindWay;
    }

    public void setBindWay(String bindWay) {
        this.bindWay = bindWay;
    }

    public String getBindingType() {
        return bindingType;
    }

    public void setBindingType(String bindingType) {
        this.bindingType = bindingType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }



    @Override
    public String toString() {
        return "DeviceModelData{" +
                "id=" + id +
                ", deviceModel='" + deviceModel + '\'' +
                ", bindWay='" + bindWay + '\'' +
                ", bindingType='" + bindingType + '\'' +
                ", name='" + name + '\'' +
                ", typeId='" + typeId + '\'' +
                ", brand='" + brand + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", flowImg='" + flowImg + '\'' +
                ", setImg='" + setImg + '\'' +
                ", updateSmartapTime='" + updateSmartapTime + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
