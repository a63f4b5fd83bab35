/*
 * Gson model that pairs a configuration path with a numeric wallbreakerId. It has the same four
 * static parsers as the other models here: one object or a list, read from the whole text or from
 * the string under a named key. The keyed forms return null or an empty list when org.json rejects
 * the input or the key is missing.
 */
package com.galdarix.uhome.activity.setting.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceJsonModel {


    private String confPath;
    /**
     * A JSON object without this key leaves the default of 0.
     */
    private int wallbreakerId;

    public static DeviceJsonModel objectFromData(String str) {

        return new Gson().fromJson(str, DeviceJsonModel.class);
    }

    public static DeviceJsonModel objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // A missing key or malformed outer text ends in the catch below, and the method
            // returns null.
            return new Gson().fromJson(jsonObject.getString(key), DeviceJsonModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<DeviceJsonModel> arrayPoBiJiJsonModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<DeviceJsonModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<DeviceJsonModel> arrayPoBiJiJsonModelFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<DeviceJsonModel>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Empty-list fallback for the keyed list parser, as in the other models.
        return new ArrayList<>();
    }

    public String getConfPath() {
        return confPath;
    }

    public void setConfPath(String confPath) {
        this.confPath = confPath;
    }

    public int getWallbreakerId() {
        return wallbreakerId;
    }

    public void setWallbreakerId(int wallbreakerId) {
        this.wallbreakerId = wallbreakerId;
    }

    @Override
    public String toString() {
        return "DeviceJsonModel{" +
                "confPath='" + confPath + '\'' +
                ", wallbreakerId=" + wallbreakerId +
                '}';
    }
}
