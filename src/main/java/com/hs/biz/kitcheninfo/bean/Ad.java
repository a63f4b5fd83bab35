package com.hs.biz.kitcheninfo.bean;

import java.io.Serializable;
import java.util.List;

public class Ad implements Serializable {

    private String adname;
    private String pic_url;
    private String url;
    private String url_type;

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl_type() {
        return url_type;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }
}
