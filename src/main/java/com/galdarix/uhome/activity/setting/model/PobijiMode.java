/*
 * Holds a reply whose "retResult" is a plain array of strings, together with text info and a code,
 * all parsed by Gson. Four static helpers read it from a whole string or from the value under a
 * key, as one object or as a list. A toString override prints all three fields.
 */
package com.galdarix.uhome.activity.setting.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PobijiMode {

    private String retInfo;
    private String retCode;
    /**
     * Each array element is read as a String, so numbers or booleans in the array come back as
     * their text, for example 3 as "3".
     */
    private List<String> retResult;

    public static PobijiMode objectFromData(String str) {

        return new Gson().fromJson(str, PobijiMode.class);
    }

    /**
     * The JSONException raised by a bad outer object or a missing key is printed and null is
     * returned.
     */
    public static PobijiMode objectFromData(String str, String key) {

        PobijiMode resultsBean = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            resultsBean = new Gson().fromJson(jsonObject.getString(key), PobijiMode.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultsBean;
    }


    public static List<PobijiMode> arrayPobijiModeFromData(String str) {

        Type listType = new TypeToken<ArrayList<PobijiMode>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<PobijiMode> arrayPobijiModeFromData(String str, String key) {
        List<PobijiMode> resultsBeans = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<PobijiMode>>() {
            }.getType();
            resultsBeans = new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultsBeans;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public List<String> getRetResult() {
        return retResult;
    }

    public void setRetResult(List<String> retResult) {
        this.retResult = retResult;
    }

    /**
     * The list prints through its own toString, such as retResult=[a, b], or as null when absent.
     */
    @Override
    public String toString() {
        return "PobijiMode{" +
                "retInfo='" + retInfo + '\'' +
                ", retCode='" + retCode + '\'' +
                ", retResult=" + retResult +
                '}';
    }
}
