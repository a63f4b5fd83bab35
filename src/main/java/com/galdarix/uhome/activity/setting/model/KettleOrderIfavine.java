/*
 * Holds the parsed reply to a kettle reservation query, read from JSON with Gson in three nested
 * levels. The outer object carries only a "data" object (DataBeanX). DataBeanX holds the reply's
 * status fields and a "data" array of DataBean entries, one per reservation. Every level has the
 * same four static parsers: a whole string parsed as one object or as an array, or the value under
 * a key of a JSON object parsed the same two ways. Gson fills fields by matching JSON keys to
 * field names, so renaming a field changes which key it reads unless it is annotated.
 */
package com.galdarix.uhome.activity.setting.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热水壶预约查询
 */

public class KettleOrderIfavine {

    /**
     * Filled from the top-level "data" key. It stays null when the key is absent or holds JSON
     * null.
     */
    private DataBeanX data;

    /**
     * Parses the whole string as one object. Keys with no matching field are skipped. Malformed
     * JSON throws Gson's unchecked JsonSyntaxException, which is not caught here.
     */
    public static KettleOrderIfavine objectFromData(String str) {
        return new Gson().fromJson(str, KettleOrderIfavine.class);
    }

    /**
     * Unwraps one level first. For {"result":{"data":{...}}} with key "result", org.json's
     * getString returns the nested object as JSON text, and Gson then parses that text. If str is
     * not a JSON object or the key is missing, the JSONException is printed and null is returned.
     * Gson parse errors still propagate.
     */
    public static KettleOrderIfavine objectFromData(String str, String key) {
        KettleOrderIfavine resultsBean = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            resultsBean = new Gson().fromJson(jsonObject.getString(key), KettleOrderIfavine.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultsBean;
    }


    /**
     * The anonymous TypeToken subclass keeps the element type ArrayList<KettleOrderIfavine> at
     * runtime. Without it, Gson would fill the list with generic maps instead of instances of this
     * class. The string must be a JSON array.
     */
    public static List<KettleOrderIfavine> arrayKettleOrderIfavineFromData(String str) {
        Type listType = new TypeToken<ArrayList<KettleOrderIfavine>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    /**
     * The result starts as an empty list, so a JSONException yields an empty list, where the
     * single-object variant yields null. Callers can iterate the result without a null check only
     * on that path; Gson errors still throw.
     */
    public static List<KettleOrderIfavine> arrayKettleOrderIfavineFromData(String str, String key) {
        List<KettleOrderIfavine> resultsBeans = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<KettleOrderIfavine>>() {
            }.getType();
            resultsBeans = new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultsBeans;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Status block of the reply, plus the list of reservation entries. It is parsed by Gson as
     * part of the outer object or on its own through the same four helpers.
     */
    public static class DataBeanX {

        private String status;
        private String statusCode;
        private String msg;
        private String url;
        /**
         * Bound to the inner "data" array. An empty array gives an empty list, and a missing key
         * leaves it null.
         */
        private List<DataBean> data;

        public static DataBeanX objectFromData(String str) {
            return new Gson().fromJson(str, DataBeanX.class);
        }

        /**
         * Same unwrapping as the outer keyed parser. Returns null on a missing key or a non-object
         * input.
         */
        public static DataBeanX objectFromData(String str, String key) {
            DataBeanX resultsBean = null;
            try {
                JSONObject jsonObject = new JSONObject(str);
                resultsBean = new Gson().fromJson(jsonObject.getString(key), DataBeanX.class);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return resultsBean;
        }


        public static List<DataBeanX> arrayDataBeanXFromData(String str) {
            Type listType = new TypeToken<ArrayList<DataBeanX>>() {
            }.getType();
            return new Gson().fromJson(str, listType);
        }

        /**
         * Returns an empty list rather than null when the JSON object cannot be read or the key is
         * missing.
         */
        public static List<DataBeanX> arrayDataBeanXFromData(String str, String key) {
            List<DataBeanX> resultsBeans = new ArrayList();
            try {
                JSONObject jsonObject = new JSONObject(str);

                Type listType = new TypeToken<ArrayList<DataBeanX>>() {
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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One reservation entry. Every field is a String, and Gson's string handling also accepts
         * JSON numbers and booleans: "targetTemperature": 85 is stored as "85". Callers must
         * convert any numeric or time values themselves.
         */
        public static class DataBean {

            private String scheId;
            private String name;
            private String userId;
            private String model;
            private String time;
            private String targetTemperature;
            private String brewTime;
            private String brewTemp;
            private String simmerTime;
            private String brewExpectTimer;
            private String createDate;
            private String keepBrewTime;
            private String keepBrewTemperature;
            private String zone;
            /**
             * "switch" is a Java keyword and cannot be a field name, so the annotation binds that
             * JSON key to switchX. Removing it would leave the value unread.
             */
            @SerializedName("switch")
            private String switchX;
            private String icon;
            private String startDate;
            private String endTime;




            public static DataBean objectFromData(String str) {
                return new Gson().fromJson(str, DataBean.class);
            }

            /**
             * Null on a missing key or unparsable outer JSON, as with the other keyed
             * single-object parsers.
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
             * The TypeToken gives Gson the element type. An unreadable outer object or a missing
             * key leaves the initial empty list as the result.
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

            public String getScheId() {
                return scheId;
            }

            public void setScheId(String scheId) {
                this.scheId = scheId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTargetTemperature() {
                return targetTemperature;
            }

            public void setTargetTemperature(String targetTemperature) {
                this.targetTemperature = targetTemperature;
            }

            public String getBrewTime() {
                return brewTime;
            }

            public void setBrewTime(String brewTime) {
                this.brewTime = brewTime;
            }

            public String getBrewTemp() {
                return brewTemp;
            }

            public void setBrewTemp(String brewTemp) {
                this.brewTemp = brewTemp;
            }

            public String getSimmerTime() {
                return simmerTime;
            }

            public void setSimmerTime(String simmerTime) {
                this.simmerTime = simmerTime;
            }

            public String getBrewExpectTimer() {
                return brewExpectTimer;
            }

            public void setBrewExpectTimer(String brewExpectTimer) {
                this.brewExpectTimer = brewExpectTimer;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getKeepBrewTime() {
                return keepBrewTime;
            }

            public void setKeepBrewTime(String keepBrewTime) {
                this.keepBrewTime = keepBrewTime;
            }

            public String getKeepBrewTemperature() {
                return keepBrewTemperature;
            }

            public void setKeepBrewTemperature(String keepBrewTemperature) {
                this.keepBrewTemperature = keepBrewTemperature;
            }

            public String getZone() {
                return zone;
            }

            public void setZone(String zone) {
                this.zone = zone;
            }

            public String getSwitchX() {
                return switchX;
            }

            public void setSwitchX(String switchX) {
                this.switchX = switchX;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
