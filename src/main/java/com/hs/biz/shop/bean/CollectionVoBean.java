package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionVoBean implements Serializable {
    private int isAgree;
    private int isCollect;
    private long likenum;
    private long collect;
    private long grade;

    public int getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public long getLikenum() {
        return likenum;
    }

    public void setLikenum(long likenum) {
        this.likenum = likenum;
    }

    public long getCollect() {
        return collect;
    }

    public void setCollect(long collect) {
        this.collect = collect;
    }

    public long getGrade() {
        return grade;
    }

    public void setGrade(long grade) {
        this.grade = grade;
    }
}
