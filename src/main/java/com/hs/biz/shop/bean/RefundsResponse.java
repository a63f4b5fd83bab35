package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class RefundsResponse implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
