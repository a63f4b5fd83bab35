package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

/**
 * 营养成分
 */
public class NutrientBean {

}
