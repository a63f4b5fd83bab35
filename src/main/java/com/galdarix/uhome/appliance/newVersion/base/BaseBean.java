package com.galdarix.uhome.appliance.newVersion.base;

/**
 * 列表和分页里通用的一项：图标 id、数据、类型和开关状态
 */
public class BaseBean {

    public int id;
    public String data;
    public String type;
    public boolean status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
