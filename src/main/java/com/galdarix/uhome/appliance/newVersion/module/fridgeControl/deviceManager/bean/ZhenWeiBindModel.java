package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.bean;

import java.util.List;

/**
 * Answer of the mall server's user-device queries: the devices bound to the user.
 */
public class ZhenWeiBindModel {
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "ZhenWeiBindModel{body=" + body + "}";
    }

    public static class BodyBean {
        private long dev_id;
        private String udid;
        private String dev_model;
        private String dev_name;

        public long getDev_id() {
            return dev_id;
        }

        public String getUdid() {
            return udid;
        }

        public String getDev_model() {
            return dev_model;
        }

        public String getDev_name() {
            return dev_name;
        }

        @Override
        public String toString() {
            return "BodyBean{dev_id=" + dev_id + ", udid=" + udid + ", dev_model=" + dev_model + ", dev_name=" + dev_name + "}";
        }
    }
}
