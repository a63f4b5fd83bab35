package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class VoiceEntity implements Serializable {
    private String url;
    private String duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
