package com.hs.biz_life.bean;

import java.io.Serializable;
import java.util.List;

public class ExpertInforBean implements Serializable {
    private String homepagePictures;
    private String userLogo;
    private String name;
    private String AWordIntroduction;
    private String introduction;
    private String userId;

    public String getHomepagePictures() {
        return homepagePictures;
    }

    public void setHomepagePictures(String homepagePictures) {
        this.homepagePictures = homepagePictures;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAWordIntroduction() {
        return AWordIntroduction;
    }

    public void setAWordIntroduction(String AWordIntroduction) {
        this.AWordIntroduction = AWordIntroduction;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
