/*
 * Holds one tag record: its id, name, parent id, status, creation time, add count, a nested list
 * of BigTag, and the string selection flag that SearchTagAdapter toggles. It is Serializable, so a
 * record can be written out through Java serialization.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 标签个人信息
 */
public class BigTag implements Serializable {
    public boolean isSelected;
    /**
     * SearchTagAdapter matches selections by this int id with ==, so two different objects with
     * the same id count as the same tag.
     */
    private int tagId;
    private String name;
    private int parentId;
    private int status;
    private String isSel; //0未选择 非0已选择
    private float createTime;
    private List<BigTag> tags;
    private int addCount;

    /**
     * isSel is not a parameter and stays null until it is set; SearchTagAdapter sets it to "0"
     * before comparing it.
     */
    public BigTag(int tagId, String name, int parentId, int status, float createTime, List<BigTag> tags, int addCount) {
        super();
        setTagId(tagId);
        setName(name);
        setParentId(parentId);
        setStatus(status);
        setCreateTime(createTime);
        setTags(tags);
        setAddCount(addCount);
    }


    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getCreateTime() {
        return createTime;
    }

    public void setCreateTime(float createTime) {
        this.createTime = createTime;
    }

    public List<BigTag> getTags() {
        return tags;
    }

    public void setTags(List<BigTag> tags) {
        this.tags = tags;
    }

    public int getAddCount() {
        return addCount;
    }

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public String getIsSel() {
        return isSel;
    }

    public void setIsSel(String isSel) {
        this.isSel = isSel;
    }
}
