/*
 * Carries the result of the clockStatistics endpoint: a total count, a consecutive count, and a
 * list of individual log entries, each held in the nested bean. It has no logic; every field is
 * set and read through its own accessor.
 */
package com.hs.biz_life.bean;

import java.util.List;

public class ClockStatisticsBean {

    /**
     * totalCount : null
     * continusCount : null
     * ycShjUserClockLog : [{"id":8,"userId":259,"clockId":2,"clockTime":1547813560124,"createTime":1547518836730}]
     */

    private int totalCount;
    /**
     * The sample shows both counts as null, but as primitives they read 0 until set.
     */
    private int continusCount;
    /**
     * Null until set. The getter returns this same list reference, so changes made through it show
     * in the bean.
     */
    private List<YcShjUserClockLogBean> ycShjUserClockLog;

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

    public List<YcShjUserClockLogBean> getYcShjUserClockLog() {
        return ycShjUserClockLog;
    }

    public void setYcShjUserClockLog(List<YcShjUserClockLogBean> ycShjUserClockLog) {
        this.ycShjUserClockLog = ycShjUserClockLog;
    }

    /**
     * Static nested class, so it can be created on its own without an enclosing
     * ClockStatisticsBean instance.
     */
    public static class YcShjUserClockLogBean {
        /**
         * id : 8
         * userId : 259
         * clockId : 2
         * clockTime : 1547813560124
         * createTime : 1547518836730
         */

        private int id;
        /**
         * Uses long because the sample value 1547813560124 is beyond int's maximum of 2147483647.
         */
        private long clockTime;
        private int userId;
        private int clockId;
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getClockTime() {
            return clockTime;
        }

        public void setClockTime(long clockTime) {
            this.clockTime = clockTime;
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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
