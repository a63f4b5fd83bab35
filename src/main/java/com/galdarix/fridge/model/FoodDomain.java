/*
 * Serializable bean for a recipe-style module. It holds numeric source, id, time and progress
 * values, a title, a description, a step list, a resource string and a start flag. Each sits
 * behind a plain getter and setter with no checks.
 */
package com.galdarix.fridge.model;

import java.io.Serializable;
import java.util.List;

public class FoodDomain implements Serializable {
	
	private int modelSrc;//模块类型.
	private int modelId;//模块ID.
	private int modelTime;//模块时间.
	private String modelTitle;//模块标题.
	private int modelProgress;//模块进度.
	/**
	 * setSteps stores the caller's list itself. Serializing the object only works if that list's
	 * runtime class is Serializable.
	 */
	private List<String> steps;
	private String modelDesc;//菜谱描述
	private String foodRes;
	
	/**
	 * Starts false, so a new object reports not started until setStart(true).
	 */
	private boolean isStart = false;//是否开启

	public String getFoodRes() {
		return foodRes;
	}
	
	public void setFoodRes(String foodRes) {
		this.foodRes = foodRes;
	}

	public int getModelSrc() {
		return modelSrc;
	}
	public void setModelSrc(int modelsrc) {
		this.modelSrc = modelsrc;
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
	public void setStart(boolean isStart) {
		this.isStart = isStart;
	}

}
