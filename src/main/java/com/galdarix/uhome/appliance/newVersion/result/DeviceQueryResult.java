package com.galdarix.uhome.appliance.newVersion.result;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response for a device query: status fields plus the list of devices. deviceinfos stays null when
 * its key is absent, not empty.
 */
public class DeviceQueryResult {


    private String retCode;
    private String retInfo;
    private List<DeviceinfosBean> deviceinfos;

    /**
     * Omits deviceinfos, so logged output never shows the devices.
     */
    @Override
    public String toString() {
        return "DeviceQueryResult{" +
                "retCode='" + retCode + '\'' +
                ", retInfo='" + retInfo + '\'' +
                '}';
    }

    /**
     * Parse the given json string to create a DeviceQueryResult object
     */
    public static DeviceQueryResult objectFromData(String str) {

        return new Gson().fromJson(str, DeviceQueryResult.class);
    }

    /**
     * Parse the given json string into json object and then parse the value under the given key to create a DeviceQueryResult object
     */
    public static DeviceQueryResult objectFromData(String str, String key) {
        // Yields null when str is not a JSON object or lacks the key. A malformed value under the
        // key throws from Gson instead.
        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), DeviceQueryResult.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parse the given json list to create a list of DeviceQueryResult objects
     */
    public static List<DeviceQueryResult> arrayDeviceQueryResultFromData(String str) {

        // The TypeToken subclass carries the generic element type past erasure; without it Gson
        // would fill the list with maps.
        Type listType = new TypeToken<ArrayList<DeviceQueryResult>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Parse the given json string into json object and then parse the json list under the given key to create a list of DeviceQueryResult objects
     */
    public static List<DeviceQueryResult> arrayDeviceQueryResultFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<DeviceQueryResult>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Failure yields an empty list here, where the single-object parser yields null.
        return new ArrayList<DeviceQueryResult>();
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public List<DeviceinfosBean> getDeviceinfos() {
        return deviceinfos;
    }

    public void setDeviceinfos(List<DeviceinfosBean> deviceinfos) {
        this.deviceinfos = deviceinfos;
    }

    /**
     * One device entry. online defaults to false when the key is absent, so a missing flag reads
     * the same as offline.
     */
    public static class DeviceinfosBean {


        private String deviceId;
        private String deviceName;
        private String deviceType;
        private boolean online;
        /**
         * Uses the same view/control/set shape as each permissions entry's auth.
         */
        private TotalPermissionBean totalPermission;
        private String wifiType;
        private List<PermissionsBean> permissions;

        /**
         * Parse the given json string to create a DeviceinfosBean object
         */
        public static DeviceinfosBean objectFromData(String str) {

            return new Gson().fromJson(str, DeviceinfosBean.class);
        }

        /**
         * Parse the given json string into json object and then parse the value under the given key to create a DeviceinfosBean object
         */
        public static DeviceinfosBean objectFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                // getString also accepts a nested object and returns its JSON text for Gson to
                // parse.
                return new Gson().fromJson(jsonObject.getString(key), DeviceinfosBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Parse the given json list to create a list of DeviceinfosBean objects
         */
        public static List<DeviceinfosBean> arrayDeviceinfosBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DeviceinfosBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Parse the given json string into json object and then parse the json list under the given key to create a list of DeviceinfosBean objects
         */
        public static List<DeviceinfosBean> arrayDeviceinfosBeanFromData(String str, String key) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<DeviceinfosBean>>() {
                }.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<DeviceinfosBean>();
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public TotalPermissionBean getTotalPermission() {
            return totalPermission;
        }

        public void setTotalPermission(TotalPermissionBean totalPermission) {
            this.totalPermission = totalPermission;
        }

        public String getWifiType() {
            return wifiType;
        }

        public void setWifiType(String wifiType) {
            this.wifiType = wifiType;
        }

        public List<PermissionsBean> getPermissions() {
            return permissions;
        }

        public void setPermissions(List<PermissionsBean> permissions) {
            this.permissions = permissions;
        }

        /**
         * Three flags; any flag missing from the JSON stays false. Example: {"view":true} gives
         * view true, control false, set false.
         */
        public static class TotalPermissionBean {

            private boolean view;
            private boolean control;
            private boolean set;

            /**
             * Parse the given json string to create a TotalPermissionBean object
             */
            public static TotalPermissionBean objectFromData(String str) {

                return new Gson().fromJson(str, TotalPermissionBean.class);
            }

            /**
             * Parse the given json string into json object and then parse the value under the given key to create a TotalPermissionBean object
             */
            public static TotalPermissionBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    return new Gson().fromJson(jsonObject.getString(key), TotalPermissionBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            /**
             * Parse the given json list to create a list of TotalPermissionBean objects
             */
            public static List<TotalPermissionBean> arrayTotalPermissionBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<TotalPermissionBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Parse the given json string into json object and then parse the json list under the given key to create a list of TotalPermissionBean objects
             */
            public static List<TotalPermissionBean> arrayTotalPermissionBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<TotalPermissionBean>>() {
                    }.getType();
                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return new ArrayList<TotalPermissionBean>();
            }

            public boolean isView() {
                return view;
            }

            public void setView(boolean view) {
                this.view = view;
            }

            public boolean isControl() {
                return control;
            }

            public void setControl(boolean control) {
                this.control = control;
            }

            /**
             * Gson fills the field from the key "set"; the getter name plays no part in parsing.
             */
            public boolean isSet() {
                return set;
            }

            public void setSet(boolean set) {
                this.set = set;
            }
        }

        /**
         * One permission entry: authType is kept as a raw string, and auth reuses
         * TotalPermissionBean.
         */
        public static class PermissionsBean {


            private String authType;
            private TotalPermissionBean auth;

            /**
             * Parse the given json string to create a PermissionsBean object
             */
            public static PermissionsBean objectFromData(String str) {

                return new Gson().fromJson(str, PermissionsBean.class);
            }

            /**
             * Parse the given json string into json object and then parse the value under the given key to create a PermissionsBean object
             */
            public static PermissionsBean objectFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    return new Gson().fromJson(jsonObject.getString(key), PermissionsBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached when str is not a JSON object or the key is missing.
                return null;
            }

            /**
             * Parse the given json list to create a list of PermissionsBean objects
             */
            public static List<PermissionsBean> arrayPermissionsBeanFromData(String str) {

                Type listType = new TypeToken<ArrayList<PermissionsBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }

            /**
             * Parse the given json string into json object and then parse the json list under the given key to create a list of PermissionsBean objects
             */
            public static List<PermissionsBean> arrayPermissionsBeanFromData(String str, String key) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<PermissionsBean>>() {
                    }.getType();
                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached on the same failures; callers get an empty list rather than null.
                return new ArrayList<PermissionsBean>();
            }

            public String getAuthType() {
                return authType;
            }

            public void setAuthType(String authType) {
                this.authType = authType;
            }

            public TotalPermissionBean getAuth() {
                return auth;
            }

            public void setAuth(TotalPermissionBean auth) {
                this.auth = auth;
            }
        }
    }
}
