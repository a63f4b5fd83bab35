/*
 * Holds one clock record as plain mutable state, with each private field read and written only by
 * its public get/set pair and no checks or derived values. Primitive fields start at 0 or false,
 * and the rest start at null.
 */
package com.hs.biz_life.bean;

public class NewClockBean {

    private int id;
    /**
     * A Long, so it can be null. Unboxing an unset value into a long throws NullPointerException.
     */
    private Long userId;
    private int clockId;
    private int challengeClockDay;
    private int totalCount;
    /**
     * The counts are independent ints. Nothing here keeps continusCount at or below totalCount or
     * within challengeClockDay.
     */
    private int continusCount;
    /**
     * Typed Object, unlike the long createTime and updateTime, so readers must cast it and handle
     * null.
     */
    private Object lastClockTime;
    private int status;
    private long createTime;
    private long updateTime;
    private String clockName;
    private String clockPic;
    private String clockedPic;
    /**
     * The boolean getters use the is prefix, so JavaBeans property names come out as hasClock and
     * hasAdd. Both are false until set.
     */
    private boolean hasClock;
    private boolean hasAdd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getClockId() {
        return clockId;
    }

    public void setClockId(int clockId) {
        this.clockId = clockId;
    }

    public int getChallengeClockDay() {
        return challengeClockDay;
    }

    public void setChallengeClockDay(int challengeClockDay) {
        this.challengeClockDay = challengeClockDay;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getContinusCount() {
        return continusCount;
    }

    public void setContinusCount(int continusCount) {
        this.continusCount = continusCount;
    }

    public Object getLastClockTime() {
        return lastClockTime;
    }

    public void setLastClockTime(Object lastClockTime) {
        this.lastClockTime = lastClockTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getClockName() {
        return clockName;
    }

    public void setClockName(String clockName) {
        this.clockName = clockName;
    }

    public String getClockPic() {
        return clockPic;
    }

    public void setClockPic(String clockPic) {
        this.clockPic = clockPic;
    }

    public String getClockedPic() {
        return clockedPic;
    }

    public void setClockedPic(String clockedPic) {
        this.clockedPic = clockedPic;
    }

    public boolean isHasClock() {
        return hasClock;
    }

    public void setHasClock(boolean hasClock) {
        this.hasClock = hasClock;
    }

    public boolean isHasAdd() {
        return hasAdd;
    }

    public void setHasAdd(boolean hasAdd) {
        this.hasAdd = hasAdd;
    }
}
