package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class VideoEntity implements Serializable {
    private String thumbnail;
    private String url;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
