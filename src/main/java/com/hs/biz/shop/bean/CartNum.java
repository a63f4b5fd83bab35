package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class CartNum implements Serializable {
    private String count;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
