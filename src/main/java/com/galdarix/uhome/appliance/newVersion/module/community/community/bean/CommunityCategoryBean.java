package com.galdarix.uhome.appliance.newVersion.module.community.community.bean;

import java.io.Serializable;

/**
 * 社区分类
 */
public class CommunityCategoryBean implements Serializable {

    private int id;
    private String name;
    private String description;
    private String resourceUrl;
    private String localUrl;
    private long attentionNum;
    private int countSubjects;
    private int status;
    private boolean deleteFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public long getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(long attentionNum) {
        this.attentionNum = attentionNum;
    }

    public int getCountSubjects() {
        return countSubjects;
    }

    public void setCountSubjects(int countSubjects) {
        this.countSubjects = countSubjects;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
