package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class Huoquhaoyou implements Serializable {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
