/*
 * Gson model for a response that holds retInfo, retCode and a list of cookbook entries
 * (RetResultBean). Each class has four static parsers: text to one object, text to a list, and the
 * same two applied to the string under a named key of an outer JSON object. The keyed forms parse
 * the outer text with org.json first and pass the inner string to Gson. On a JSONException they
 * print the stack trace and return null for one object or an empty list for a list.
 */
package com.galdarix.uhome.activity.setting.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCommand {


    /**
     * Gson fills these fields by reflection using their exact names, so renaming a field changes
     * the JSON key it reads.
     */
    private String retInfo;
    private String retCode;

    private List<RetResultBean> retResult;

    public static DeviceCommand objectFromData(String str) {

        // Malformed text makes Gson throw JsonSyntaxException, which is not caught here or in the
        // list parser.
        return new Gson().fromJson(str, DeviceCommand.class);
    }

    public static DeviceCommand objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // getString turns a nested value into its text, so {"data":{"retCode":"0"}} with key
            // "data" gives {"retCode":"0"}, and Gson then parses that. A missing key raises
            // JSONException, and the method returns null.
            return new Gson().fromJson(jsonObject.getString(key), DeviceCommand.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<DeviceCommand> arrayPoBiJiCommandFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds DeviceCommand elements rather than generic maps.
        Type listType = new TypeToken<ArrayList<DeviceCommand>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<DeviceCommand> arrayPoBiJiCommandFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<DeviceCommand>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returning an empty list on a JSONException lets callers iterate over the result without
        // a null check in that case.
        return new ArrayList<>();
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
     * One cookbook entry inside retResult, with its own copies of the same four parser shapes.
     */
    public static class RetResultBean {
        /**
         * These snake_case names must match the JSON keys exactly, because no name annotation maps
         * them.
         */
        private int cookbook_id;
        private String cookbook_image_homepage;
        private String cookbook_name;

        public static RetResultBean objectFromData(String str) {

            return new Gson().fromJson(str, RetResultBean.class);
        }

        public static RetResultBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), RetResultBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<RetResultBean> arrayRetResultBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<RetResultBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Like the outer class's keyed list parser: the list is read from the text under key, and
         * the method falls back to an empty list when org.json rejects the outer text or the key.
         */
        public static List<RetResultBean> arrayRetResultBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<RetResultBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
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
