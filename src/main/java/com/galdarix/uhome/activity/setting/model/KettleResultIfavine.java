/*
 * Holds the reply to a kettle reservation request, parsed from JSON by Gson. The outer object
 * carries a single "data" object (DataBean) with status, statusCode, msg and url strings. Both
 * classes offer the same four static parsers: whole string or keyed value, as one object or as a
 * list. Both override toString so a parsed reply can be printed in one line with all its fields.
 */
package com.galdarix.uhome.activity.setting.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热水壶预约返回的数据
 */

public class KettleResultIfavine {
    /**
     * Concatenating data calls DataBean.toString, giving output such as
     * KettleResultIfavine{data=DataBean{status='...', ...}}. A missing data prints as data=null.
     */
    @Override
    public String toString() {
        return "KettleResultIfavine{" +
                "data=" + data +
                '}';
    }

    /**
     * Bound to the "data" key; null when the reply has no such key.
     */
    private DataBean data;

    public static KettleResultIfavine objectFromData(String str) {
        return new Gson().fromJson(str, KettleResultIfavine.class);
    }

    /**
     * org.json's getString passes a nested object under the key on as its JSON text for Gson to
     * parse. Bad outer JSON or a missing key is printed and turned into null.
     */
    public static KettleResultIfavine objectFromData(String str, String key) {
        KettleResultIfavine resultsBean = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            resultsBean = new Gson().fromJson(jsonObject.getString(key), KettleResultIfavine.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return resultsBean;
    }


    public static List<KettleResultIfavine> arrayKettleResultIfavineFromData(String str) {
        Type listType = new TypeToken<ArrayList<KettleResultIfavine>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    /**
     * The TypeToken keeps the element type at runtime so Gson builds instances of this class. The
     * list stays empty if the outer object or the key cannot be read.
     */
    public static List<KettleResultIfavine> arrayKettleResultIfavineFromData(String str, String key) {
        List<KettleResultIfavine> resultsBeans = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<KettleResultIfavine>>() {
            }.getType();
            resultsBeans = new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultsBeans;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Status fields of the reply, all kept as strings. A numeric JSON value such as 200 is stored
     * as "200".
     */
    public static class DataBean {

        private String status;
        private String statusCode;
        private String msg;
        private String url;

        /**
         * Each string field is wrapped in single quotes, so a null field prints as 'null' inside
         * quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "status='" + status + '\'' +
                    ", statusCode='" + statusCode + '\'' +
                    ", msg='" + msg + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }

        public static DataBean objectFromData(String str) {
            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Null when str is not a JSON object or lacks the key.
         */
        public static DataBean objectFromData(String str, String key) {
            DataBean resultsBean = null;
            try {
                JSONObject jsonObject = new JSONObject(str);
                resultsBean = new Gson().fromJson(jsonObject.getString(key), DataBean.class);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return resultsBean;
        }


        public static List<DataBean> arrayDataBeanFromData(String str) {
            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        /**
         * An empty list is returned, rather than null, when the JSON object cannot be built or the
         * key is missing.
         */
        public static List<DataBean> arrayDataBeanFromData(String str, String key) {
            List<DataBean> resultsBeans = new ArrayList();
            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<DataBean>>() {
                }.getType();
                resultsBeans = new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return resultsBeans;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
