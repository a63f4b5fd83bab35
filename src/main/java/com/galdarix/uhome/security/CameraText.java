/*
 * Immutable record of a camera item: device id, time, name and image URL, set once by the
 * constructor and read only through getters; null arguments are stored as given.
 */
package com.galdarix.uhome.security;

public class CameraText {
    private String devid;
    private String time;
    private String name;
    private String imageUrl;

    public CameraText(String devid, String time, String name, String imageUrl) {
        this.devid = devid;
        this.time = time;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getDevid() {
        return devid;
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
