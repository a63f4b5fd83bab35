/*
 * Serializable record of a stored food entry, with public fields.
 */
package com.welrerio.haier.refrigerator.domain.food;

import java.io.Serializable;

public class MyFoodDomain implements Serializable {
    public int id; // 食材或烹饪方法ID
    public int foodId;
    public int typeId;
    public String createTime;// 入库时间
    public String shelfLife; // 保质期
    // 用于本地添加时的剩余时间
    public Long t_lastTime;

    @Override
    public String toString() {
        // Leaves out t_lastTime, so two entries that differ only there print the same.
        return "MyFoodDomain [id=" + id + ", foodId=" + foodId + ", typeId=" + typeId + ", createTime=" + createTime
                + ", shelfLife=" + shelfLife + "]";
    }
}
