/*
 * Holds a reply that lists cookbook entries: text info, a code and a "retResult" array parsed by
 * Gson into RetResultBean objects. Each RetResultBean carries a numeric id, a name and an image
 * reference. Both classes share the same four static parsers: a whole string or the value under a
 * key, read as one object or as a list. The keyed variants go through org.json first to extract
 * the value, then hand its text to Gson.
 */
package com.galdarix.uhome.activity.setting.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PoBiJiCommand {


    private String retInfo;
    private String retCode;
    /**
     * Filled from the "retResult" array. It is null when the key is absent and empty for [].
     */
    private List<RetResultBean> retResult;

    public static PoBiJiCommand objectFromData(String str) {
        return new Gson().fromJson(str, PoBiJiCommand.class);
    }

    /**
     * Returns null when str is not a JSON object or has no such key. That JSONException is printed
     * and swallowed, while Gson syntax errors propagate to the caller.
     */
    public static PoBiJiCommand objectFromData(String str, String key) {
        PoBiJiCommand resultsBean = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            resultsBean = new Gson().fromJson(jsonObject.getString(key), PoBiJiCommand.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultsBean;
    }


    public static List<PoBiJiCommand> arrayPoBiJiCommandFromData(String str) {
        Type listType = new TypeToken<ArrayList<PoBiJiCommand>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    /**
     * The initial empty list is what callers get back when the JSONException path is taken.
     */
    public static List<PoBiJiCommand> arrayPoBiJiCommandFromData(String str, String key) {
        List<PoBiJiCommand> resultsBeans = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<PoBiJiCommand>>() {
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

    public List<RetResultBean> getRetResult() {
        return retResult;
    }

    public void setRetResult(List<RetResultBean> retResult) {
        this.retResult = retResult;
    }

    /**
     * One cookbook entry. Its field names use underscores so they match the JSON keys exactly;
     * Gson binds by field name.
     */
    public static class RetResultBean {

        /**
         * A primitive int, so a missing key leaves 0 rather than null. Gson also accepts a numeric
         * string such as "12" as 12, while a non-numeric value throws during parsing.
         */
        private int cookbook_id;
        /**
         * Null when the key is missing, since the field is a reference type.
         */
        private String cookbook_name;
        private String cookbook_image_homepage;

        public static RetResultBean objectFromData(String str) {
            return new Gson().fromJson(str, RetResultBean.class);
        }

        public static RetResultBean objectFromData(String str, String key) {
            RetResultBean resultsBean = null;
            try {
                JSONObject jsonObject = new JSONObject(str);
                resultsBean = new Gson().fromJson(jsonObject.getString(key), RetResultBean.class);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return resultsBean;
        }


        public static List<RetResultBean> arrayRetResultBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<RetResultBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        /**
         * An unreadable outer object or a missing key leaves the result as an empty list.
         */
        public static List<RetResultBean> arrayRetResultBeanFromData(String str, String key) {
            List<RetResultBean> resultsBeans = new ArrayList();
            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<RetResultBean>>() {
                }.getType();
                resultsBeans = new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return resultsBeans;
        }

        public int getCookbook_id() {
            return cookbook_id;
        }

        public void setCookbook_id(int cookbook_id) {
            this.cookbook_id = cookbook_id;
        }

        public String getCookbook_name() {
            return cookbook_name;
        }

        public void setCookbook_name(String cookbook_name) {
            this.cookbook_name = cookbook_name;
        }

        public String getCookbook_image_homepage() {
            return cookbook_image_homepage;
        }

        public void setCookbook_image_homepage(String cookbook_image_homepage) {
            this.cookbook_image_homepage = cookbook_image_homepage;
        }
    }
}
