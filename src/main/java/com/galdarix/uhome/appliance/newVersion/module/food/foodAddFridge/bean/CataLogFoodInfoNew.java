/*
 * Extends the serializable food catalog entity with per-entry data (weight, location, start time
 * and production date). It also adds parsed lists of nutrition elements, related foods and foods
 * eaten together. The three nested static bean classes describe those list items and are
 * Serializable, so the lists can be serialized with their owner. The inherited element_json,
 * relativeFood_json and togetherFood_json strings are separate fields: setting a list here leaves
 * those strings unchanged, and the reverse also holds.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

import java.io.Serializable;
import java.util.List;

public class CataLogFoodInfoNew extends CataLogFoodInfoNewEntiy {

    /**
     * Weight is kept as text with no numeric check.
     */
    private String weight;
    /**
     * Defaults to 0 when never set.
     */
    private int location;
    /**
     * Start time is text, while dateOfProduct below holds a number.
     */
    private String startTime;
    /**
     * A value of 0 means no production date was set, since the field starts at 0 and a long cannot
     * be null.
     */
    private long dateOfProduct = 0;//生产日期
    /**
     * The three lists stay null until set, so callers must check them before iterating.
     */
    private List<ElementBean> element;
    private List<RelativeFoodBean> relativeFood;
    private List<TogetherFoodBean> togetherFood;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getDateOfProduct() {
        return dateOfProduct;
    }

    public void setDateOfProduct(long dateOfProduct) {
        this.dateOfProduct = dateOfProduct;
    }

    public List<ElementBean> getElement() {
        return element;
    }

    public void setElement(List<ElementBean> element) {
        this.element = element;
    }

    public List<RelativeFoodBean> getRelativeFood() {
        return relativeFood;
    }

    public void setRelativeFood(List<RelativeFoodBean> relativeFood) {
        this.relativeFood = relativeFood;
    }

    public List<TogetherFoodBean> getTogetherFood() {
        return togetherFood;
    }

    public void setTogetherFood(List<TogetherFoodBean> togetherFood) {
        this.togetherFood = togetherFood;
    }

    /**
     * Being static, an element holds no reference to a CataLogFoodInfoNew and can be created or
     * serialized on its own.
     */
    public static class ElementBean implements Serializable {
        /**
         * foodId : 10409
         * elementName : 钙
         * elementCount :  10mg
         */

        private int foodId;
        private String elementName;
        /**
         * The count is text, so the unit stays inside the value, as in the sample "10mg".
         */
        private String elementCount;

        public int getFoodId() {
            return foodId;
        }

        public void setFoodId(int foodId) {
            this.foodId = foodId;
        }

        public String getElementName() {
            return elementName;
        }

        public void setElementName(String elementName) {
            this.elementName = elementName;
        }

        public String getElementCount() {
            return elementCount;
        }

        public void setElementCount(String elementCount) {
            this.elementCount = elementCount;
        }
    }

    /**
     * Has the same shape as TogetherFoodBean: the owning foodId, the other food's id, name and
     * picture path, plus a reason text.
     */
    public static class RelativeFoodBean implements Serializable {
        /**
         * foodId : 10409
         * relativeFoodId : 10409
         * relativeFoodName : 茄子
         * relativePicUrl : null
         * reason : cccccc
         */

        private int foodId;
        private int relativeFoodId;
        private String relativeFoodName;
        /**
         * May be null, as in the sample above.
         */
        private String relativePicUrl;
        private String reason;

        public int getFoodId() {
            return foodId;
        }

        public void setFoodId(int foodId) {
            this.foodId = foodId;
        }

        public int getRelativeFoodId() {
            return relativeFoodId;
        }

        public void setRelativeFoodId(int relativeFoodId) {
            this.relativeFoodId = relativeFoodId;
        }

        public String getRelativeFoodName() {
            return relativeFoodName;
        }

        public void setRelativeFoodName(String relativeFoodName) {
            this.relativeFoodName = relativeFoodName;
        }

        public String getRelativePicUrl() {
            return relativePicUrl;
        }

        public void setRelativePicUrl(String relativePicUrl) {
            this.relativePicUrl = relativePicUrl;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

    /**
     * Static and Serializable for the same reasons as ElementBean.
     */
    public static class TogetherFoodBean implements Serializable {
        /**
         * foodId : 10409
         * togetherFoodId : 10404
         * togetherFoodName : 测试12
         * togetherPicUrl : 888888/98888
         * reason : reason2
         */

        private int foodId;
        private int togetherFoodId;
        private String togetherFoodName;
        /**
         * Stored exactly as given; no base address is added here.
         */
        private String togetherPicUrl;
        private String reason;

        public int getFoodId() {
            return foodId;
        }

        public void setFoodId(int foodId) {
            this.foodId = foodId;
        }

        public int getTogetherFoodId() {
            return togetherFoodId;
        }

        public void setTogetherFoodId(int togetherFoodId) {
            this.togetherFoodId = togetherFoodId;
        }

        public String getTogetherFoodName() {
            return togetherFoodName;
        }

        public void setTogetherFoodName(String togetherFoodName) {
            this.togetherFoodName = togetherFoodName;
        }

        public String getTogetherPicUrl() {
            return togetherPicUrl;
        }

        public void setTogetherPicUrl(String togetherPicUrl) {
            this.togetherPicUrl = togetherPicUrl;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
