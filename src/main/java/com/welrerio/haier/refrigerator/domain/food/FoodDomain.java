/*
 * Plain serializable record of one catalogue food, with public fields and no logic. FoodBank keys
 * these records by `id`.
 */
package com.welrerio.haier.refrigerator.domain.food;

import java.io.Serializable;

public class FoodDomain implements Serializable {
    public int id; // 食材或烹饪方法ID
    public int typeId;
    public String createTime;
    public String name; // 食材或烹饪方法名称
    public String otherName;
    public String baseInfo;
    public String origin;
    public String foodStory;
    public String nutrientInfo;
    public String chineseMedicine;
    public String cooking;
    public String tabu;
    public String pickMethod;
    public String suitBody;

    @Override
    public String toString() {
        // Prints every field, so the output can grow long when the text fields hold full articles.
        return "FoodDomain [id=" + id + ", typeId=" + typeId + ", createTime=" + createTime + ", name=" + name
                + ", otherName=" + otherName + ", baseInfo=" + baseInfo + ", origin=" + origin + ", foodStory="
                + foodStory + ", nutrientInfo=" + nutrientInfo + ", chineseMedicine=" + chineseMedicine + ", cooking="
                + cooking + ", tabu=" + tabu + ", pickMethod=" + pickMethod + ", suitBody=" + suitBody + "]";
    }

}
