/*
 * Generic reply envelope with a text info field, a code and an untyped result, parsed from JSON by
 * Gson. Four static helpers read it from a whole string or from the value under a key, as a single
 * object or as a list.
 */
package com.galdarix.uhome.activity.setting.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KettleResult {


    private String retInfo;
    private String retCode;


    /**
     * Declared as Object, so Gson picks the runtime type from the JSON. An object becomes a map,
     * an array becomes a List, a number becomes a Double (7 reads as 7.0), and text becomes a
     * String. Callers must check the type before casting.
     */
    private Object retResult;

    public Object getRetResult() {
        return retResult;
    }

    public void setRetResult(Object retResult) {
        this.retResult = retResult;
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

    public static KettleResult objectFromData(String str) {

        return new Gson().fromJson(str, KettleResult.class);
    }

    /**
     * Returns null if str is not a JSON object or lacks the key; Gson syntax errors are not
     * caught.
     */
    public static KettleResult objectFromData(String str, String key) {

        KettleResult resultsBean = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            resultsBean = new Gson().fromJson(jsonObject.getString(key), KettleResult.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resultsBean;
    }


    public static List<KettleResult> arrayKettleAddFromData(String str) {

        Type listType = new TypeToken<ArrayList<KettleResult>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Yields an empty list, not null, when the outer object or key cannot be read.
     */
    public static List<KettleResult> arrayKettleAddFromData(String str, String key) {
        List<KettleResult> resultsBeans = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<KettleResult>>() {
            }.getType();
            resultsBeans = new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultsBeans;
    }

}
