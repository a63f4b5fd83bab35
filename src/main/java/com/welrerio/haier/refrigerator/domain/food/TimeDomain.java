/*
 * Serializable holder of a remaining-time value with its category code.
 */
package com.welrerio.haier.refrigerator.domain.food;

import java.io.Serializable;

public class TimeDomain implements Serializable {
    public int t_lasttime; // 剩余时间 单位：天
    public Long t_lastLongTime; // 绝对时间
    public int type; // 1:速，2：马上，3：下周，4：恒久
}
