package com.hs.biz.shop.bean.shaoMain;

import java.io.Serializable;
import java.util.List;

public class CategoryListBean implements Serializable {
    private String cname;
    private int cid;
    private String type;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
