package com.hs.biz.shop.bean.shaoMain;

import java.io.Serializable;
import java.util.List;

public class NewNongrenBean implements Serializable {
    private String hwlist;

    public String getHwlist() {
        return hwlist;
    }

    public void setHwlist(String hwlist) {
        this.hwlist = hwlist;
    }
}
