package com.galdarix.uhome.appliance.newVersion.base;

/**
 * Small general item: an id (often a resource id), a type, a data text and an on/off status.
 */
public class BaseBean {
    public String data;
    public int id;
    public boolean status;
    public String type;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
