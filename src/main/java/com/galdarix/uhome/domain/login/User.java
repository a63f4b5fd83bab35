/*
 * Serializable record of one person, with several string attributes, an int gender code,
 * JSON-format test details, avatar data kept three ways (as raw bytes, a PortraitData object and a
 * file name) and a selection flag. The two populating constructors differ only in whether
 * portrait_data is set. Getters and setters pass values through unchanged.
 */
package com.galdarix.uhome.domain.login;

import java.io.Serializable;

/**
 * 用户Domain
 */
@SuppressWarnings("serial")
public class User implements Serializable  {
    // 用户id
    private String uid;
    // 用户姓名
    private String name;
    // 用户性别
    private int gender = -1;
    // 用户生日
    private String birthday;
    // 用户体质
    private String tizhi;
    // 疾病
    private String disease;
    // 用户是否怀孕,备孕
    private String status;
    // 测试时间之类
    private String test_time;
    // 头像数据
    private byte[] head_blob;
    /**
     * 0 by default; no constructor sets it, so only setIsSelected changes it.
     */
    private int isSelected = 0; // 是否选中
    /**
     * PortraitData implements Serializable, so holding it here does not stop a User from being
     * serialized.
     */
    private PortraitData portrait_data;
    private String portrait; // 图片的文件名
    // 测试的详情json格式
    private String test_detail;
    
    
    /**
     * Full form; the eleven-argument constructor below is the same except that portrait_data stays
     * null.
     */
    public User(String uid, String name, int gender, String birthday, String tizhi, String disease, String status, String test_time, String test_detail, byte[] head_blob, PortraitData portrait_data, String portrait) {
        this.uid = uid;
        this.name = name;
        this.gender = gender;
        this.birthday = birthday;
        this.tizhi = tizhi;
        this.disease = disease;
        this.status = status;
        this.test_time = test_time;
        this.test_detail = test_detail;
        this.head_blob = head_blob;
        this.portrait_data = portrait_data;
        this.portrait = portrait;
    }
    
    public User(String uid, String name, int gender, String birthday, String tizhi, String disease, String status, String test_time, String test_detail, byte[] head_blob, String portrait) {
        this.uid = uid;
        this.name = name;
        this.gender = gender;
        this.birthday = birthday;
        this.tizhi = tizhi;
        this.disease = disease;
        this.status = status;
        this.test_time = test_time;
        this.test_detail = test_detail;
        this.head_blob = head_blob;
        this.portrait = portrait;
    }
    
    /**
     * Leaves gender at -1 and isSelected at 0, with every reference field null until it is set.
     */
    public User() {
    }
    
    public int getIsSelected() {
        return isSelected;
    }
    
    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
    
    /**
     * Returns the stored array itself, so changes a caller makes to it show up in this User.
     */
    public byte[] getHead_blob() {
        return head_blob;
    }
    
    /**
     * Keeps the caller's array reference rather than a copy.
     */
    public void setHead_blob(byte[] head_blob) {
        this.head_blob = head_blob;
    }
    
    public PortraitData getPortrait_data() {
        return portrait_data;
    }
    
    public void setPortrait_data(PortraitData portrait_data) {
        this.portrait_data = portrait_data;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getUid() {
        return uid;
    }
    
    public void setUid(String uid) {
        this.uid = uid;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public int getGender() {
        return gender;
    }
    
    /**
     * Accepts any int; nothing here limits gender to particular codes, and -1 is what an unset
     * User holds.
     */
    public void setGender(int gender) {
        this.gender = gender;
    }
    
    public String getBirthday() {
        return birthday;
    }
    
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    
    public String getTizhi() {
        return tizhi;
    }
    
    public void setTizhi(String tizhi) {
        this.tizhi = tizhi;
    }
    
    public String getDisease() {
        return disease;
    }
    
    public void setDisease(String disease) {
        this.disease = disease;
    }
    
    public String getStatus() {
        return status;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    public String getTest_time() {
        return test_time;
    }
    
    public void setTest_time(String test_time) {
        this.test_time = test_time;
    }
    
    public String getTest_detail() {
        return test_detail;
    }
    
    public void setTest_detail(String test_detail) {
        this.test_detail = test_detail;
    }
    

    @Override
    public String toString() {
        // Leaves out head_blob, portrait, portrait_data and isSelected, so two Users that differ
        // only in avatar or selection print the same.
        return "User [uid=" + uid + ", name=" + name + ", gender=" + gender + ", birthday=" + birthday + ", tizhi=" + tizhi + ", disease=" + disease + ", status=" + status + ", test_time=" + test_time + ", test_detail=" + test_detail + "]";
    }
}
