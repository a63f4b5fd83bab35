/*
 * Holds one clock's detail as returned by the getClockDetail endpoint. It carries ids, a challenge
 * day value, total and consecutive counts, timestamps, a name, a picture and two flags. It is a
 * plain mutable bean with one getter and one setter per field and no logic, so each value is
 * whatever was last set.
 */
package com.hs.biz_life.bean;

/**
 * 闹钟详细实体类
 */
public class ClockDetailBean {

    /**
     * id : 1
     * userId : null
     * clockId : 1
     * challengeClockDay : 1
     * totalCount : 0
     * continusCount : 0
     * lastClockTime : null
     * status : null
     * createTime : 1547102250337
     * updateTime : null
     * clockName : 闹钟名称
     * hasClock : true
     * hasAdd : true
     */

    private int id;
    /**
     * The sample above lists userId, status and updateTime as null, but these fields are
     * primitives and cannot hold null. They read back as 0 until set, so an absent value looks the
     * same as a real 0.
     */
    private int userId;
    private int clockId;
    private int challengeClockDay;
    private int totalCount;
    private int continusCount;
    /**
     * This is the only field typed Object, so it can hold null as in the sample, or any value
     * type. Callers must check the type and cast before use.
     */
    private Object lastClockTime;
    private int status;
    /**
     * Uses long because values such as the sample's 1547102250337 are larger than int's maximum of
     * 2147483647.
     */
    private long createTime;
    private long updateTime;
    private String clockName;
    /**
     * Not listed in the sample above, and it stays null if never set.
     */
    private String clockPic;
    private boolean hasClock;
    private boolean hasAdd;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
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

    /**
     * The is-prefix getter makes the bean property hasClock, which matches the key in the sample.
     */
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
