/*
 * Serializable bean for one food option: a resource string, several integer model fields, a title
 * and description, an ordered list of step strings, a selected flag and a two-dimensional float
 * array of points. It has no logic beyond plain getters and setters, so callers fill it field by
 * field and read it back.
 */
package com.galdarix.uhome.domain.mine;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:食物选项数据
 * @FileName: FoodDomain.java $
 */
public class FoodDomain implements Serializable {
    private String foodRes;//语音名称
    private int modelSrc;
    private int modelId;
    private int modelTime;
    private String modelTitle;
    private int modelProgress;
    /**
     * The getter and setter pass the list reference through, so edits made through getSteps change
     * this object's steps.
     */
    private List<String> steps;
    private String modelDesc;                  //描述
    /**
     * Starts false; setStart and isStart are its only accessors.
     */
    private boolean isStart=false;             //是否选中
    /**
     * Held by reference like steps; the inner arrays may differ in length and nothing here checks
     * their shape.
     */
    private float[][] points;

    public String getFoodRes() {
        return foodRes;
    }

    public void setFoodRes(String foodRes) {
        this.foodRes = foodRes;
    }

    public int getModelSrc() {
        return modelSrc;
    }

    public void setModelSrc(int modelSrc) {
        this.modelSrc = modelSrc;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getModelTime() {
        return modelTime;
    }

    public void setModelTime(int modelTime) {
        this.modelTime = modelTime;
    }

    public String getModelTitle() {
        return modelTitle;
    }

    public void setModelTitle(String modelTitle) {
        this.modelTitle = modelTitle;
    }

    public int getModelProgress() {
        return modelProgress;
    }

    public void setModelProgress(int modelProgress) {
        this.modelProgress = modelProgress;
    }

    public List<String> getSteps() {
        return steps;
    }

    public void setSteps(List<String> steps) {
        this.steps = steps;
    }

    public String getModelDesc() {
        return modelDesc;
    }

    public void setModelDesc(String modelDesc) {
        this.modelDesc = modelDesc;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public float[][] getPoints() {
        return points;
    }

    public void setPoints(float[][] points) {
        this.points = points;
    }
}
