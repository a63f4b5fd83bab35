package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean;

public class VideoData {
    private String play_url;

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }
}
