/*
 * Serializable base record for a catalog food. It holds selection flags, server-side food fields
 * and the JSON text of the element, related-food and together-food lists, each with a plain getter
 * and setter. CataLogFoodInfoNew extends it with parsed lists and per-entry data. Nothing here
 * validates or converts values, so every field keeps exactly what was set.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

import java.io.Serializable;

public class CataLogFoodInfoNewEntiy implements Serializable {
    /**
     * Declared as Object, so any type can be stored and callers must check the type before use.
     * Serializing this object throws NotSerializableException if the stored value is not
     * Serializable.
     */
    private Object shelfLife;
    /**
     * choose : false
     * isdiy : false
     * isover : false
     * element_json
     * relativeFood_json
     * togetherFood_json
     * id : 20258
     * name : new梨
     * alias : null
     * overdue : null
     * classifyFaceId : 1225
     * classifyFaceName : ccccc
     * storeArea : bbbbbbb
     * storeC : 55556666
     * picUrl : 888888/98888
     * fitUser : tttt
     * avoidUser : gadggasf
     * introducte : dsafwfsf
     * isCollection : null
     * isVaild : 1
     * updateDate : 1521615476556
     */

    private Boolean choose = false;
    /**
     * isdiy is a primitive and cannot be null. The boxed choose and isover start false but can be
     * set to null, and unboxing a null one in caller code throws NullPointerException.
     */
    private boolean isdiy = false;
    private Boolean isover = false;
    /**
     * These three fields hold list data as JSON text; CataLogFoodInfoNew keeps the parsed lists in
     * separate fields.
     */
    private String element_json;
    private String relativeFood_json;
    private String togetherFood_json;
    private int id;
    private String name;
    private String alias;
    /**
     * Text that may be null, as in the sample above.
     */
    private String overdue;
    private int classifyFaceId;
    private String classifyFaceName;
    private String storeArea;
    private String storeC;
    private int heatHot;
    private String picUrl;
    private String fitUser;
    private String avoidUser;
    private String introducte;
    private String isCollection;
    /**
     * An int flag, which is 1 in the sample.
     */
    private int isVaild;
    /**
     * Declared long because sample values such as 1521615476556 exceed the int maximum of
     * 2147483647.
     */
    private long updateDate;
    private String deviceId;

    public Object getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(Object shelfLife) {
        this.shelfLife = shelfLife;
    }

    public Boolean getChoose() {
        return choose;
    }

    public void setChoose(Boolean choose) {
        this.choose = choose;
    }

    /**
     * Named isIsdiy because the boolean field is called isdiy, so JavaBeans introspection reports
     * a property named isdiy.
     */
    public boolean isIsdiy() {
        return isdiy;
    }

    public void setIsdiy(boolean isdiy) {
        this.isdiy = isdiy;
    }

    /**
     * Returns the boxed value, which is null if null was set.
     */
    public Boolean getIsover() {
        return isover;
    }

    public void setIsover(Boolean isover) {
        this.isover = isover;
    }

    public String getElement_json() {
        return element_json;
    }

    public void setElement_json(String element_json) {
        this.element_json = element_json;
    }

    public String getRelativeFood_json() {
        return relativeFood_json;
    }

    public void setRelativeFood_json(String relativeFood_json) {
        this.relativeFood_json = relativeFood_json;
    }

    public String getTogetherFood_json() {
        return togetherFood_json;
    }

    public void setTogetherFood_json(String togetherFood_json) {
        this.togetherFood_json = togetherFood_json;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public int getClassifyFaceId() {
        return classifyFaceId;
    }

    public void setClassifyFaceId(int classifyFaceId) {
        this.classifyFaceId = classifyFaceId;
    }

    public String getClassifyFaceName() {
        return classifyFaceName;
    }

    public void setClassifyFaceName(String classifyFaceName) {
        this.classifyFaceName = classifyFaceName;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public String getStoreC() {
        return storeC;
    }

    public void setStoreC(String storeC) {
        this.storeC = storeC;
    }

    public int getHeatHot() {
        return heatHot;
    }

    public void setHeatHot(int heatHot) {
        this.heatHot = heatHot;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getFitUser() {
        return fitUser;
    }

    public void setFitUser(String fitUser) {
        this.fitUser = fitUser;
    }

    public String getAvoidUser() {
        return avoidUser;
    }

    public void setAvoidUser(String avoidUser) {
        this.avoidUser = avoidUser;
    }

    public String getIntroducte() {
        return introducte;
    }

    public void setIntroducte(String introducte) {
        this.introducte = introducte;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsVaild() {
        return isVaild;
    }

    public void setIsVaild(int isVaild) {
        this.isVaild = isVaild;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
