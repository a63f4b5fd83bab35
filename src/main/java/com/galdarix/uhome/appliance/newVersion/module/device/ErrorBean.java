/*
 * Holds string details of a device error (MAC, type id, phone, model, bind type, step, code,
 * messages, time) as one process-wide mutable instance from getInstance, which callers fill
 * through setters and reset with clear. Fields start as "" except error_code, which starts as
 * "-1". Parcelable support writes and reads the twelve fields in a fixed order; unparcelling
 * creates a separate object rather than filling the shared instance.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @package com.galdarix.uhome.appliance.newVersion.module.device
 * @description 设备错误扩展信息
 */

public class ErrorBean implements Parcelable {

    /**
     * Eagerly created and mutable, so every caller of getInstance reads and writes the same
     * fields.
     */
    private static final ErrorBean ourInstance = new ErrorBean();

    /**
     * Each unparcelled ErrorBean is a new object, independent of the shared instance.
     */
    public static final Creator<ErrorBean> CREATOR = new Creator<ErrorBean>() {
        @Override public ErrorBean createFromParcel(Parcel source) {
            return new ErrorBean(source);
        }

        @Override public ErrorBean[] newArray(int size) {
            return new ErrorBean[size];
        }
    };

    public static ErrorBean getInstance() {
        return ourInstance;
    }

    /**
     * Private, so outside code gets an instance only through getInstance or the parcel CREATOR.
     */
    private ErrorBean() {
    }

    /**
     * Field initialisers run before this body, so each field first gets its default and is then
     * overwritten; a null written to the parcel comes back as null, not "".
     */
    protected ErrorBean(Parcel in) {
        // Read order must match writeToParcel exactly; a field added in one place and not the
        // other shifts every later value.
        this.device_mac = in.readString();
        this.device_typeid = in.readString();
        this.device_phone = in.readString();
        this.device_type = in.readString();
        this.device_model = in.readString();
        this.device_bind_type = in.readString();
        this.device_step = in.readString();
        this.error_code = in.readString();
        this.error_info = in.readString();
        this.request_info = in.readString();
        this.response_info = in.readString();
        this.error_time = in.readString();
    }

    private String device_mac = "";
    private String device_typeid = "";
    private String device_phone = "";
    private String device_type = "";
    private String device_model = "";
    private String device_bind_type = "";
    private String device_step = "";
    /**
     * "-1" is the starting code, and clear restores it.
     */
    private String error_code = "-1";
    private String error_info = "";
    private String request_info = "";
    private String response_info = "";
    private String error_time = "";

    /**
     * Resets the seven device fields, the error code and the error info; request_info,
     * response_info and error_time keep their current values.
     */
    public void clear() {
        setDevice_mac("");
        setDevice_typeid("");
        setDevice_phone("");
        setDevice_type("");
        setDevice_model("");
        setDevice_bind_type("");
        setDevice_step("");
        setError_code("-1");
        setError_info("");
    }

    /**
     * Includes all twelve fields, quoting each value, so a null prints as 'null'.
     */
    @Override public String toString() {
        return "ErrorBean{" +
                "device_mac='" + device_mac + '\'' +
                ", device_typeid='" + device_typeid + '\'' +
                ", device_phone='" + device_phone + '\'' +
                ", device_type='" + device_type + '\'' +
                ", device_model='" + device_model + '\'' +
                ", device_bind_type='" + device_bind_type + '\'' +
                ", device_step='" + device_step + '\'' +
                ", error_code='" + error_code + '\'' +
                ", error_info='" + error_info + '\'' +
                ", request_info='" + request_info + '\'' +
                ", response_info='" + response_info + '\'' +
                ", error_time='" + error_time + '\'' +
                '}';
    }

    public String getDevice_mac() {
        return device_mac;
    }

    public void setDevice_mac(String device_mac) {
        this.device_mac = device_mac;
    }

    public String getDevice_typeid() {
        return device_typeid;
    }

    public void setDevice_typeid(String device_typeid) {
        this.device_typeid = device_typeid;
    }

    public String getDevice_phone() {
        return device_phone;
    }

    public void setDevice_phone(String device_phone) {
        this.device_phone = device_phone;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public String getDevice_bind_type() {
        return device_bind_type;
    }

    public void setDevice_bind_type(String device_bind_type) {
        this.device_bind_type = device_bind_type;
    }

    public String getDevice_step() {
        return device_step;
    }

    public void setDevice_step(String device_step) {
        this.device_step = device_step;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getRequest_info() {
        return request_info;
    }

    public void setRequest_info(String request_info) {
        this.request_info = request_info;
    }

    public String getResponse_info() {
        return response_info;
    }

    public void setResponse_info(String response_info) {
        this.response_info = response_info;
    }

    public String getError_time() {
        return error_time;
    }

    public void setError_time(String error_time) {
        this.error_time = error_time;
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Order must match the parcel constructor above field by field.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.device_mac);
        dest.writeString(this.device_typeid);
        dest.writeString(this.device_phone);
        dest.writeString(this.device_type);
        dest.writeString(this.device_model);
        dest.writeString(this.device_bind_type);
        dest.writeString(this.device_step);
        dest.writeString(this.error_code);
        dest.writeString(this.error_info);
        dest.writeString(this.request_info);
        dest.writeString(this.response_info);
        dest.writeString(this.error_time);
    }
}
