package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class Huoqubiaoqian implements Serializable {
    private String id;
    private String name;

    public Huoqubiaoqian() {
    }

    public Huoqubiaoqian(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
