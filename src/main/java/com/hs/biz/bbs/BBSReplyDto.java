/*
 * Carries one reply to a discussion subject, with its author details and its place in a reply
 * tree. A reply links down through children and up through parentReply. parentId and childNum hold
 * the same relationships as plain values, and nothing here keeps them in step with those links.
 * State is set either through the all-fields constructor or through the no-argument constructor
 * followed by setters. toString renders every field, walking both the children list and the parent
 * reply.
 */
package com.hs.biz.bbs;

import com.hs.biz.user.CreateUserDto;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * 简述： 话题回复Dto
 */

public class BBSReplyDto implements Serializable{

    /**
     * Identifier of this reply; as a primitive long it reads 0 until set, so an unset id cannot be
     * told apart from an id of 0.
     */
    private long id;
    private long subjectId;
    private String content;
    /**
     * Resource ids and URLs are held as two separate arrays; nothing here checks that they have
     * equal length or that index i in one matches index i in the other.
     */
    private String[] resourceId;
    private String[] resourceUrl;
    private int emotion;
    private int status;
    private String status_desp;
    /**
     * Identifier of the reply this one answers, kept apart from parentReply; setting one does not
     * update the other.
     */
    private long parentId;
    /**
     * Timestamps are kept as strings in whatever format the caller supplies; no parsing or
     * ordering is done here.
     */
    private String createTime;
    private String updateTime;
    private String createUser;
    private String updateUser;
    private CreateUserDto createUserDto;
    /**
     * A stored count, not derived from children, so it can differ from children.size() unless the
     * caller sets both.
     */
    private int childNum;
    private List<BBSReplyDto> children;
    private BBSReplyDto parentReply;

    /**
     * Assigns every argument directly, keeping the array and list references as given, so later
     * changes the caller makes to them show up in this object.
     */
    public BBSReplyDto(long id, long subjectId, String content, String[] resourceId, String[] resourceUrl, int emotion,
                       int status, String status_desp, long parentId, String createTime, String updateTime, String createUser,
                       String updateUser, CreateUserDto createUserDto, int childNum, List<BBSReplyDto> children, BBSReplyDto parentReply) {
        this.id = id;
        this.subjectId = subjectId;
        this.content = content;
        this.resourceId = resourceId;
        this.resourceUrl = resourceUrl;
        this.emotion = emotion;
        this.status = status;
        this.status_desp = status_desp;
        this.parentId = parentId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.createUser = createUser;
        this.updateUser = updateUser;
        this.createUserDto = createUserDto;
        this.childNum = childNum;
        this.children = children;
        this.parentReply = parentReply;
    }

    public BBSReplyDto(){
        super();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String[] getResourceId() {
        return resourceId;
    }

    public void setResourceId(String[] resourceId) {
        this.resourceId = resourceId;
    }

    public String[] getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String[] resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public int getEmotion() {
        return emotion;
    }

    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }

    public List<BBSReplyDto> getChildren() {
        return children;
    }

    public void setChildren(List<BBSReplyDto> children) {
        this.children = children;
    }

    public CreateUserDto getCreateUserDto() {
        return createUserDto;
    }

    public BBSReplyDto getParentReply() {
        return parentReply;
    }

    public void setParentReply(BBSReplyDto parentReply) {
        this.parentReply = parentReply;
    }

    public void setCreateUserDto(CreateUserDto createUserDto) {
        this.createUserDto = createUserDto;
    }

    /**
     * Arrays go through Arrays.toString so their elements print instead of an identity hash;
     * children and parentReply print through their own toString, so the output includes the nested
     * replies.
     */
    @Override
    public String toString() {
        return "BBSReplyDto{" +
                "id=" + id +
                ", subjectId=" + subjectId +
                ", content='" + content + '\'' +
                ", resourceId=" + Arrays.toString(resourceId) +
                ", resourceUrl=" + Arrays.toString(resourceUrl) +
                ", emotion=" + emotion +
                ", status=" + status +
                ", status_desp='" + status_desp + '\'' +
                ", parentId=" + parentId +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", createUser='" + createUser + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", createUserDto=" + createUserDto +
                ", childNum=" + childNum +
                ", children=" + children +
                ", parentReply=" + parentReply +
                '}';
    }
}
