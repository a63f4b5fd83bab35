/*
 * Serializable bean for one person's profile. It holds ids and names, a gender code, a birthday, a
 * stored constitution result and a disease text, plus a test time and detail. It also carries a
 * head image as raw bytes, portrait fields, and a selection flag for lists. Accessors read or
 * write single fields without checks. The two full constructors differ only in whether
 * portrait_data is set, and the empty constructor leaves every field at its default.
 */
package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;

public class User implements Serializable {
    private String uid;
    private String name;
    /**
     * Starts at -1, outside the 0 and 1 codes, so an untouched User can be told apart from one
     * whose gender was set.
     */
    private int gender = -1; // {0:'女',1:'男'}
    private String birthday;
    private String tizhi;// 体质判断结果
    private String disease; // （比对病症）
    // 用于更新数据库
    private String status;
    private String test_time; // 体质判定完成时间
    private String test_detail; // 体质判定详细文本
    // 用于更新本地网络
    private byte[] head_blob;
    private PortraitData portrait_data;
    private String portrait;
    // 用于判断用户是否被选中
    private int isSelected = 0;

    /**
     * Keeps the field defaults: gender -1, isSelected 0, and every reference null.
     */
    public User() {

    }

    /**
     * Sets every field except isSelected, which stays at 0.
     */
    public User(String uid, String name, int gender, String birthday,
            String tizhi, String disease, String status, String test_time,
            String test_detail, byte[] head_blob, PortraitData portrait_data,
            String portrait) {
        super();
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

    /**
     * Same as the other full constructor but without portrait_data, which stays null.
     */
    public User(String uid, String name, int gender, String birthday,
            String tizhi, String disease, String status, String test_time,
            String test_detail, byte[] head_blob, String portrait) {
        super();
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

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public byte[] getHead_blob() {
        return head_blob;
    }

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
        // Leaves out head_blob, both portrait fields and isSelected, so the raw image bytes never
        // reach log output.
        return "User [uid=" + uid + ", name=" + name + ", gender=" + gender
                + ", birthday=" + birthday + ", tizhi=" + tizhi + ", disease="
                + disease + ", status=" + status + ", test_time=" + test_time
                + ", test_detail=" + test_detail + "]";
    }

}
