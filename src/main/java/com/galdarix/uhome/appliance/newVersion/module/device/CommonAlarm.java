/*
 * Holds a list of alarm rows parsed from JSON with Gson. Four static parsers build a single object
 * or a list, each from the whole string or from the text stored under one key of a JSON object.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonAlarm {

    private List<DeviceFridge.AlarmsBean> alarms;

    public static CommonAlarm objectFromData(String str) {
        Gson gson = new Gson();
        return gson.fromJson(str, CommonAlarm.class);
    }

    /**
     * The key's value is read as text and parsed again by Gson. This returns null when the string
     * is not a JSON object or the key is missing; only JSONException is caught, so a Gson parse
     * error still propagates.
     */
    public static CommonAlarm objectFromData(String str, String key) {
        CommonAlarm commonAlarm = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            Gson gson = new Gson();
            commonAlarm = gson.fromJson(jsonObject.getString(key), CommonAlarm.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commonAlarm;
    }

    public static List<CommonAlarm> arrayAlarmDeviceFromData(String str) {
        Type listType = new TypeToken<ArrayList<CommonAlarm>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(str, listType);
    }

    /**
     * Unlike the single-object variant, a JSONException here returns an empty list instead of
     * null; Gson errors still propagate.
     */
    public static List<CommonAlarm> arrayAlarmDeviceFromData(String str, String key) {
        List<CommonAlarm> list = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<CommonAlarm>>() {
            }.getType();
            Gson gson = new Gson();
            list = gson.fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;

    }


    public List<DeviceFridge.AlarmsBean> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<DeviceFridge.AlarmsBean> alarms) {
        this.alarms = alarms;
    }


}
