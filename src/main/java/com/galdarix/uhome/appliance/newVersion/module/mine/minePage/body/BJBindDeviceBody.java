/*
 * Holds the data for binding a device: id, model, name, udid, type code, ip and xxcuid, with
 * getters, setters and a toString listing all seven. Three constructors are offered: an empty one,
 * a six-argument one without dev_id, and a seven-argument one with it. When the six-argument form
 * is used, dev_id stays 0 unless setDev_id is called later.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body;

public class BJBindDeviceBody {

    int dev_id;
    String dev_model;
    String dev_name;
    String udid;

    /**
     * dev_type is an int code, so an unset type reads as 0.
     */
    int    dev_type;

    String ip;

    String xxcuid;

    @Override
    public String toString() {
        return "BJBindDeviceBody{" +
                "dev_id=" + dev_id +
                ", dev_model='" + dev_model + '\'' +
                ", dev_name='" + dev_name + '\'' +
                ", udid='" + udid + '\'' +
                ", dev_type=" + dev_type +
                ", ip='" + ip + '\'' +
                ", xxcuid='" + xxcuid + '\'' +
                '}';
    }

    public BJBindDeviceBody() {
    }

    /**
     * Leaves dev_id at its default 0. Use this form when the device id is not yet known, and the
     * seven-argument form when it is.
     */
    public BJBindDeviceBody(String dev_model, String dev_name, String udid, int dev_type, String ip, String xxcuid) {
        this.dev_model = dev_model;
        this.dev_name = dev_name;
        this.udid = udid;
        this.dev_type = dev_type;
        this.ip = ip;
        this.xxcuid = xxcuid;
    }

    /**
     * Same as the six-argument form, except dev_id is also set. The argument order matches the
     * field order used by toString.
     */
    public BJBindDeviceBody(int dev_id, String dev_model, String dev_name, String udid, int dev_type, String ip, String xxcuid) {
        this.dev_id = dev_id;
        this.dev_model = dev_model;
        this.dev_name = dev_name;
        this.udid = udid;
        this.dev_type = dev_type;
        this.ip = ip;
        this.xxcuid = xxcuid;
    }

    public int getDev_id() {
        return dev_id;
    }

    public void setDev_id(int dev_id) {
        this.dev_id = dev_id;
    }

    public String getDev_model() {
        return dev_model;
    }

    public void setDev_model(String dev_model) {
        this.dev_model = dev_model;
    }

    public String getDev_name() {
        return dev_name;
    }

    public void setDev_name(String dev_name) {
        this.dev_name = dev_name;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public int getDev_type() {
        return dev_type;
    }

    public void setDev_type(int dev_type) {
        this.dev_type = dev_type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getXxcuid() {
        return xxcuid;
    }

    public void setXxcuid(String xxcuid) {
        this.xxcuid = xxcuid;
    }
}
