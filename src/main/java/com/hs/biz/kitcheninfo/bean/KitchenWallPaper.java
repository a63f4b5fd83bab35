package com.hs.biz.kitcheninfo.bean;

import java.io.Serializable;
import java.util.List;

public class KitchenWallPaper implements Serializable {

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
