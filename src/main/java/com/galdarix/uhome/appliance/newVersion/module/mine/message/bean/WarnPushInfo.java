package com.galdarix.uhome.appliance.newVersion.module.mine.message.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class WarnPushInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String faultTime;
    private String faultInfo;
    private String mac;

    public String getName() {
        return name;
    }

    public String getFaultTime() {
        return faultTime;
    }

    public String getFaultInfo() {
        return faultInfo;
    }

    public String getMac() {
        return mac;
    }

    public static class FaultInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String desc;

        public String getDesc() {
            return desc;
        }

        /**
         * Parses the JSON array carried in faultInfo.
         */
        public static List<FaultInfo> arrayAlarmInfoFromData(String str) {
            return new Gson().fromJson(str, new TypeToken<List<FaultInfo>>() {
            }.getType());
        }
    }
}
