/*
 * Gson-mapped model of a response envelope: retCode, retMessage and a retObject holding a creation
 * time, MAC id, Wi-Fi type, id, fault count and a list of code/description fault entries. Each of
 * the three classes has the same four static parsers: a whole string to one object or to a list,
 * and the same two after reading a named key of an outer JSON object. Gson binds by field name, so
 * renaming a field breaks the mapping from its JSON key.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmModel {
    private String retCode;
    private String retMessage;
    private RetObjectBean retObject;
    /**
     * Gson gives null for null or empty input and throws JsonSyntaxException for malformed JSON;
     * nothing is caught here.
     */
    public static AlarmModel objectFromData(String str) {
        return new Gson().fromJson(str, AlarmModel.class);
    }

    /**
     * The outer text is parsed as a JSONObject and the value under key is taken as a string. A
     * nested object comes back as its JSON text, so {"data":{"retCode":"0"}} with key "data"
     * yields retCode "0". A missing key or bad outer JSON raises JSONException, which is printed
     * and turned into null. Gson errors on the inner text are not caught.
     */
    public static AlarmModel objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), AlarmModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The anonymous TypeToken keeps the ArrayList<AlarmModel> element type, so Gson builds
     * AlarmModel objects rather than maps. The input must be a JSON array.
     */
    public static List<AlarmModel> arrayAlarmModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<AlarmModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * On JSONException this returns an empty ArrayList, unlike the single-object form, which
     * returns null. A key whose value is JSON null still reaches Gson as "null" and yields null.
     */
    public static List<AlarmModel> arrayAlarmModelFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<AlarmModel>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMessage() {
        return retMessage;
    }

    public void setRetMessage(String retMessage) {
        this.retMessage = retMessage;
    }

    public RetObjectBean getRetObject() {
        return retObject;
    }

    public void setRetObject(RetObjectBean retObject) {
        this.retObject = retObject;
    }

    /**
     * Payload of the envelope. faultCount and faultInfos are parsed separately, and nothing here
     * keeps the count equal to the list size.
     */
    public static class RetObjectBean {
        private long createTime;
        private String macId;
        private String wifiType;
        private int id;
        private int faultCount;
        private List<FaultInfosBean> faultInfos;

        /**
         * Same parsing rules as AlarmModel's parsers, applied to a bare payload string.
         */
        public static RetObjectBean objectFromData(String str) {
            return new Gson().fromJson(str, RetObjectBean.class);
        }

        public static RetObjectBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), RetObjectBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        public static List<RetObjectBean> arrayRetObjectBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<RetObjectBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<RetObjectBean> arrayRetObjectBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<RetObjectBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }
        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getMacId() {
            return macId;
        }

        public void setMacId(String macId) {
            this.macId = macId;
        }

        public String getWifiType() {
            return wifiType;
        }

        public void setWifiType(String wifiType) {
            this.wifiType = wifiType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFaultCount() {
            return faultCount;
        }

        public void setFaultCount(int faultCount) {
            this.faultCount = faultCount;
        }

        public List<FaultInfosBean> getFaultInfos() {
            return faultInfos;
        }

        public void setFaultInfos(List<FaultInfosBean> faultInfos) {
            this.faultInfos = faultInfos;
        }

        /**
         * One fault entry made of a code and a description. Its parsers return null or an empty
         * list in the same cases as the outer classes.
         */
        public static class FaultInfosBean {
            private String code;
            private String desc;

            public static FaultInfosBean objectFromData(String str) {
                return new Gson().fromJson(str, FaultInfosBean.class);
            }

            public static FaultInfosBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    return new Gson().fromJson(jsonObject.getString(key), FaultInfosBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return null;
            }

            public static List<FaultInfosBean> arrayFaultInfosBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<FaultInfosBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            public static List<FaultInfosBean> arrayFaultInfosBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<FaultInfosBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }
            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
