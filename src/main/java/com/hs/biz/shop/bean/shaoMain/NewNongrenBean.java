package com.hs.biz.shop.bean.shaoMain;

import java.io.Serializable;
import java.util.List;

public class NewNongrenBean implements Serializable {
    private List<com.hs.biz.shop.bean.shaoMain.NewNongRenListBean> hwlist;

    public List<com.hs.biz.shop.bean.shaoMain.NewNongRenListBean> getHwlist() {
        return hwlist;
    }

    public void setHwlist(List<com.hs.biz.shop.bean.shaoMain.NewNongRenListBean> hwlist) {
        this.hwlist = hwlist;
    }
}
