/*
 * Wraps a list of clock entries, each a nested record with get/set pairs and no logic. The getter
 * hands back the same List the setter received, so code that changes the returned list changes
 * this bean's state. The list is null until set.
 */
package com.hs.biz_life.bean;

import java.util.List;

public class SignIndexBean {

    /**
     * May be null as well as empty, so callers should check both before iterating.
     */
    private List<ClockInfoVolistBean> clockInfoVolist;

    public List<ClockInfoVolistBean> getClockInfoVolist() {
        return clockInfoVolist;
    }

    public void setClockInfoVolist(List<ClockInfoVolistBean> clockInfoVolist) {
        this.clockInfoVolist = clockInfoVolist;
    }

    /**
     * Static nested class, built without an outer instance. Its fields mirror NewClockBean's,
     * except that userId is an int and there is no hasAdd field.
     */
    public static class ClockInfoVolistBean {

        private int id;
        /**
         * As a primitive int, it never holds null and reads 0 when missing, so a 0 here cannot be
         * told apart from an unset value.
         */
        private int userId;
        private int clockId;
        private int challengeClockDay;
        private int totalCount;
        private int continusCount;
        /**
         * The only Object field, so cast it when reading and expect null when it is unset.
         */
        private Object lastClockTime;
        private int status;
        /**
         * Both times are primitive longs and read 0 when unset.
         */
        private long createTime;
        private long updateTime;
        private String clockName;
        private String clockPic;
        private String clockedPic;
        /**
         * isHasClock follows the boolean is-prefix rule, giving the property name hasClock. It is
         * false until set.
         */
        private boolean hasClock;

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
    }
}
